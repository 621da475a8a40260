package com.yy.ss.hotx.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide's module, registered in the manifest: gives Glide the app's disk cache, AppDiskCacheFactory.
 */
public final class GlideConfigManager implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new AppDiskCacheFactory());
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
