package com.telrofen.welcome_sdk.commons.httpinterceptors

import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs a request that failed the certificate pinning of the secured client, then lets the
 * failure go on to the caller.
 */
@Singleton
class SSLPinningErrorInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: SSLPeerUnverifiedException) {
            Timber.e(e, "Certificate pinning failed for %s", chain.request().url.host)
            throw e
        }
    }
}
