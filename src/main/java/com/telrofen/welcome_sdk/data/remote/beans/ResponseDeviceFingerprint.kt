package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's reply to the device info: whether it was stored. */
@Keep
data class ResponseDeviceFingerprint(val success: Boolean = false) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseDeviceFingerprint {
            val json = JSONObject(responseBody.string())
            return ResponseDeviceFingerprint(json.optBoolean("success", false))
        }
    }
}
