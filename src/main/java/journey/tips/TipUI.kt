package journey.tips

/**
 * Represents a tip in UI format.
 *
 * @property value The value of the tip.
 * @property valueFormatted The formatted value of the tip.
 * @property isSelected Boolean indicating if this tip is selected.
 * @property isLoading Boolean indicating if the tip is in a loading state.
 * @property isEnabled Boolean indicating if the tip is enabled.
 */
data class TipUI(
    val value: Int,
    val valueFormatted: String,
    val isSelected: Boolean,
    val isLoading: Boolean,
    val isEnabled: Boolean,
)
