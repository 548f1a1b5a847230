/*
 * Holds a stop's address image URLs, each defaulting to null; toRhState copies both into the
 * domain Stop.
 */
package app.rider.state

import com.google.gson.annotations.SerializedName

data class StopAddressImageApiModel(
        @SerializedName("thumbnail_image_url")
        val thumbnail: String? = null,
        @SerializedName("full_screen_image_url")
        val fullScreenImage: String? = null
)
