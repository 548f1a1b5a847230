/*
 * Selectable time choices, where each subclass can return a copy of itself with only its selection
 * flag changed.
 */
package reservations.compose

sealed class TimeOption(open val isSelected: Boolean) {

    /**
     * Returns a new instance of the same subtype, so callers can toggle selection across a mixed
     * list without checking which option it is.
     */
    abstract fun withSelected(isSelected: Boolean): TimeOption

    data class Now(
        override val isSelected: Boolean
    ) : TimeOption(isSelected) {
        override fun withSelected(isSelected: Boolean): Now = copy(isSelected = isSelected)
    }

    data class AnotherMoment(
        override val isSelected: Boolean,
        val isOnboardingAvailable: Boolean
    ) : TimeOption(isSelected) {
        override fun withSelected(isSelected: Boolean): AnotherMoment = copy(isSelected = isSelected)
    }
}
