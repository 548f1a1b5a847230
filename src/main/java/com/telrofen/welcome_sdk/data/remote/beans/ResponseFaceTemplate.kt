package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import okhttp3.ResponseBody
import org.json.JSONObject

/** The server's face template of an approved interview and the id it is stored under. */
@Keep
class ResponseFaceTemplate(private val faceTemplate: String?, private val templateId: String?) {

    fun faceTemplate(): String? = faceTemplate

    fun templateId(): String? = templateId

    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseFaceTemplate {
            val json = JSONObject(responseBody.string())
            return ResponseFaceTemplate(
                json.optString("faceTemplate", "").ifEmpty { null },
                json.optString("templateId", "").ifEmpty { null },
            )
        }
    }
}
