/*
 * Builds the radio vector icon on first read and caches it, so later reads return the same
 * ImageVector. One purple even-odd path holds three nested subpaths around (8,8), so filled and
 * empty bands alternate from the outside in.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedRadio: ImageVector? = null

public val Radio: ImageVector
    get() {
        if (cachedRadio != null) {
            return cachedRadio!!
        }
        cachedRadio = Builder(name = "Icon", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF7145D6)), fillAlpha = 1f, strokeAlpha = 1f,
                    strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin =
                    Miter, strokeLineMiter = 1f, pathFillType = EvenOdd) {
                // The outer outline runs a stem from y 12.9 down to a rounded end at y 15, then
                // the left half of a radius-5 circle. It continues with a stem up to a rounded end
                // at y 1, then the right half back to the start.
                moveTo(9.0f, 12.9f)
                verticalLineTo(14.0f)
                curveTo(9.0f, 14.5523f, 8.5523f, 15.0f, 8.0f, 15.0f)
                curveTo(7.4477f, 15.0f, 7.0f, 14.5523f, 7.0f, 14.0f)
                verticalLineTo(12.9f)
                curveTo(4.7178f, 12.4367f, 3.0f, 10.419f, 3.0f, 8.0f)
                curveTo(3.0f, 5.581f, 4.7178f, 3.5633f, 7.0f, 3.1f)
                verticalLineTo(2.0f)
                curveTo(7.0f, 1.4477f, 7.4477f, 1.0f, 8.0f, 1.0f)
                curveTo(8.5523f, 1.0f, 9.0f, 1.4477f, 9.0f, 2.0f)
                verticalLineTo(3.10002f)
                curveTo(11.2822f, 3.5633f, 13.0f, 5.581f, 13.0f, 8.0f)
                curveTo(13.0f, 10.419f, 11.2822f, 12.4367f, 9.0f, 12.9f)
                close()
                // A radius-3 circle lies inside the outline, so the even-odd rule leaves it
                // unfilled.
                moveTo(8.0f, 11.0f)
                curveTo(9.6569f, 11.0f, 11.0f, 9.6569f, 11.0f, 8.0f)
                curveTo(11.0f, 6.3431f, 9.6569f, 5.0f, 8.0f, 5.0f)
                curveTo(6.3431f, 5.0f, 5.0f, 6.3431f, 5.0f, 8.0f)
                curveTo(5.0f, 9.6569f, 6.3431f, 11.0f, 8.0f, 11.0f)
                close()
                // A radius-1 circle sits inside three contours, an odd count, so it is filled
                // again as a centre dot. Its control offset 0.5523 is the usual Bézier circle
                // factor, scaled to 1.6569 for radius 3 and 2.7614 for radius 5.
                moveTo(8.0f, 9.0f)
                curveTo(7.4477f, 9.0f, 7.0f, 8.5523f, 7.0f, 8.0f)
                curveTo(7.0f, 7.4477f, 7.4477f, 7.0f, 8.0f, 7.0f)
                curveTo(8.5523f, 7.0f, 9.0f, 7.4477f, 9.0f, 8.0f)
                curveTo(9.0f, 8.5523f, 8.5523f, 9.0f, 8.0f, 9.0f)
                close()
            }
        }
        .build()
        return cachedRadio!!
    }
