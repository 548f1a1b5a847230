package theme3

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import w5.BrandShadowSet
import w5.BrandShadowsTheme

/**
 * The shadow sets of the app theme under the names the screens use: resting for flat cards,
 * rised for raised and elevated surfaces, over for floating ones.
 */
@Immutable
class CydazaShadows(private val theme: BrandShadowsTheme) {
    val brand: BrandShadowSet get() = theme.resting
    val card: BrandShadowSet get() = theme.resting
    val small: BrandShadowSet get() = theme.resting
    val medium: BrandShadowSet get() = theme.rised
    val elevated: BrandShadowSet get() = theme.rised
    val elevatedShadow: BrandShadowSet get() = theme.rised
    val floating: BrandShadowSet get() = theme.over

    fun raised(): BrandShadowSet = theme.rised

    /** All brand shadow layers share one colour. */
    fun shadowColor(): Color = Color(0xFF323252)
}
