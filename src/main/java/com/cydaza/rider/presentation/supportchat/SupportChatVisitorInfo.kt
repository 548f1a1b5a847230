/*
 * Visitor details nested in SupportChatMetadata. Gson maps the listed JSON keys, and Parcelize
 * lets them travel inside the parcelable metadata.
 */
package com.cydaza.rider.presentation.supportchat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportChatVisitorInfo(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("chatReason") val chatReason: String
) : Parcelable
