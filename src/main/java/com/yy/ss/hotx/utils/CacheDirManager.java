/*
 * Lazily creates one shared manager, which sets up picture, temp, db and apk subdirectories under
 * a root in the app's cache dir when it is built. Only the picture path is exposed.
 */
package com.yy.ss.hotx.utils;

import com.yy.ss.hotx.App;

import java.io.File;

/**
 * cache 统一
 */
public class CacheDirManager {
    private String rootDir;
    private String picDir;
    private String tempDir;
    private String dbDir;
    private String apkDir;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CacheDirManager instance;

    private CacheDirManager() {
        // The root sits under the app's cache dir, whether external storage is mounted or not.
        rootDir = App.getInstance().getCacheDir().getAbsolutePath() + "/AndGetCash/";

        picDir = rootDir + "pic/";
        tempDir = rootDir + "temp/";
        dbDir = rootDir + "db/";
        apkDir = rootDir + "apk/";
        createDirs(picDir, tempDir, dbDir, apkDir);
    }

    public static final CacheDirManager getInstance() {
        if (instance == null) {
            synchronized (CacheDirManager.class) {
                if (instance == null) {
                    instance = new CacheDirManager();
                }
            }
        }

        return instance;
    }

    private static void createDirs(String ... path) {
        String dir;
        File file;

        for (int i = 0; i < path.length; i++) {
            dir = path[i];

            // A path without a trailing separator is treated as a file path, and only its parent
            // directory is made. The paths passed in here all end with '/'.
            if (!path[i].endsWith(File.separator)) {
                dir = dir.substring(0, dir.lastIndexOf(File.separatorChar));
            }

            file = new File(dir);

            if (!file.exists()) {
                file.mkdirs();
            } else {
                // A file standing at a directory's path is deleted so that the directory can take
                // its place.
                if (file.isFile()) {
                    file.delete();
                    file.mkdirs();
                }
            }
        }
    }

    public final String getPicDir() {
        return picDir;
    }

}
