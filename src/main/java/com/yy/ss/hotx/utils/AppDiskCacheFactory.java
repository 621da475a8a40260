/*
 * Builds Glide's disk cache as an LRU cache in CacheDirManager's picture directory, capped at 250
 * MB.
 */
package com.yy.ss.hotx.utils;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

final class AppDiskCacheFactory implements DiskCache.Factory {
    @Override
    public final DiskCache build() {
        String cacheLocation = CacheDirManager.getInstance().getPicDir();
        return DiskLruCacheWrapper.get(new File(cacheLocation), 250 * 1024 * 1024);       //硬盘，文件缓存,250MB
    }
}
