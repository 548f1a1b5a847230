package routing

/**
 * The host of the journey creation screen, as the slider fragments drive it.
 */
interface CreationHost {
    fun refresh()
    fun setExpanded()
}
