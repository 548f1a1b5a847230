package safety2

/**
 * Decides what panic button action determined by the stateResource and telephonyResource
 */
interface PanicButtonAction {

    /**
     * Returns null when there is no panic button action to offer.
     */
    fun execute(): ContactAction?
}
