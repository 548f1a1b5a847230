/*
 * Registers interceptors in argument order, returning the same builder for chaining.
 */
package app.headers

import okhttp3.Interceptor
import okhttp3.OkHttpClient

public fun OkHttpClient.Builder.addInterceptors(vararg interceptors: Interceptor): OkHttpClient.Builder = apply {
    interceptors.forEach { addInterceptor(it) }
}
