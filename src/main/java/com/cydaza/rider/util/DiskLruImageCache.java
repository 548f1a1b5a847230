/*
 * Gives Volley a disk-backed image cache that survives restarts. Volley calls getBitmap and
 * putBitmap, and all public methods are synchronized on the instance, so reads, writes and
 * clearCache never overlap on mDiskCache. When the cache fails to open, mDiskCache stays null and
 * every method does nothing: reads miss and writes are dropped.
 */
package com.cydaza.rider.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * Volley's image cache kept on disk: each bitmap is compressed (format and quality given) into a DiskLruCache in
 * a folder of the app's cache directory named after uniqueName, up to diskCacheSize bytes, the least recently used
 * images dropped first. Keys are hashed, since Volley's keys hold characters a file name can't.
 */
public class DiskLruImageCache implements ImageLoader.ImageCache {

    private static final int APP_VERSION = 1;
    /**
     * Each entry holds exactly one file, which is why reads and writes always use index 0.
     */
    private static final int VALUE_COUNT = 1;

    /**
     * Not final because clearCache swaps in a freshly opened cache.
     */
    private DiskLruCache mDiskCache;
    private final Bitmap.CompressFormat mCompressFormat;
    private final int mCompressQuality;

    public DiskLruImageCache(Context context, String uniqueName, int diskCacheSize,
                             Bitmap.CompressFormat compressFormat, int quality) {
        mCompressFormat = compressFormat;
        mCompressQuality = quality;
        try {
            // The folder name is the hashed uniqueName, so any uniqueName makes a valid file name.
            File diskCacheDir = new File(context.getCacheDir(), hashKey(uniqueName));
            mDiskCache = DiskLruCache.open(diskCacheDir, APP_VERSION, VALUE_COUNT, diskCacheSize);
        } catch (IOException e) {
            Timber.e(e, "Could not open the disk image cache");
        }
    }

    @Override
    public synchronized Bitmap getBitmap(String url) {
        if (mDiskCache == null) {
            return null;
        }
        try {
            // A null value is a plain cache miss.
            DiskLruCache.Value value = mDiskCache.get(hashKey(url));
            if (value == null) {
                return null;
            }
            // BitmapFactory returns null for a file it can't decode, which Volley treats as a miss
            // too.
            return BitmapFactory.decodeFile(value.getFile(0).getAbsolutePath());
        } catch (IOException e) {
            Timber.e(e, "Could not read %s from the disk image cache", url);
            return null;
        }
    }

    @Override
    public synchronized void putBitmap(String url, Bitmap bitmap) {
        if (mDiskCache == null) {
            return;
        }
        DiskLruCache.Editor editor = null;
        try {
            // A null editor means this key is already being written, so this write is skipped.
            editor = mDiskCache.edit(hashKey(url));
            if (editor == null) {
                return;
            }
            try (OutputStream out = new FileOutputStream(editor.getFile(0))) {
                if (!bitmap.compress(mCompressFormat, mCompressQuality, out)) {
                    // Aborting drops the half-written file, so a failed compress leaves no broken
                    // entry behind.
                    editor.abort();
                    return;
                }
            }
            editor.commit();
            // Flushing writes the journal now, so the new entry is still listed after the process
            // dies.
            mDiskCache.flush();
        } catch (IOException e) {
            Timber.e(e, "Could not write %s to the disk image cache", url);
            if (editor != null) {
                // If commit succeeded and only the flush failed, the committed entry is kept.
                editor.abortUnlessCommitted();
            }
        }
    }

    /** Removes every image, and opens the cache again empty in the same folder. */
    public synchronized void clearCache() {
        if (mDiskCache == null) {
            return;
        }
        try {
            // The folder and size limit are read before delete, because they are needed to reopen
            // the cache.
            File directory = mDiskCache.getDirectory();
            long maxSize = mDiskCache.getMaxSize();
            mDiskCache.delete();
            mDiskCache = DiskLruCache.open(directory, APP_VERSION, VALUE_COUNT, maxSize);
        } catch (IOException e) {
            Timber.e(e, "Could not clear the disk image cache");
        }
    }

    private static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the 16 digest bytes give a
                // 32-character name.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
