/*
 * Sends HTTP requests through one OkHttp client and returns each outcome on the given executor.
 * request builds an OkHttp request from the verb, URL, headers and optional JSON body, then
 * enqueues it asynchronously through the Firebase Performance wrapper. It reports either an
 * HTTPClientError wrapping the IOException or an HTTPClientResponse with the status code and body
 * text, never both.
 */
package com.solvidor.android_core

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.HTTPClientError
import com.solvidor.clientcore.core.middlewares.http.HTTPClientResponse
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

@InternalSolvidorAPI
class BasicHTTPClient(
    private val executor: ExecutorService,
    sdkName: String,
) : HTTPClient {
    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * Built once per instance, so all requests share its connection pool; reads time out after 10
     * seconds, and the network interceptor is built from sdkName.
     */
    private val client = OkHttpClient.Builder()
        .addNetworkInterceptor(UserAgentInterceptor(sdkName))
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /**
     * Closes the pool's idle connections; later requests open new ones.
     */
    override fun clear() {
        client.connectionPool.evictAll()
    }

    override fun request(
        verb: HTTPClient.HTTPMethod,
        url: String,
        headers: Map<String, String>,
        body: String?,
        callback: (HTTPClientError?, HTTPClientResponse?) -> Unit,
    ) {
        // header() replaces any earlier value set for the same name.
        val builder = Request.Builder().url(url)
        headers.forEach {
            builder.header(it.key, it.value)
        }

        // Only POST, PUT and PATCH attach the body, encoded as UTF-8 JSON; GET and DELETE ignore
        // the body argument.
        when (verb) {
            HTTPClient.HTTPMethod.POST -> {
                body?.let {
                    builder.post(body.toRequestBody(JSON))
                }
            }
            HTTPClient.HTTPMethod.PUT -> {
                body?.let {
                    builder.put(body.toRequestBody(JSON))
                }
            }
            HTTPClient.HTTPMethod.PATCH -> {
                body?.let {
                    builder.patch(body.toRequestBody(JSON))
                }
            }
            HTTPClient.HTTPMethod.GET -> {
                builder.get()
            }
            HTTPClient.HTTPMethod.DELETE -> {
                builder.delete()
            }
            else -> {
                // other methods leave the builder unchanged
            }
        }
        val request = builder.build()
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Both failures and responses are re-posted to the executor, so the callback never
                // runs on OkHttp's own callback thread.
                executor.execute {
                    callback(
                        HTTPClientError(
                            e.message ?: "",
                            e
                        ),
                        null,
                    )
                }
            }

            override fun onResponse(call: Call, response: Response) {
                executor.execute {
                    callback(
                        null,
                        HTTPClientResponse(
                            response.code,
                            response.body?.string(),
                        ),
                    )
                }
            }
        })
    }
}
