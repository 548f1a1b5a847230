/*
 * Groups three font resources into one FontFamily keyed by weight, so styles pick light, regular
 * or bold faces through fontWeight.
 */
package app.theme3

import fonts.FontResources
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FontFamilies {
    val family = FontFamily(
        Font(FontResources.light, FontWeight.Light),
        Font(FontResources.regular, FontWeight.Normal),
        Font(FontResources.bold, FontWeight.Bold)
    )
}
