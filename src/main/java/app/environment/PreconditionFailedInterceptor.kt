/*
 * Passes each response through unchanged, but first runs the callback when its status is
 * precondition failed; the callback runs once for each such response, on the calling thread.
 */
package app.environment

import http.response.HttpStatus
import notifications3.Action2
import okhttp3.Interceptor
import okhttp3.Response

class PreconditionFailedInterceptor(
        private val handlePreconditionFailedResponse: Action2
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(chain.request())
                    .let {
                        if (it.code == HttpStatus.PRECONDITION_FAILED)
                            handlePreconditionFailedResponse()

                        it
                    }
}
