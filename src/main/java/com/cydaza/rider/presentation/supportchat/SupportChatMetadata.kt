/*
 * Chat metadata holding tags, visitor info and an optional messaging token. Gson fills it from
 * JSON using the SerializedName keys. Parcelize lets it pass through Android parcels.
 */
package com.cydaza.rider.presentation.supportchat

import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportChatMetadata(
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("visitorInfo") val visitorInfo: SupportChatVisitorInfo,
    @SerializedName("messagingToken") val messagingToken: String?
) : Parcelable {
    companion object {
        /**
         * Parses a JSON string with a default Gson; malformed JSON throws JsonSyntaxException.
         */
        fun fromString(metadata: String): SupportChatMetadata {
            val typeToken = object : TypeToken<SupportChatMetadata>() {}.type
            return GsonBuilder().create().fromJson(metadata, typeToken)
        }
    }
}
