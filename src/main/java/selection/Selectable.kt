package selection

/**
 * Base interface for any type of item that can be "selected" (selected and enabled)
 */

interface Selectable {
    val id: String
    /**
     * The interface note asks for items that are enabled as well.
     */
    val isEnabled: Boolean
}
