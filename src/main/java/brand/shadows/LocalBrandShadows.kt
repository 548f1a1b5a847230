package brand.shadows

import androidx.compose.runtime.ProvidableCompositionLocal
import w5.BrandShadowsTheme

/** The brand shadows the themes provide: w5's composition local. */
internal val LocalBrandShadows: ProvidableCompositionLocal<BrandShadowsTheme> get() = w5.LocalBrandShadows
