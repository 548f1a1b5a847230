/*
 * Keeps top-bar icon content for the trusted contact detail screen in object-level vals. Each
 * lambda is created once and passed as the same instance on every use. Each lambda only calls a
 * private icon composable, so callers never touch the icon details directly.
 */
package mirator.views

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

// Shared composable lambdas used by the trusted contact detail screen.
internal object MiraTorDetailContentSingletons {

    /**
     * Same lambda instance on every read, because it is initialised once with the object.
     */
    val backIconLambda: @Composable () -> Unit = { BackIcon() }

    @Composable
    private fun BackIcon() {
        // Uses the navigationIcon colour and a back accessibility label so screen readers announce
        // the action.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.navigationIcon()
        )
    }

    /**
     * Passed where a composable action slot is expected, and reused like the back icon.
     */
    val saveActionLambda: @Composable () -> Unit = { SaveActionIcon() }

    @Composable
    private fun SaveActionIcon() {
        // No tint is given, so Icon applies its default content-colour tint. The size is pinned to
        // 24dp.
        Icon(
            painter = painterResource(id = R.drawable.ic_trusted_contact_save_action),
            contentDescription = stringResource(id = R.string.generic_save),
            modifier = Modifier.size(24.dp)
        )
    }
}
