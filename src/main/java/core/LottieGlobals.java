/*
 * Holds process-wide mutable settings and lazily built shared objects: flags for tracing,
 * debugging, the path-interpolator cache and the network cache, the async-update mode, a
 * performance tracker, and the network cache and fetcher. Tracing calls check traceEnabled first
 * and, when on, use a per-thread TraceSession made on first use. getNetworkFetcher builds its
 * fetcher around getNetworkCache; both use double-checked locking on volatile fields, and
 * cacheDirProvider and networkFetcherFactory are read here only while that object is first built.
 */
package core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.AsyncUpdates;

import java.io.File;

import network.CacheDirProvider;
import network.DefaultNetworkFetcherFactory;
import network.NetworkCache;
import network.NetworkFetcher;
import network.NetworkFetcherFactory;
import performance.DefaultPerformanceTracker;
import performance.PerformanceTracker;
import utils.TraceSession;

/**
 * Contains Lottie library-wide global state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LottieGlobals {
  /**
   * Private constructor prevents instances; every member is static.
   */
  private LottieGlobals() {
  }

  public static boolean pathInterpolatorCacheEnabled = true;
  public static volatile NetworkCache networkCache;
  public static CacheDirProvider cacheDirProvider;
  public static boolean networkCacheEnabled = true;
  public static volatile NetworkFetcher networkFetcher;
  public static NetworkFetcherFactory networkFetcherFactory;
  public static boolean traceEnabled = false;
  public static boolean debugEnabled = false;
  /**
   * One TraceSession per thread, so a section must end on the thread where it began.
   */
  public static ThreadLocal<TraceSession> traceSessions;
  public static AsyncUpdates asyncUpdates = AsyncUpdates.AUTOMATIC;
  public static PerformanceTracker performanceTracker = new DefaultPerformanceTracker();

  public static void beginSection(String section) {
      // With tracing off, beginSection does nothing and endSection returns 0f without touching any
      // session.
      if (!traceEnabled) {
          return;
      }
      getTraceSession().beginSection(section);
  }

  public static float endSection(String section) {
      if (!traceEnabled) {
          return 0f;
      }
      return getTraceSession().endSection(section);
  }


  public static AsyncUpdates getAsyncUpdates() {
    return asyncUpdates;
  }

  public static boolean isPathInterpolatorCacheEnabled() {
    return pathInterpolatorCacheEnabled;
  }

  public static PerformanceTracker getPerformanceTracker() {
      return performanceTracker;
  }

    public static TraceSession getTraceSession() {
        // The first call on each thread creates and stores a session; later calls on that thread
        // reuse it.
        TraceSession trace = traceSessions.get();
        if (trace == null) {
            trace = new TraceSession();
            traceSessions.set(trace);
        }
        return trace;
    }

    public static boolean isTraceEnabled() {
        return traceEnabled;
    }


    @Nullable
    public static NetworkCache getNetworkCache(@NonNull Context context) {
        // Returns null whenever networkCacheEnabled is false, even if a cache was built earlier;
        // getNetworkFetcher then passes that null into the fetcher.
        if (!networkCacheEnabled) {
            return null;
        }
        // The lambda below captures the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();
        // One read of the volatile field; once a cache exists this path returns it without
        // locking.
        NetworkCache nc = networkCache;
        if (nc == null) {
            synchronized (NetworkCache.class) {
                // Re-read under the lock, since another thread may have built the cache meanwhile;
                // this keeps a second cache from being created.
                nc = networkCache;
                if (nc == null) {
                    CacheDirProvider dirProvider = cacheDirProvider;
                    if (dirProvider == null) {
                        // The default directory, "lottie_network_cache" inside the app cache dir,
                        // is resolved when the provider is invoked, not here.
                        nc = new NetworkCache(() -> new File(appContext.getCacheDir(), "lottie_network_cache"));
                    } else {
                        nc = new NetworkCache(dirProvider);
                    }
                    // Published only after construction, so the volatile write shows a fully built
                    // cache to threads on the lock-free path.
                    networkCache = nc;
                }
            }
        }
        return nc;
    }

    @NonNull
    public static NetworkFetcher getNetworkFetcher(@NonNull Context context) {
        // Same double-checked pattern as getNetworkCache, locking on NetworkFetcher.class instead.
        NetworkFetcher nf = networkFetcher;
        if (nf == null) {
            synchronized (NetworkFetcher.class) {
                nf = networkFetcher;
                if (nf == null) {
                    // With no factory configured, DefaultNetworkFetcherFactory is used; the choice
                    // is fixed once the fetcher exists.
                    NetworkFetcherFactory factory = networkFetcherFactory;
                    if (factory == null) {
                        factory = new DefaultNetworkFetcherFactory();
                    }
                    // getNetworkCache may take the NetworkCache.class lock while this one is held,
                    // so the locks nest in that order.
                    nf = new NetworkFetcher(getNetworkCache(context), factory);
                    networkFetcher = nf;
                }
            }
        }
        return nf;
    }
}
