/*
 * Defines a shared Compose FontFamily whose Light, Normal and Bold weights each load a different
 * ViewIds resource.
 */
package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import resources.ViewIds

val fontFamily = FontFamily(
    Font(ViewIds.secondViewId, weight = FontWeight.Light),
    Font(ViewIds.thirdViewId, weight = FontWeight.Normal),
    Font(ViewIds.firstViewId, weight = FontWeight.Bold)
)
