package w5

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

/**
 * One shadow level of the brand theme: its layers are drawn one after another, in list order.
 */
@Immutable
data class BrandShadowSet(
    val layers: ImmutableList<BrandShadowLayer>
)
