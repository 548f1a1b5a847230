package com.cydaza.rider.util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * Volley ImageLoader backed by a DiskLruImageCache whose
 * contents can be cleared.
 */
public class CacheImageLoader extends ImageLoader {

    private final DiskLruImageCache mCache;

    public CacheImageLoader(final RequestQueue queue,
                            final ImageCache imageCache) {
        super(queue, imageCache);
        // The cast requires imageCache to be a DiskLruImageCache; any other ImageCache throws
        // ClassCastException here, at construction.
        mCache = (DiskLruImageCache) imageCache;
    }

    /**
     * Clears the images stored in the DiskLruImageCache.
     */
    public void clearCache() {
        // Clears only the cache given to the constructor.
        mCache.clearCache();
    }
}
