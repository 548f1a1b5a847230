package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import okhttp3.ResponseBody
import org.json.JSONObject

/** The session the server opens for a face authentication of a known customer. */
@Keep
data class ResponseInitFaceAuth(
    val token: String? = null,
    val interviewId: String? = null,
) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseInitFaceAuth {
            val json = JSONObject(responseBody.string())
            return ResponseInitFaceAuth(
                json.optString("token", "").ifEmpty { null },
                json.optString("interviewId", "").ifEmpty { null },
            )
        }
    }
}
