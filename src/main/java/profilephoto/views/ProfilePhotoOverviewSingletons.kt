/*
 * Keeps composable lambdas as properties of an object, so each lambda is created once and the same
 * instance is reused wherever it is passed. closeIcon draws a padded, theme-tinted close glyph
 * with an accessibility label. overviewDialog renders the overview content with a default Overview
 * state and empty handlers.
 */
package profilephoto.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.safety.photo.ProfilePhotoContent
import com.cydaza.rider.R
import theme4.AppThemeAccess

@Suppress("kotlin:S100", "PrivatePropertyName")
internal object ProfilePhotoOverviewSingletons {

    /**
     * Stored as a lambda rather than exposed as a function, so callers can hand it straight to a
     * slot parameter.
     */
    internal val closeIcon: @Composable () -> Unit = @Composable {
        CloseIcon()
    }

    @Suppress("unused", "RedundantSuppression")
    private val overviewDialog: @Composable () -> Unit = @Composable {
        OverviewDialogPreview()
    }

    @Composable
    @Suppress("FunctionName")
    private fun CloseIcon() {
        // Adds 4dp on every side of the glyph.
        val closeIconBox = Modifier.padding(4.dp)
        Icon(
            painter = painterResource(id = R.drawable.ic_close_big),
            contentDescription = stringResource(id = R.string.accessibilitylabel_close),
            modifier = closeIconBox,
            tint = AppThemeAccess.colors.iconTint(),
        )
    }

    @Composable
    @Suppress("FunctionName")
    private fun OverviewDialogPreview() {
        // Both callbacks point at empty functions, so tapping close or the source picker in this
        // rendering has no effect.
        ProfilePhotoOverviewContent(
            state = ProfilePhotoContent.Overview(),
            closeClicked = ::onFirstAction,
            openProfilePhotoSourcePicker = ::onSecondAction,
        )
    }

    private fun onFirstAction() {}
    private fun onSecondAction() {}
}
