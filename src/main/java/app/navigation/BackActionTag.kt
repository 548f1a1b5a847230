package app.navigation

/**
 * Tags kept by [TagStack] to mark an action that applies to back navigation.
 */
enum class BackActionTag {
    /**
     * The only constant, so a TagStack holds at most one tag.
     */
    BACK_ACTION_RESERVATION
}
