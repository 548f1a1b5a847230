/*
 * Holds the colors, typeface and label spacing that a bar chart is drawn with. Because the
 * constructor is internal, only this module can build one, for example through BarChartDefaults.
 */
package app.barchart

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color

data class BarChartConfiguration internal constructor(
    private val horizontalLineColor: Color,
    private val baseColor: Color,
    private val barColor: Color,
    private val selectedBarColor: Color,
    private val typeface: Typeface?,
    private val showDetailEach: Int
) {

    fun getHorizontalLineColor(): Color = horizontalLineColor
    fun getBaseColor(): Color = baseColor
    fun getBarColor(): Color = barColor
    fun getSelectedBarColor(): Color = selectedBarColor
    /**
     * Ticks and labels go on every entry whose index is a multiple of this value. A value of zero
     * makes the modulo throw once any entry exists.
     */
    fun getShowDetailEach(): Int = showDetailEach
    fun getTypeface(): Typeface? = typeface
}
