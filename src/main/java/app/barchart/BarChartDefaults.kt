/*
 * Supplies default grid lines at 0 and 50 percent. It also supplies a configuration built from
 * theme colors and the regular font, which reads LocalContext and so has to be called during
 * composition.
 */
package app.barchart

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import fonts.FontResources
import theme.ThemeAccess

object BarChartDefaults {

    private val gridLines = listOf(
        GridLine(0),
        GridLine(50)
    )

    fun getGridLines() = gridLines

    @Composable
    fun configuration(): BarChartConfiguration {

        val context = LocalContext.current
        // getFont can return null, and the configuration accepts a null typeface.
        val typeface = ResourcesCompat.getFont(context, FontResources.regular)

        // The final argument puts ticks and labels on every third entry.
        return BarChartConfiguration(
            ThemeAccess.colors.horizontalLine,
            ThemeAccess.colors.base,
            ThemeAccess.colors.bar,
            ThemeAccess.colors.selectedBar,
            typeface,
            3
        )
    }
}
