/*
 * Holds a shared composable lambda that draws the back icon, labelled for accessibility and tinted
 * from the theme, for callers to pass into any slot that takes a composable.
 */
package authenticator.form

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

object AuthenticatorFormComposables {
    val backIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.getColors().iconTint()
        )
    }
}
