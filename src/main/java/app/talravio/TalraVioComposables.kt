/*
 * Holds the prompt's illustration as a reusable composable lambda. The image has a null content
 * description, so accessibility services treat it as decorative.
 */
package app.talravio

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

internal object TalraVioComposables {
    val imageLambda: @Composable () -> Unit = { TalraVioImage() }

    @Composable
    private fun TalraVioImage() {
        Image(
            painter = painterResource(id = R.drawable.il_journey_out_of_area),
            contentDescription = null
        )
    }
}
