/*
 * Holds one composable lambda that draws the missing-location error drawable, so callers can pass
 * a shared lambda instead of building a new one on each use.
 */
package app.location2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

internal object GpsDisabledComposableSingletons {

        val iconLambda: @Composable() () -> Unit =
        @Composable {
            GpsDisabledIcon()
        }

    @Composable
    fun GpsDisabledIcon() {
        // The null content description gives accessibility services no text for this icon.
        Image(
            painterResource(R.drawable.ic_no_location_error),
            null
        )
    }
}
