package app.confirmprice

import app.mvi.ViewEvent

/**
 * ConfirmPrice screen state.
 * @property title Nullable title text.
 * @property loading Indicates loading state of the primary button.
 * @property formattedPrice Nullable formatted price text; "No Price Available" is displayed when it is null.
 * @property showPrice If false and price is null, the price text is displayed as a placeholder.
 */
data class ConfirmPriceState(
    val title: String? = null,
    val loading: Boolean = false,
    val formattedPrice: String? = null,
    val showPrice: Boolean = false,
) : ViewEvent
