package animation

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.Dimension

fun Int.dpToPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Uses the system display density, not a Context's. toInt truncates, e.g. 3 dp at density 2.75
    // gives 8 px.
    return (this * metrics.density).toInt()
}

/**
 * Accesses a resource dimension from with a Context meant to be used with attrs.
 *
 * @param[dimensionAttr] array of dimension attrs to access. Should be of type int.
 */
@Dimension
fun Context.getDimensionFromAttrs(dimensionAttr: IntArray): Int {
    val value = TypedValue()
    val attr = this.obtainStyledAttributes(value.data, dimensionAttr)
    val dimension = attr.getDimensionPixelSize(0,0)
    attr.recycle()

    return dimension
}
