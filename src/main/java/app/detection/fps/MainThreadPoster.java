/*
 * Queues a Runnable on the main thread's looper, returning whether posting succeeded.
 */
package app.detection.fps;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    public static boolean post(Runnable runnable) {
	   return new Handler(Looper.getMainLooper()).post(runnable);
    }
}
