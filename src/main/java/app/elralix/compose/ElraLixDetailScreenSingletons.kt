/*
 * Keeps the back-arrow icon as one lambda held in an object, which ElraLixDetailScreen uses as
 * IconButton content. The icon reads its drawable, accessibility label and theme tint when it is
 * drawn.
 */
package app.elralix.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme4.ThemeAccess

internal object ElraLixDetailScreenSingletons {
    val backIconLambda: @Composable () -> Unit = { BackIconContent() }

    @Composable
    private fun BackIconContent() {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = ThemeAccess.colors.iconTint(),
        )
    }
}
