/*
 * Per-level hero settings: background drawable, optional background tint and test tag.
 */
package loyalty.ui

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class LoyaltyHeroRevampUIParams(
    @DrawableRes val background: Int,
    val tintColor: Color? = null,
    val testTag: String
)
