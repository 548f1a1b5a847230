/*
 * Builds the bell vector icon on first read and caches it, so every later read returns the same
 * ImageVector. The drawing is one purple even-odd path on a 16-unit square.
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

/**
 * Stays null until the getter first runs. After that, every read returns this instance.
 */
private var cachedBell: ImageVector? = null

public val Bell: ImageVector
    get() {
        if (cachedBell != null) {
            return cachedBell!!
        }
        // The viewport and the default size are both 16, so one path unit renders as one dp.
        cachedBell = Builder(name = "Icon size", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF7145D6)), fillAlpha = 1f, strokeAlpha = 1f,
                    strokeLineWidth = 1.0f, strokeLineCap = Butt, strokeLineJoin =
                    Miter, strokeLineMiter = 1f, pathFillType = EvenOdd) {
                // Traces a stem from y 3.1 up to a rounded top at y 0. It then draws four quarter
                // arcs of a radius-5 circle centred at (8,8) and returns to the stem.
                moveTo(7.0f, 3.10002f)
                verticalLineTo(1.0f)
                curveTo(7.0f, 0.4477f, 7.4477f, 0.0f, 8.0f, 0.0f)
                curveTo(8.5523f, 0.0f, 9.0f, 0.4477f, 9.0f, 1.0f)
                verticalLineTo(3.10002f)
                curveTo(11.2822f, 3.5633f, 13.0f, 5.581f, 13.0f, 8.0f)
                curveTo(13.0f, 10.7614f, 10.7614f, 13.0f, 8.0f, 13.0f)
                curveTo(5.2386f, 13.0f, 3.0f, 10.7614f, 3.0f, 8.0f)
                curveTo(3.0f, 5.581f, 4.7178f, 3.5633f, 7.0f, 3.1f)
                close()
            }
        }
        .build()
        return cachedBell!!
    }
