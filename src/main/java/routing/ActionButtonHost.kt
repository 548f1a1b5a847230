package routing

/**
 * The host of the main action button.
 */
interface ActionButtonHost {
    fun setButtonEnabled(enabled: Boolean)
}
