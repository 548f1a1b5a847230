package app.checkoutmap

/**
 * Who the journey is for: a guest rider, or the current user with their avatar.
 */
data class RiderInfo(
    val name: String,
    val isGuest: Boolean,
    val avatarUrl: String? = null
)
