/*
 * Sets up process-wide services when the app starts and gives static access to them: crash
 * reporting and logging, the application context, a dependency graph, an in-memory bitmap cache,
 * and a Volley request queue with an image loader. onCreate must run before the static getters and
 * the graph are used, because sContext, sInstance and mObjectGraph are only assigned there. The
 * request queue and image loader are built lazily on first use and share the same queue. Requests
 * pass through addToRequestQueue, which tags them and replaces a retry policy that is still on the
 * library default. When a server setting is present, API URLs are rewritten to that server.
 * onLowMemory empties the bitmap, queue and image caches.
 */
package com.cydaza.rider;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import app.environment2.Environment2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.cydaza.rider.module.RootModule;
import com.cydaza.rider.network.CustomRetryPolicy;
import com.cydaza.rider.util.CacheImageLoader;
import com.cydaza.rider.util.CrashlyticsTree;
import com.cydaza.rider.util.DiskLruImageCache;
import com.cydaza.rider.util.VersionUtils;
import com.crashlytics.android.Crashlytics;

import dagger.ObjectGraph;

import java.util.List;

import timber.log.Timber;

public class CydazaApplication extends Application {

    private static final String TAG = "CydazaApplication";

    // Disk Cache constants.
    private static final int DISK_IMAGE_CACHE_SIZE = 1024 * 1024 * 10; // 10mb
    private static final Bitmap.CompressFormat DISK_IMAGE_CACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    private static final int DISK_IMAGE_CACHE_QUALITY = 100;

    // Memory Cache constants.
    private static final int MEMORY_BITMAP_CACHE_SIZE = 1024 * 1024 * 2;

    // Application context, available statically.
    private static Context sContext;
    private ObjectGraph mObjectGraph;
    private RequestQueue mRequestQueue;
    private CacheImageLoader mImageLoader;
    private LruCache<String, Bitmap> mBitmapCache;

    private static CydazaApplication sInstance;
    /**
     * Static flag flipped by activityResumed and activityPaused, so it only reflects visibility if
     * activities call both from their lifecycle.
     */
    private static boolean isActivityVisible;

    public static Context getAppContext() {
        return sContext;
    }

    public static void sendBroadcastIntent(Intent i) {
        LocalBroadcastManager.getInstance(sContext).sendBroadcast(i);
    }

    public static synchronized CydazaApplication getInstance() {
        return sInstance;
    }

    /**
     * Fixed version text plus the OS release, e.g. release "4.4" gives the app name followed by
     * "/3.2.0 (android; CPU OS 4.4)". Needs sContext, so only valid after onCreate.
     */
    public static String getUserAgent() {
        return sContext.getString(R.string.app_name) + "/3.2.0 (android; CPU OS " + Build.VERSION.RELEASE + ")";
    }

    public static boolean isActivityVisible() {
        return isActivityVisible;
    }

    public static void activityResumed() {
        isActivityVisible = true;
    }

