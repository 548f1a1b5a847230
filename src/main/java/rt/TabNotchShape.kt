/*
 * Draws a bottom band bottomOffset tall whose top edge rises in a 70dp-wide centred bump that
 * reaches the top of the bounds. The path runs left to right along the top of the band, then comes
 * back along the bottom edge and closes.
 */
package rt

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class TabNotchShape(
  private val bottomOffset: Dp = 56.dp
) : Shape {

  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density
  ): Outline {

    val path = Path()

    // This is the band's top line. For example, a height of 80dp with the default 56dp puts bottom
    // at 24dp, so the bump rises 24dp.
    val bottom = size.height - with(density) { bottomOffset.toPx() }

    val notchCenter = size.width / 2
    val notchWidth = with(density) { 70.dp.toPx() }
    // For a width of 360dp, the notch runs from 145dp to 215dp.
    val notchStart = notchCenter - notchWidth / 2
    val notchEnd = notchStart + notchWidth

    val notchTop = with(density) { 0.dp.toPx() }

    // Curva
    val curve = with(density) { 24.dp.toPx() }
    // softness keeps each curve flat near the band and curve rounds the peak; the right curve
    // mirrors the left around notchCenter.
    val softness = with(density) { 14.dp.toPx() }

    path.moveTo(0f, bottom)

    // Hasta antes del inicio del notch
    path.lineTo(notchStart, bottom)

    // Curva izquierda
    path.cubicTo(
      notchStart + softness,
      bottom,
      notchCenter - curve,
      notchTop,
      notchCenter,
      notchTop
    )

    // Curva derecha simétrica
    path.cubicTo(
      notchCenter + curve,
      notchTop,
      notchEnd - softness,
      bottom,
      notchEnd,
      bottom
    )

    // Resto del bottom
    path.lineTo(size.width, bottom)

    // Bajamos hasta el borde inferior
    path.lineTo(size.width, size.height)
    path.lineTo(0f, size.height)

    // Cerramos forma
    path.lineTo(0f, bottom)
    path.close()

    return Outline.Generic(path)
  }
}
