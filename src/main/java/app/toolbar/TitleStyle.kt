package app.toolbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Title appearance of a collapsing toolbar; the font scale goes from [fontScaleStart] (expanded)
 * to [fontScaleEnd] (collapsed).
 */
data class TitleStyle(val style: TextStyle, val color: Color, val paddingStart: Dp = 16.dp,
                      val paddingEnd: Dp = 64.dp, val fontScaleStart: Float = 1f,
                      val fontScaleEnd: Float = .84f)
