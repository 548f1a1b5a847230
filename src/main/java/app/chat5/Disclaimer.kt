/*
 * Pairs a disclaimer title with a type that fixes its background and text color resources.
 */
package app.chat5

import design.R

data class Disclaimer(
    val title: String,
    val type: DisclaimerType
) {
    /**
     * WARN is the only type, and its colors come from design.R.
     */
    enum class DisclaimerType(val backgroundColorResId: Int, val textColorResId: Int) {
        WARN(
            backgroundColorResId = R.color.brand_secondary,
            textColorResId = R.color.colorOnAccent
        )
    }
}
