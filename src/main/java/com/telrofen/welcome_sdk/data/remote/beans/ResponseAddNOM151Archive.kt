package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's answer to archiving the session's documents under NOM-151: whether it was stored. */
@Keep
data class ResponseAddNOM151Archive(val success: Boolean = false) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseAddNOM151Archive {
            val json = JSONObject(responseBody.string())
            return ResponseAddNOM151Archive(json.optBoolean("success", false))
        }
    }
}
