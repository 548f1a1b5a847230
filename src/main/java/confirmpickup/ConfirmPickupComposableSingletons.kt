/*
 * Holds a reassignable composable lambda that draws the out-of-area journey illustration as a
 * decorative image.
 */
package confirmpickup

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

internal object ConfirmPickupComposableSingletons {

    var lambda: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.il_journey_out_of_area), contentDescription = null)
    }
}
