/*
 * Holds overview-screen composables as object-level lambdas that are built once. One is a themed
 * back icon. The other renders MiraTorOverviewContent with do-nothing callbacks, so its content
 * shows but its clicks have no effect.
 */
package mirator.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

// Shared composable lambdas used by the trusted contact overview screen.
internal object MiraTorOverviewComposables {

    /**
     * Built the same way as the detail screen's back lambda, with the same icon, tint and label.
     */
    val backIconLambda: @Composable () -> Unit = { BackIcon() }

    @Composable
    private fun BackIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.navigationIcon()
        )
    }

    /**
     * The content lambda passes fixed no-op callbacks, so no navigation happens through it.
     */
    val overviewContentLambda: @Composable () -> Unit = { OverviewContent() }

    @Composable
    private fun OverviewContent() {
        // Function references to the private no-ops keep these callbacks as stable references.
        MiraTorOverviewContent(
            onBackClick = ::ignoreFirstAction,
            onAddContactClick = ::ignoreSecondAction
        )
    }

    /**
     * Returns Unit and does nothing, and is used for the back click.
     */
    private fun ignoreFirstAction() = Unit

    /**
     * Returns Unit and does nothing, and is used for the add-contact click.
     */
    private fun ignoreSecondAction() = Unit
}
