/*
 * Builds the origin vector icon on first read and caches it in a file-level variable, so every
 * later read of Origin returns the same ImageVector. The drawing is one purple path inside a
 * group. It is made of two subpaths, and the even-odd rule turns their overlap into a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedOrigin: ImageVector? = null

public val Origin: ImageVector
    get() {
        if (cachedOrigin != null) {
            return cachedOrigin!!
        }
        cachedOrigin = Builder(name = "Origin", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16f, viewportHeight = 16.0f).apply {
            group(name = "") {
                path(fill = SolidColor(Color(0xFF7145D6)), fillAlpha = 1f, strokeAlpha =
                        1f, strokeLineWidth = 1.0f, strokeLineCap = Butt,
                        strokeLineJoin = Miter, strokeLineMiter = 1f,
                        pathFillType = EvenOdd) {
                    // The first subpath draws three quarter arcs of a radius-5 circle centred at
                    // (8,8). The circle opens at the bottom into a stem that ends in a rounded cap
                    // at y 16.
                    moveTo(7.0f, 12.9f)
                    curveTo(4.7178f, 12.4367f, 3.0f, 10.419f, 3.0f, 8.0f)
                    curveTo(3.0f, 5.2386f, 5.2386f, 3.0f, 8.0f, 3.0f)
                    curveTo(10.7614f, 3.0f, 13.0f, 5.2386f, 13.0f, 8.0f)
                    curveTo(13.0f, 10.419f, 11.2822f, 12.4367f, 9.0f, 12.9f)
                    verticalLineTo(15.0f)
                    curveTo(9.0f, 15.5523f, 8.5523f, 16.0f, 8.0f, 16.0f)
                    curveTo(7.4477f, 16.0f, 7.0f, 15.5523f, 7.0f, 15.0f)
                    verticalLineTo(12.9f)
                    close()
                    // The second subpath is a radius-3 circle at the same centre. Under even-odd
                    // fill it is cut out, which leaves a ring of width 2.
                    moveTo(11.0f, 8.0f)
                    curveTo(11.0f, 9.6569f, 9.6569f, 11.0f, 8.0f, 11.0f)
                    curveTo(6.3431f, 11.0f, 5.0f, 9.6569f, 5.0f, 8.0f)
                    curveTo(5.0f, 6.3431f, 6.3431f, 5.0f, 8.0f, 5.0f)
                    curveTo(9.6569f, 5.0f, 11.0f, 6.3431f, 11.0f, 8.0f)
                    close()
                }
            }
        }
        .build()
        return cachedOrigin!!
    }
