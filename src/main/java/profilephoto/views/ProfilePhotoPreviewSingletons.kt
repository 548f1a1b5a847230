/*
 * Holds the back icon and a preview-content rendering as composable lambdas in an object, so each
 * is built once and reused. backIcon draws the back glyph tinted from the app theme.
 * previewContent renders the photo preview screen with a default Preview state and no-op click
 * handlers.
 */
package profilephoto.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.safety.photo.ProfilePhotoContent
import com.cydaza.rider.R
import theme4.AppThemeAccess

@Suppress("kotlin:S100", "PrivatePropertyName")
internal object ProfilePhotoPreviewSingletons {

    internal val backIcon: @Composable () -> Unit = @Composable {
        BackIcon()
    }

    @Suppress("unused", "RedundantSuppression")
    private val previewContent: @Composable () -> Unit = @Composable {
        PreviewContent()
    }

    @Composable
    @Suppress("FunctionName")
    private fun BackIcon() {
        // No modifier is passed, so unlike the close icon this glyph gets no extra padding.
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = AppThemeAccess.colors.iconTint(),
        )
    }

    @Composable
    @Suppress("FunctionName")
    private fun PreviewContent() {
        // All four callbacks point at empty functions, so no button in this rendering does
        // anything.
        ProfilePhotoPreviewContent(
            viewState = ProfilePhotoContent.Preview(),
            onRetakePhotoClick = ::onEditClick,
            onChangePhotoClick = ::onPhotoClick,
            onBackClick = ::onRemoveClick,
            onSavePhotoClick = ::onSaveClick,
        )
    }

    private fun onEditClick() {}
    private fun onPhotoClick() {}
    private fun onRemoveClick() {}
    private fun onSaveClick() {}
}
