/*
 * Builds one shared OkHttpClient with fixed timeouts and two application interceptors, logging
 * first and metrics second. The logging level is NONE, so nothing is logged. A write timeout of
 * zero turns that timeout off in OkHttp.
 */
package app.environment

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientProvider(metricsInterceptor: MetricsInterceptor) {
    val client: OkHttpClient

    private val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

    companion object {
        private const val CONNECTION_TIMEOUT = 20L // seconds
        private const val READ_TIMEOUT = 45L // seconds
        private const val WRITE_TIMEOUT = 0L // seconds
    }

    init {
        client = OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(metricsInterceptor)
                .build()
    }
}
