package app.design.icons

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.cydaza.rider.R

/**
 * The design system's shared icons: drawable ids under Common, and ready-made icon content for
 * buttons.
 */
object AppIcons {

    object Common {
        @DrawableRes val backArrow: Int = R.drawable.ic_common_back_arrow
    }

    /**
     * Icon content for a back button (e.g. IconButton content): the back arrow, described as
     * "back" for accessibility.
     */
    fun backIcon(): @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(Common.backArrow),
            contentDescription = stringResource(id = R.string.general_back)
        )
    }
}
