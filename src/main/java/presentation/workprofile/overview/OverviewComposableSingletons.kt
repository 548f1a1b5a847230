/*
 * Holds two icon composables as single shared lambda values, so every caller gets the same
 * instances instead of a new lambda on each recomposition.
 */
package presentation.workprofile.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

internal object OverviewComposableSingletons {

    /**
     * Back icon with a spoken label, tinted from the theme when it is composed.
     */
    val backIconLambda =  @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.backIconTint(),
        )
    }

    /**
     * Its RowScope receiver lets it fill a row-scoped slot; the null contentDescription marks the
     * arrow as decorative for accessibility services.
     */
    val arrowIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_marker),
            contentDescription = null,
            tint = CydazaThemeAccess.colors.fieldIconTint()
        )
    }
}
