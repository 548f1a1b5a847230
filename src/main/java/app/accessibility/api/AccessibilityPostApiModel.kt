/*
 * Gson-serialized body that pairs an option key with its new enabled state.
 */
package app.accessibility.api

import com.google.gson.annotations.SerializedName

data class AccessibilityPostApiModel (
    @SerializedName("key") private val key: String,
    @SerializedName("enabled") private val enabled: Boolean
)
