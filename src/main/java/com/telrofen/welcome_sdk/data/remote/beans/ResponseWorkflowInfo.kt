package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import okhttp3.ResponseBody
import org.json.JSONObject

/** The settings of the session's workflow the SDK applies to its screens. */
@Keep
data class ResponseWorkflowInfo(val ageAssurance: Boolean = false) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseWorkflowInfo {
            val json = JSONObject(responseBody.string())
            return ResponseWorkflowInfo(json.optBoolean("ageAssurance", false))
        }
    }
}
