/*
 * Declares the shadow theme and the composition local that supplies it. When no theme is provided,
 * readers get three empty shadow sets.
 */
package w5

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local recomposes the whole providing subtree when its value changes, instead of
 * tracking individual reads.
 */
internal val LocalBrandShadows = staticCompositionLocalOf { defaultBrandShadowsTheme() }

data class BrandShadowsTheme(
    val resting: BrandShadowSet = BrandShadowSet(kotlinx.collections.immutable.persistentListOf()),
    val rised: BrandShadowSet = BrandShadowSet(kotlinx.collections.immutable.persistentListOf()),
    val over: BrandShadowSet = BrandShadowSet(kotlinx.collections.immutable.persistentListOf())
)

private fun defaultBrandShadowsTheme() = BrandShadowsTheme()
