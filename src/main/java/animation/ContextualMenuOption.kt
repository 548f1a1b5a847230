package animation

/**
 * Data class containing information for an option in a contextual menu.
 */
data class ContextualMenuOption(
    val optionId: Int,
    val optionTitle: String
)
