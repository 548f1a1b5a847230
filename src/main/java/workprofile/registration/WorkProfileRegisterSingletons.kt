/*
 * Holds two composable lambdas made once: a registration screen whose three callbacks do nothing,
 * and a theme-tinted back icon with an accessibility label.
 */
package workprofile.registration

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme4.ThemeAccess

internal object WorkProfileRegisterSingletons {

    val screenLambda: @Composable() () -> Unit = {
        registrationScreen(
            addGalnoTroClicked = {},
            continueClicked = {},
            onBackClicked = {}
        )
    }
    /**
     * The drawable, label and tint are looked up each time this composes, so they follow the
     * current theme and locale.
     */
    val backIconLambda: @Composable() () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = ThemeAccess.colors.iconTint
        )
    }
}
