/*
 * Sets up a three-level shadow theme, from resting through rised to over. Each level stacks two
 * layers in the same opaque color, and each layer's opacity is given separately as alpha. The
 * levels grow stronger step by step: the second layer's blur goes 2, 8, 32 dp and its offset goes
 * 1, 2, 4 dp.
 */
package w5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * LocalBrandShadows falls back to BrandShadowsTheme() with empty sets, not to this value. So these
 * shadows only apply where this theme is provided explicitly.
 */
val defaultTheme: BrandShadowsTheme = BrandShadowsTheme(
    resting = BrandShadowSet(
        layers = kotlinx.collections.immutable.persistentListOf(
            BrandShadowLayer(
                alpha = 0.16f,
                blur = 4.dp,
                color = Color(0xFF323252),
                offsetY = 0.dp
            ),
            BrandShadowLayer(
                alpha = 0.08f,
                blur = 2.dp,
                color = Color(0xFF323252),
                offsetY = 1.dp
            )
        )
    ),
    rised = BrandShadowSet(
        layers = kotlinx.collections.immutable.persistentListOf(
            BrandShadowLayer(
                alpha = 0.08f,
                blur = 4.dp,
                color = Color(0xFF323252),
                offsetY = 0.dp
            ),
            BrandShadowLayer(
                alpha = 0.16f,
                blur = 8.dp,
                color = Color(0xFF323252),
                offsetY = 2.dp
            )
        )
    ),
    over = BrandShadowSet(
        layers = kotlinx.collections.immutable.persistentListOf(
            BrandShadowLayer(
                alpha = 0.08f,
                blur = 8.dp,
                color = Color(0xFF323252),
                offsetY = 0.dp
            ),
            BrandShadowLayer(
                alpha = 0.24f,
                blur = 32.dp,
                color = Color(0xFF323252),
                offsetY = 4.dp
            )
        )
    )
)
