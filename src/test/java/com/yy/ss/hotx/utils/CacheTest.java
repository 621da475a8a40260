/*
 * Checks that CacheDirManager builds its folders under the App's cache folder. It also checks that
 * Glide, set up from the manifest, puts its disk cache entries in the picture folder.
 */
package com.yy.ss.hotx.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.signature.StringSignature;
import com.yy.ss.hotx.App;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    /** Each test's App has its own cache folder, so the singleton is built anew. */
    @Before
    public void forgetInstance() throws Exception {
        // Reflection is needed because the field is private and static; setting it to null leaves
        // the next getInstance to build the manager.
        Field instance = CacheDirManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void cacheFoldersAreMadeUnderTheAppsCacheFolder() throws Exception {
        // A plain file named temp sits where a folder should go; the loop below requires a folder
        // there after getInstance.
        File root = new File(App.getInstance().getCacheDir(), "AndGetCash");
        assertTrue(root.mkdirs() && new File(root, "temp").createNewFile());

        CacheDirManager manager = CacheDirManager.getInstance();

        for (String dir : new String[] {"pic", "temp", "db", "apk"})
            assertTrue(dir, new File(root, dir).isDirectory());
        // getPicDir gives the absolute path with a trailing slash.
        assertEquals(root.getAbsolutePath() + "/pic/", manager.getPicDir());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so that
        // class must declare the name.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void glideGetsTheAppsDiskCacheFromTheManifest() throws Exception {
        // Reaches Glide's private engine and its disk cache provider by field name, so this test
        // depends on Glide's internal field names.
        Object provider = field(field(Glide.get(App.getInstance()), "engine"), "diskCacheProvider");
        Method getDiskCache = provider.getClass().getDeclaredMethod("getDiskCache");
        getDiskCache.setAccessible(true);
        DiskCache cache = (DiskCache) getDiskCache.invoke(provider);
        byte[] picture = {1, 2, 3};
        StringSignature key = new StringSignature("picture");

        // The writer returns true once the bytes are written and false on failure.
        cache.put(key, file -> {
            try {
                Files.write(file.toPath(), picture);
                return true;
            } catch (Exception e) {
                return false;
            }
        });

        File entry = cache.get(key);
        assertArrayEquals(picture, Files.readAllBytes(entry.toPath()));
        assertTrue(entry.getPath().startsWith(CacheDirManager.getInstance().getPicDir()));
    }
}
