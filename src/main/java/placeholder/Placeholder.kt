package placeholder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The loading placeholder of ui.placeholder, under the argument names these screens use: the
 * corner radius as roundedCornerSize or corners, and a padding around the placeholder.
 */
@Composable
fun Placeholder(
    width: Dp? = null,
    height: Dp? = null,
    roundedCornerSize: Dp? = null,
    corners: Dp? = null,
    padding: Dp = 0.dp,
) {
    Box(modifier = Modifier.padding(padding)) {
        ui.placeholder.Placeholder(
            width = width,
            height = height,
            cornerRadius = roundedCornerSize ?: corners ?: 8.dp,
        )
    }
}
