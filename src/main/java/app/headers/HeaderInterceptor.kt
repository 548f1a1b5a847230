/*
 * Adds headers to every request passing through OkHttp, each value fetched from a suspend provider
 * run with runBlocking, which blocks the calling thread until it returns.
 */
package app.headers

import java.text.Normalizer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

public class HeaderInterceptor(
    public val headers: Set<Pair<String, suspend () -> String?>>
) : Interceptor {

    public fun stripNonAscii(headerValue: String): String {
        // NFD splits accented letters into base letter plus combining mark, so only the mark is
        // dropped: "é" becomes "e".
        return Normalizer.normalize(headerValue, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val interceptedRequest = chain.request().newBuilder()
        headers.forEach { (name, value) ->
            // Header values are produced by suspend providers; blank or null values are skipped.
            runBlocking { value() }?.takeIf { it.isNotBlank() }?.let {
                interceptedRequest.addHeader(name, stripNonAscii(it))
            }
        }
        return chain.proceed(interceptedRequest.build())
    }

}
