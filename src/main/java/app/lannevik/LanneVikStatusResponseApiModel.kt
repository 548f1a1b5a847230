/*
 * Describes the status response returned after an upload, as read by Gson.
 */
package app.lannevik

import com.google.gson.annotations.SerializedName

/**
 * failure_code and message are nullable, so a response may leave them out; status and type are
 * declared non-null.
 */
data class LanneVikStatusResponseApiModel(@SerializedName("failure_code")
                                                    val failureCode: String?,
                                                    @SerializedName("message")
                                                    val message: String?,
                                                    @SerializedName("status")
                                                    val status: String,
                                                    @SerializedName("type")
                                                    val type: String)
