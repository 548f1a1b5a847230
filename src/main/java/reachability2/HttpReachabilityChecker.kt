/*
 * Decides internet reachability by sending an HTTP GET through OkHttp and treating any 2xx
 * response as reachable. The repeating observer and the one-shot check both go through
 * isReachable. Both ignore the port, timeout, expected response code and error handler they are
 * given.
 */
package reachability2

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingStrategy
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.ErrorHandler
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Observable
import io.reactivex.Single

internal class HttpReachabilityChecker(private val client: OkHttpClient) : InternetObservingStrategy {
    override fun observeInternetConnectivity(
        initialIntervalInMs: Int,
        intervalInMs: Int,
        host: String?,
        port: Int,
        timeoutInMs: Int,
        httpResponse: Int,
        errorHandler: ErrorHandler?
    ): Observable<Boolean> {
        // Probes right away and then every five seconds, whatever intervals are requested
        return Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
            .map { isReachable(host) }
            .distinctUntilChanged()
    }

    /**
     * Runs one probe on subscription and blocks whichever thread subscribes until the call
     * finishes.
     */
    override fun checkInternetConnectivity(
        host: String?,
        port: Int,
        timeoutInMs: Int,
        httpResponse: Int,
        errorHandler: ErrorHandler?
    ): Single<Boolean> = Single.fromCallable { isReachable(host) }

    override fun getDefaultPingHost(): String = "https://clients3.google.com/generate_204"

    /**
     * A null host falls back to the default probe URL. A non-2xx status or an IOException gives
     * false, while other exceptions, such as a malformed URL rejected by Request.Builder, are
     * thrown. The use block closes the response.
     */
    internal fun isReachable(host: String?) = try {
        val request = Request.Builder()
            .url(host ?: "https://clients3.google.com/generate_204")
            .build()
        FirebasePerfOkHttpClient.execute(client.newCall(request)).use { it.isSuccessful }
    } catch (e: IOException) {
        false
    }

}
