package app.galnotro.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

internal object WorkProfileComposables {

    /** Back-arrow icon for the top bar of the work profile fiscal data screen. */
    val topBackIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.iconColor
        )
    }

}
