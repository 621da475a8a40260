package com.yy.ss.hotx.utils;

/**
 * Has no members. AppDiskCacheFactory takes it in its constructor but ignores it.
 */
public final class GlideConfigManager {
}
