/*
 * Builds one OkHttpClient, exposed as client, that the rest of the networking code reuses. The
 * base builder comes from newClientBuilder when a trust config is given, so its TLS settings come
 * first. Otherwise a plain builder is used. Timeouts, retry behaviour, pinging, the caller's
 * interceptors and authenticator, and then the logging and main-thread-check interceptors are
 * layered on top. Kotlin initializes properties in declaration order, so every property that
 * client reads is declared above it.
 */
package api

import errors.ErrorLogger
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

open class ApiClient(
    networkInterceptors: Set<Interceptor>?,
    authenticator: Authenticator? = null,
    isDebugBuild: Boolean = false,
    connectTimeoutInSeconds: Long? = null,
    readTimeoutInSeconds: Long? = null,
    retryOnConnectionFailure: Boolean,
    trustConfigOverride: ApiTrustConfig? = null
) {

    private companion object {
        private const val PING_INTERVAL_IN_SECONDS = 10L
        private const val CONNECT_TIMEOUT_IN_SECONDS = 20L
        private const val READ_TIMEOUT_IN_SECONDS = 45L
    }

    /**
     * Full request and response bodies are logged only when isDebugBuild is true; otherwise
     * nothing is logged.
     */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(
        if (isDebugBuild) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    )

    private val mainThreadInterceptor = MainThreadInterceptor()

    private val clientBuilder = if (trustConfigOverride != null) {
        newClientBuilder(trustConfigOverride)
    } else {
        OkHttpClient.Builder()
    }

    /**
     * A null timeout argument falls back to the companion defaults, so a null
     * connectTimeoutInSeconds gives 20 s and a null readTimeoutInSeconds gives 45 s. Interceptors
     * run in the order added: the caller's set, then logging, then the main-thread check.
     */
    val client: OkHttpClient =
        clientBuilder
            .connectTimeout(connectTimeoutInSeconds ?: CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryOnConnectionFailure)
            .readTimeout(readTimeoutInSeconds ?: READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            // 0 disables the write timeout
            .writeTimeout(0, TimeUnit.SECONDS)
            .pingInterval(PING_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
            .applyNetworkInterceptors(networkInterceptors)
            .applyAuthenticator(authenticator)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(mainThreadInterceptor)
            .build()

    /**
     * Adds the set to the application interceptor list through interceptors(), in the set's
     * iteration order; a null set leaves the builder unchanged.
     */
    private fun OkHttpClient.Builder.applyNetworkInterceptors(networkInterceptors: Set<Interceptor>?): OkHttpClient.Builder =
        apply {
            networkInterceptors?.let { interceptors().addAll(it) }
        }

    /**
     * A null authenticator leaves the builder's existing authenticator untouched.
     */
    private fun OkHttpClient.Builder.applyAuthenticator(authenticator: Authenticator?): OkHttpClient.Builder =
        apply {
            authenticator?.let { authenticator(it) }
        }

    class MainThreadInterceptor : Interceptor {

        /**
         * Runs for every call, asking ErrorLogger to check the current thread before passing the
         * request on unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            ErrorLogger.checkNotOnMainThread("OkHTTP call on main thread!")
            return chain.proceed(chain.request())
        }

    }
}
