/*
 * Assembles an ApiClient with network interceptors, a token-refresh authenticator and an optional
 * trust override. The setters return the builder for chaining and must run before build. build
 * reads the version and the retry flag at the moment it is called and asks the trust provider
 * again on every call.
 */
package app.environment

import api.ApiClient
import auth3.AccessTokenUpdateInterceptor
import auth3.HeadersInterceptor
import auth3.RefreshTokenAuthenticator
import okhttp3.Interceptor
import request.RiderRequestContext

class ApiClientBuilder(
        private val headersResource: RiderRequestContext,
        private val cydazaApiAuthenticator: RefreshTokenAuthenticator,
        private val preconditionFailedInterceptor: PreconditionFailedInterceptor,
        private val metricsInterceptor: MetricsInterceptor? = null,
        private val trustOverrideProvider: TrustConfigProvider,
        private val iamTokenUpdateInterceptor: AccessTokenUpdateInterceptor,
        private val observabilityInterceptors: Set<Interceptor>? = null
) {
    private var version = 1
    private var retryOnConnectionFailure: Boolean = true

    fun build(): ApiClient {
        // A linked set keeps insertion order and drops an interceptor added twice; the optional
        // metrics and observability interceptors go after the four fixed ones.
        val commonInterceptors = mutableSetOf<Interceptor>(
                GeolocationHeaderInterceptor(headersResource, version),
                HeadersInterceptor(headersResource),
                preconditionFailedInterceptor,
                iamTokenUpdateInterceptor
        )

        metricsInterceptor?.let { commonInterceptors.add(it) }
        observabilityInterceptors?.let { commonInterceptors.addAll(it) }

        return ApiClient(
            networkInterceptors = commonInterceptors,
            authenticator = cydazaApiAuthenticator,
            isDebugBuild = false,
            retryOnConnectionFailure = this@ApiClientBuilder.retryOnConnectionFailure,
            trustConfigOverride = trustOverrideProvider.getTrustConfig()
        )
    }

    fun setRetryOnConnectionFailure(retryOnConnectionFailure: Boolean): ApiClientBuilder =
            this@ApiClientBuilder.apply { this@ApiClientBuilder.retryOnConnectionFailure = retryOnConnectionFailure}

    /**
     * Passed only to the geolocation header interceptor, where it sets the version in the default
     * Accept media type.
     */
    fun setVersion(version: Int): ApiClientBuilder = this@ApiClientBuilder.apply { this@ApiClientBuilder.version = version }
}
