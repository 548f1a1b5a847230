package w5

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: a new provided value recomposes the whole subtree under it.
 */
internal val LocalBrandShadows = staticCompositionLocalOf { defaultBrandShadowsTheme() }

data class BrandShadowsTheme(
    val resting: BrandShadowSet = BrandShadowSet(app.collections.immutable.a_2.a()),
    val rised: BrandShadowSet = BrandShadowSet(app.collections.immutable.a_2.a()),
    val over: BrandShadowSet = BrandShadowSet(app.collections.immutable.a_2.a())
)

/**
 * Uses the constructor defaults, not defaultTheme.
 */
private fun defaultBrandShadowsTheme() = BrandShadowsTheme()
