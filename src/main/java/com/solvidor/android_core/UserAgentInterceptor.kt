/*
 * An OkHttp interceptor that sets the User-Agent header on every request, replacing any earlier
 * value. The value is built once per instance.
 */
package com.solvidor.android_core

import android.os.Build
import com.solvidor.clientcore.core.SdkInfo
import okhttp3.Interceptor
import okhttp3.Response

@InternalSolvidorAPI
class UserAgentInterceptor(
    sdkName: String,
) : Interceptor {
    /**
     * The value has the form sdkName:version (Android/apiLevel, manufacturer/model), filled from
     * SdkInfo and the Build fields.
     */
    private val userAgent =
        sdkName +
            ":" + SdkInfo.version + " (Android/" + Build.VERSION.SDK_INT + ", " + Build.MANUFACTURER + "/" + Build.MODEL + ")"

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.header("User-Agent", userAgent)
        return chain.proceed(requestBuilder.build())
    }
}
