/*
 * Reports errors to Android's logcat at error level under the ReactiveNetwork tag.
 */
package app.network.logging;

import android.util.Log;

public class ReactiveNetworkLogger implements ErrorLogger {

    @Override
    public void log(Exception exception, String message) {
        Log.e("ReactiveNetwork", message, exception);
    }
}
