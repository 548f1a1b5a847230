package app.imageloader

import androidx.annotation.DrawableRes

sealed class ImageSource {

    data class Url(
        val url: String
    ) : ImageSource()

    data class Resource(
        @DrawableRes val res: Int
    ) : ImageSource()

    /**
     * Url yields its String and Resource its Int drawable id, so callers must check the type.
     */
    val value: Any
        get() = when (this) {
            is Url -> url
            is Resource -> res
        }
}
