/*
 * Builds a 16 by 16 dp right-pointing chevron as a Compose ImageVector the first time it is
 * requested, then keeps it in a public field so that later calls return the same instance.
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
object ChevronRightIcon {
    /**
     * Holds the built vector. It stays null until the first call to getChevronRightIcon, and
     * because it is a public var, setting it back to null makes the next call rebuild it.
     */
    @JvmField
    var `ChevronRight`: ImageVector? = null

    fun getChevronRightIcon(): ImageVector {
        if (`ChevronRight` != null) {
            return `ChevronRight`!!
        }
        // The viewport matches the 16 dp default size, so one path unit equals one dp at default
        // size.
        `ChevronRight` = Builder(name = "Icon size", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF8383AD)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = EvenOdd) {
                // The outline starts at the tip (10.7071, 8) and runs down the lower arm. It comes
                // back to the inner corner (8.586, 8), goes up the upper arm, and returns to the
                // tip.
                moveTo(10.7071f, 7.29289f)
                curveTo(11.0976f, 7.6834f, 11.0976f, 8.3166f, 10.7071f, 8.7071f)
                lineTo(6.70711f, 12.7071f)
                curveTo(6.3166f, 13.0976f, 5.6834f, 13.0976f, 5.2929f, 12.7071f)
                curveTo(4.9024f, 12.3166f, 4.9024f, 11.6834f, 5.2929f, 11.2929f)
                lineTo(8.58579f, 8.0f)
                lineTo(5.29289f, 4.70711f)
                curveTo(4.9024f, 4.3166f, 4.9024f, 3.6834f, 5.2929f, 3.2929f)
                curveTo(5.6834f, 2.9024f, 6.3166f, 2.9024f, 6.7071f, 3.2929f)
                lineTo(10.7071f, 7.29289f)
                close()
            }
        }
        .build()
        return `ChevronRight`!!
    }
}