    public static void activityPaused() {
        isActivityVisible = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Crashlytics.start(this);
        Timber.plant(new CrashlyticsTree());

        // Statics are assigned before the cache and injector are built, so code run during
        // injection can already reach getAppContext and getInstance.
        sContext = getApplicationContext();
        sInstance = this;

        // maxMemory is in bytes and divided to kilobytes, so a 64 MB heap gives memClass 65536 and
        // a cache of 8192 KB, matching sizeOf's kilobyte units.
        if (mBitmapCache == null) {
            // Maximum memory available to this process, in kilobytes.
            final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);

            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = memClass / 8;

            mBitmapCache = new LruCache<String, Bitmap>(cacheSize) {
                // getByteCount is only used from Ice Cream Sandwich on; older releases compute
                // rowBytes × height instead, and both are divided by 1024 to match the cache size
                // unit.
                @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // The cache size will be measured in kilobytes rather than
                    // number of items.
                    return VersionUtils.hasIceCreamSandwich() ? bitmap.getByteCount() / 1024
                            : bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                }
            };
        }

        initializeDependencyInjector();
    }

    private void initializeDependencyInjector() {
        mObjectGraph = ObjectGraph.create(new RootModule(this));
        mObjectGraph.inject(this);
        // Fills static injection points declared by the modules in addition to this instance's
        // fields.
        mObjectGraph.injectStatics();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mBitmapCache != null) {
            mBitmapCache.evictAll();
        }

        // The Volley queue may not exist yet, since it is created lazily.
        if (mRequestQueue != null && mRequestQueue.getCache() != null) {
            mRequestQueue.getCache().clear();
        }
        // Clear the image loader cache if it has been created
        if (mImageLoader != null) {
            mImageLoader.clearCache();
        }
    }

    /**
     * Extends the application graph with the given modules into a child graph; requires onCreate
     * to have built mObjectGraph.
     */
    public ObjectGraph plus(List<Object> newModules) {
        if (newModules == null) {
            throw new IllegalArgumentException("You can't plus a null module, review your getModules() implementation");
        }
        return mObjectGraph.plus(newModules.toArray());
    }

    ObjectGraph getApplicationGraph() {
        return mObjectGraph;
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Never overwrites an existing entry under the same key, and skips null key or bitmap,
        // which LruCache.put would reject.
        if (key != null && bitmap != null && getBitmapFromMemoryCache(key) == null) {
            mBitmapCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemoryCache(String key) {
        return mBitmapCache.get(key);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        addToRequestQueue(req, TAG);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // Empty or null tags fall back to TAG, so cancelPendingRequests(TAG) also cancels those
        // requests.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        RetryPolicy retryPolicy = req.getRetryPolicy();
        // 2500 ms is Volley's default initial timeout, so only requests left on the default get a
        // 12-second timeout with no retries; requests with their own timeout keep it.
        if (retryPolicy == null || retryPolicy.getCurrentTimeout() == 2500) {
            req.setRetryPolicy(new CustomRetryPolicy(12000, 0, 1.0F));
        }
        getRequestQueue().add(req);
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // The HurlStack gets the URL rewriter from serverSetting, which is null when no server
            // setting exists, leaving URLs unchanged.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(serverSetting()));
        }
        return mRequestQueue;
    }

    /**
     * With the environment setting (Environment2.SERVER_SETTING, the server's base URL), the API hosts' requests go
     * to that server; without it, to their own addresses.
     */
    private static HurlStack.UrlRewriter serverSetting() {
        return TextUtils.isEmpty(System.getProperty(Environment2.SERVER_SETTING)) ? null : CydazaApplication::onServer;
    }

    /**
     * The address that a request to url goes to: with the environment setting, that of the API and vehicle icon
     * hosts (rides.example, cydaza.com, rider-api.example, rider.example, images.ridely.example) on the setting's
     * server; else url itself. The requests made outside the Volley queue take it too.
     */
    public static String onServer(String url) {
        final String server = System.getProperty(Environment2.SERVER_SETTING);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        // The pattern is anchored and includes the slash after the host, so only the scheme and
        // host prefix is replaced and the path is kept; a trailing slash is added to the server
        // when missing so the path joins correctly.
        return url.replaceFirst("^https://(rides\\.example|cydaza\\.com|rider-api\\.example|rider\\.example|images\\.ridely\\.example)/", server.endsWith("/") ? server : server + "/");
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            // Uses the same request queue as addToRequestQueue, with a 10 MB PNG disk cache at
            // quality 100 under the package code path.
            mImageLoader = new CacheImageLoader(getRequestQueue(),
                    new DiskLruImageCache(this, getPackageCodePath(),
                            DISK_IMAGE_CACHE_SIZE,
                            DISK_IMAGE_CACHE_COMPRESS_FORMAT,
                            DISK_IMAGE_CACHE_QUALITY));
        }
        return mImageLoader;
    }
}
