/*
 * Models each query parameter of a popup action link as a subclass of one sealed type, and every
 * subclass keeps the raw key and value. The companion factory picks the subclass by key, so
 * callers can branch on the type instead of comparing strings. Keys with no match still keep their
 * pair inside Other.
 */
package com.cydaza.rider.domain.refinements

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * Subclasses add no fields and are plain classes, so two instances with the same key and value
 * compare by identity, not by content.
 */
@DontObfuscate
sealed class PopupDisplayActionUrlParameter(
    val key: String,
    val value: String
) {
    @DontObfuscate
    class JourneyStartLatitude(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class JourneyStartLongitude(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class JourneyEndLatitude(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class JourneyEndLongitude(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class UserId(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class JourneyStartAddress(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class JourneyEndAddress(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class Other(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)

    @DontObfuscate
    class RedirectTo(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)
    @DontObfuscate
    class OpenInNewWindow(key: String, value: String) : PopupDisplayActionUrlParameter(key, value)

    companion object {

        // Maps a query parameter key to its typed parameter; unknown keys become Other
        fun create(key: String, value: String): PopupDisplayActionUrlParameter {
            // Matching is exact and case-sensitive. "journey[start_latitude]" yields
            // JourneyStartLatitude, while "Journey[start_latitude]" or a key with a trailing space
            // falls through to Other. The value is stored as given and not parsed, so a latitude
            // stays a string such as "51.5".
            return when (key) {
                "journey[start_latitude]" -> JourneyStartLatitude(key, value)
                "journey[start_longitude]" -> JourneyStartLongitude(key, value)
                "journey[end_latitude]" -> JourneyEndLatitude(key, value)
                "journey[end_longitude]" -> JourneyEndLongitude(key, value)
                "user_id" -> UserId(key, value)
                "journey[start_address]" -> JourneyStartAddress(key, value)
                "journey[end_address]" -> JourneyEndAddress(key, value)
                "redirect_to" -> RedirectTo(key, value)
                "open_in_new_window" -> OpenInNewWindow(key, value)
                else -> Other(key, value)
            }
        }
    }
}
