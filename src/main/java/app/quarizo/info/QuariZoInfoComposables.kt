/*
 * Holds three fixed composable lambdas: a back icon with the theme's primary tint and a localized
 * accessibility label, and two QuariZoInfoScreen setups that differ only in their view state. The
 * screen lambdas pass empty click handlers, so taps change nothing.
 */
package app.quarizo.info

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import safety.tools.SafetyToolItem
import safety.tools.QuariZoContentState
import safety.tools.QuariZoInfoState
import theme3.CydazaThemeAccess

internal object QuariZoInfoComposables {

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.primary,
        )
    }

    /**
     * Uses QuariZoInfoState with all default arguments, unlike infoItemLambda below.
     */
    val screenLambda: @Composable () -> Unit = {
        QuariZoInfoScreen(
            viewState = QuariZoInfoState(),
            onUnderstandClick = {},
            onBackClick = {},
        )
    }

    /**
     * Sets the state to Content holding SafetyToolItem.ShareJourney, so the screen gets a concrete
     * item to show.
     */
    val infoItemLambda: @Composable () -> Unit = {
        QuariZoInfoScreen(
            viewState = QuariZoInfoState(
                state = QuariZoContentState.Content(SafetyToolItem.ShareJourney),
            ),
            onUnderstandClick = {},
            onBackClick = {},
        )
    }
}
