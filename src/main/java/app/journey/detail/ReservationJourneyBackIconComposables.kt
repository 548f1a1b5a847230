/*
 * Supplies a composable lambda that draws the back icon from a drawable resource, tinted with the
 * theme's icon color and labeled with a localized accessibility string.
 */
package app.journey.detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme4.AppTheme

object ReservationJourneyBackIconComposables {
    val backIconLambda: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = AppTheme.colors.iconColor(),
        )
    }
}
