/*
 * Dropdown reason row whose selection state is derived from its options.
 */
package ratingfeedback

import app.imageloader.TextWrapper

data class RatingDropdownElementUI(
    override val reasonKey: String,
    override val reasonDescription: TextWrapper,
    val options: List<RatingDropdownOptionElementUI>,
) : ReasonOptionItem(reasonDescription, reasonKey) {

    /**
     * Runs on every construction, copy() included, so a row counts as selected when any option is
     * selected.
     */
    init {
        isSelected = options.any { it.selected }
    }

    data class RatingDropdownOptionElementUI(
        val key: String,
        val description: TextWrapper,
        val selected: Boolean,
    ) {
        val isSelected: Boolean get() = selected
    }
}
