package app.checkout

/**
 * The rider shown on the checkout: the user, or the guest the journey is ordered for (isGuest).
 */
data class CheckoutRider(
    val name: String,
    val isGuest: Boolean,
    val imageUrl: String? = null,
)
