/*
 * Holds a single composable that draws the no-location error image, used as the prompt icon
 * without a content description.
 */
package lorrerex

import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

internal object NoLocationSingletons {
    val composableLambda = @androidx.compose.runtime.Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_no_location_error),
            contentDescription = null
        )
    }
}
