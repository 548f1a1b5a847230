package app.priteza

import com.google.gson.annotations.SerializedName

/**
 * The download address of a past journey's receipt.
 */
data class ElraLixReceiptUrlApiModel(
    @SerializedName("url") private val url: String
) {
    fun toReceiptUrl(): String = url
}
