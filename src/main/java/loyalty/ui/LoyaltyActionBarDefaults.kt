/*
 * Builds the loyalty action bar's default text colors from the current theme: primary text when
 * collapsed, surface color when expanded.
 */
package loyalty.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

import theme3.CydazaThemeAccess

@Immutable
object LoyaltyActionBarDefaults {
    @Composable
    fun textColor(): LoyaltyActionTextColor = LoyaltyActionTextColor(
        collapsedColor = CydazaThemeAccess.colors.textPrimary,
        expandedColor = CydazaThemeAccess.colors.surface,
    )
}
