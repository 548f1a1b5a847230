/*
 * Supplies overlay colors per style; both lookups are composable, so implementations may read
 * composition locals such as theme values.
 */
package app.design.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface ButtonOverlayColors {
    @Composable
    fun contentColor(type: OverlayStyle): Color

    @Composable
    fun backgroundColor(type: OverlayStyle): Color
}
