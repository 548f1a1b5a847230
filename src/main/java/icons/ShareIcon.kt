/*
 * Lazily builds a 24 dp Compose ImageVector from three grey filled paths and caches it in a public
 * field. The first path is a triangular pointer aimed at the upper right, and the other two are
 * nested arc bands in the upper left. getShareIcon returns the cached vector when it is present.
 * Otherwise it builds, stores and returns it.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
object ShareIcon {
    /**
     * Holds the cached vector. It is null until the first call, and because it is public,
     * assigning null forces a rebuild.
     */
    @JvmField
    var `Share`: ImageVector? = null

    fun getShareIcon(): ImageVector {
        if (`Share` != null) {
            return `Share`!!
        }
        // A 16-unit viewport drawn at 24 dp, so every coordinate is scaled by 1.5. For example,
        // the pointer tip near x 14.7 lands at about 22 dp.
        `Share` = Builder(name = "Share", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth
                = 16.0f, viewportHeight = 16.0f).apply {
            // NonZero fill. Each of the three paths is its own closed outline with no holes inside
            // it.
            path(fill = SolidColor(Color(0xFF8383AD)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // The pointer runs from the left corner (3.55, 9.51) to the tip near (14.6, 4.3),
                // then down to the bottom corner near (9, 15.5). It goes up to (8.75, 10.44) and
                // returns left along y 10.12.
                moveTo(3.55049f, 9.51485f)
                lineTo(14.3142f, 4.13783f)
                curveTo(14.5902f, 4.0f, 14.8829f, 4.2925f, 14.7449f, 4.5682f)
                lineTo(9.36308f, 15.3222f)
                curveTo(9.2116f, 15.6249f, 8.7549f, 15.5172f, 8.7549f, 15.1788f)
                verticalLineTo(10.4432f)
                curveTo(8.7549f, 10.2661f, 8.6112f, 10.1225f, 8.4338f, 10.1225f)
                horizontalLineTo(3.69406f)
                curveTo(3.3553f, 10.1225f, 3.2475f, 9.6662f, 3.5505f, 9.5148f)
                close()
            }
            path(fill = SolidColor(Color(0xFF8383AD)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // The outer arc band runs from (2.44, 5.68) over the top at y 1.78 to (11.23,
                // 2.23). It has a rounded end there, comes back along y 0.5, and has another
                // rounded end near (1.5, 6).
                moveTo(2.43645f, 5.68241f)
                curveTo(3.597f, 3.3689f, 5.9912f, 1.783f, 8.7549f, 1.783f)
                curveTo(9.6275f, 1.783f, 10.4617f, 1.9408f, 11.2315f, 2.2288f)
                curveTo(11.5636f, 2.3531f, 11.9336f, 2.1848f, 12.058f, 1.8531f)
                curveTo(12.1824f, 1.5213f, 12.014f, 1.1516f, 11.6819f, 1.0273f)
                curveTo(10.7702f, 0.6862f, 9.7836f, 0.5f, 8.7549f, 0.5f)
                curveTo(5.4866f, 0.5f, 2.6582f, 2.3768f, 1.2884f, 5.1075f)
                curveTo(1.1295f, 5.4243f, 1.2577f, 5.8097f, 1.5748f, 5.9685f)
                curveTo(1.8918f, 6.1272f, 2.2776f, 5.9991f, 2.4364f, 5.6824f)
                close()
            }
            path(fill = SolidColor(Color(0xFF8383AD)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // The inner arc band has the same form but is smaller. It runs from (4.73, 6.83)
                // over y 4.35 to about (10.33, 4.63), and its outer edge sits at y 3.07.
                moveTo(4.73438f, 6.82977f)
                curveTo(5.4733f, 5.3574f, 6.9968f, 4.349f, 8.7549f, 4.349f)
                curveTo(9.3118f, 4.349f, 9.8437f, 4.4499f, 10.3341f, 4.6338f)
                curveTo(10.6661f, 4.7583f, 11.0363f, 4.5904f, 11.1609f, 4.2587f)
                curveTo(11.2855f, 3.927f, 11.1174f, 3.5572f, 10.7854f, 3.4327f)
                curveTo(10.1528f, 3.1954f, 9.4683f, 3.066f, 8.7549f, 3.066f)
                curveTo(6.4924f, 3.066f, 4.5347f, 4.3652f, 3.5865f, 6.2547f)
                curveTo(3.4275f, 6.5714f, 3.5556f, 6.9569f, 3.8726f, 7.1157f)
                curveTo(4.1896f, 7.2745f, 4.5754f, 7.1465f, 4.7344f, 6.8298f)
                close()
            }
        }
        .build()
        return `Share`!!
    }
}
