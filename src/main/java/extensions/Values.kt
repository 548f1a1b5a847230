package extensions

import androidx.compose.ui.unit.Dp
import app.util.isNotNull as isNotNullValue
import ui.extensions.toPxFloat as dpToPxFloat

fun <T> T.isNotNull(): Boolean = isNotNullValue()

/**
 * dp to px with the system display density (ui.extensions).
 */
fun Float.toPxFloat(): Float = dpToPxFloat()

fun Dp.toPxFloat(): Float = dpToPxFloat()
