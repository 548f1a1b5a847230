/*
 * Builds two pieces of map chrome as composables: an image clipped to a circle, and a FitMapButton
 * whose click does nothing. Each is also held in a composable lambda field, so callers can pass it
 * where a composable slot is expected without writing a wrapper.
 */
package compose.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R

object ColumnSpacer {

    /**
     * Each lambda is created once, when the object is first used, and only calls the matching
     * function below.
     */
    val currentLocationIconLambda = @Composable { currentLocationIcon() }
    val buttonLambda = @Composable { buttonPreview() }

    @Composable
    fun currentLocationIcon() {
        // The clip comes after padding and fill, so the circle is cut from the area inside the 8
        // dp inset.
        Box(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxSize()
                .clip(CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_currentlocation),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
            )
        }
    }

    @Composable
    fun buttonPreview() {
        FitMapButton(
            onClick = { noOp() }
        )
    }

    private fun noOp() = Unit
}
