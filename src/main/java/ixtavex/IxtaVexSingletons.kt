/*
 * Holds a single composable lambda that draws the themed back icon, so the same lambda instance
 * can be reused on every recomposition.
 */
package ixtavex

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.AppThemeAccess

internal object IxtaVexSingletons {
    /**
     * Draws the back drawable with the accessibility back label as its content description and the
     * theme's icon tint.
     */
    val welcomeIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_back),
            stringResource(id = R.string.accessibilitylabel_back),
            tint = AppThemeAccess.colors.iconTint
        )
    }
}
