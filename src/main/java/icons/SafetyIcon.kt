/*
 * Lazily builds a shield-shaped Compose ImageVector with a circle and a rounded shape cut out of
 * it, and caches it in a public field. getSafetyIcon returns the cached vector if it is set.
 * Otherwise it builds the vector once, stores it and returns it.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
object SafetyIcon {
    /**
     * Holds the cached vector. It is null until the first build, and setting it to null forces a
     * rebuild on the next call.
     */
    @JvmField
    var `Safety`: ImageVector? = null

    fun getSafetyIcon(): ImageVector {
        if (`Safety` != null) {
            return `Safety`!!
        }
        // The default size is 24 dp but the viewport is 16 units, so each path unit scales to 1.5
        // dp. For example, the shield's right edge at x 14 lands at 21 dp.
        `Safety` = Builder(name = "Safety", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The EvenOdd fill is what makes the two inner shapes, which lie inside the shield
            // outline, show as holes instead of being filled over.
            path(fill = SolidColor(Color(0xFF8383AD)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                // The shield outline runs down the right side from y 3.72 to 10, curves to the
                // bottom point near (8, 14.92), and climbs the left side. It then crosses the top
                // peak at (8, 1.05).
                moveTo(14.0f, 3.72076f)
                verticalLineTo(10.0f)
                curveTo(14.0f, 12.2448f, 9.2023f, 14.473f, 8.1872f, 14.9193f)
                curveTo(8.0656f, 14.9728f, 7.9344f, 14.9728f, 7.8128f, 14.9193f)
                curveTo(6.7977f, 14.473f, 2.0f, 12.2448f, 2.0f, 10.0f)
                verticalLineTo(3.72076f)
                curveTo(2.0f, 3.2903f, 2.2754f, 2.9082f, 2.6838f, 2.7721f)
                lineTo(7.84189f, 1.0527f)
                curveTo(7.9445f, 1.0185f, 8.0555f, 1.0185f, 8.1581f, 1.0527f)
                lineTo(13.3162f, 2.77208f)
                curveTo(13.7246f, 2.9082f, 14.0f, 3.2903f, 14.0f, 3.7208f)
                close()
                // A circle of radius 2 centred on (8, 6), drawn as four cubic arcs with control
                // offset 1.1046.
                moveTo(10.0f, 6.0f)
                curveTo(10.0f, 7.1046f, 9.1046f, 8.0f, 8.0f, 8.0f)
                curveTo(6.8954f, 8.0f, 6.0f, 7.1046f, 6.0f, 6.0f)
                curveTo(6.0f, 4.8954f, 6.8954f, 4.0f, 8.0f, 4.0f)
                curveTo(9.1046f, 4.0f, 10.0f, 4.8954f, 10.0f, 6.0f)
                close()
                // A rounded shape spanning about x 4.6 to 11.4 and y 9 to 12.97, sitting below the
                // circle.
                moveTo(11.2672f, 10.4752f)
                curveTo(11.4041f, 10.6481f, 11.3825f, 10.8935f, 11.2223f, 11.045f)
                curveTo(10.2718f, 11.9442f, 8.7239f, 12.6789f, 8.189f, 12.9178f)
                curveTo(8.0677f, 12.972f, 7.9323f, 12.972f, 7.811f, 12.9178f)
                curveTo(7.279f, 12.6802f, 5.745f, 11.9522f, 4.7933f, 11.0596f)
                curveTo(4.6404f, 10.9163f, 4.61f, 10.6859f, 4.7276f, 10.5126f)
                curveTo(5.333f, 9.6202f, 6.4368f, 9.0f, 7.93f, 9.0f)
                curveTo(9.4009f, 9.0f, 10.5837f, 9.6118f, 11.2672f, 10.4752f)
                close()
            }
        }
        .build()
        return `Safety`!!
    }
}
