package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/**
 * The server's answer for one side of an ID in the ID summary: whether the side was recognized as
 * a document (classification) and whether it could be read (readability), with its glare and
 * sharpness scores.
 */
class AddResult(
    val classification: Boolean,
    val readability: Boolean,
    val glare: Int,
    val sharpness: Int
) {

    /** The side was captured: the server recognized it as a document. */
    fun isCaptured(): Boolean = classification

    /** The captured side is good: recognized and readable. */
    fun validateIdResult(): Boolean = classification && readability

    companion object {
        /** Null when the summary has no result for the side. */
        @JvmStatic
        fun fromJson(json: JSONObject?): AddResult? {
            if (json == null) {
                return null
            }
            return AddResult(
                json.optBoolean("classification"),
                json.optBoolean("readability"),
                json.optInt("glare"),
                json.optInt("sharpness")
            )
        }
    }
}
