package app.imageloader

import androidx.annotation.DrawableRes

sealed class ImageSource {

    data class UrlSource(
        val url: String
    ) : ImageSource()

    data class ResourceSource(
        @DrawableRes val resId: Int
    ) : ImageSource()

    /**
     * UrlSource yields its String and ResourceSource its Int drawable id, so callers must check the type.
     */
    val value: Any
        get() = when (this) {
            is UrlSource -> url
            is ResourceSource -> resId
        }
}
