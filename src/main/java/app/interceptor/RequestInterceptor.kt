/*
 * Defines a suspending hook that turns a chain's image request and size into a result.
 */
package app.interceptor

import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.size.Size

interface RequestInterceptor {

    suspend fun intercept(chain: Chain): ImageResult

    interface Chain {
        val size: Size

        val request: ImageRequest
    }

}
