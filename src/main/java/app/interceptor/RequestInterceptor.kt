package app.interceptor

/**
 * Implementations may suspend while handling the chain's request.
 */
interface RequestInterceptor {

    suspend fun intercept(chain: Chain): e0.j_2

    interface Chain {
        val size: f0.i

        val request: e0.i
    }

}
