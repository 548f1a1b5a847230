/*
 * Draws the full-screen error layout for the safety settings screen: a toolbar with a back button,
 * the section title and subtitle, a centred error picture with a retry message, and a retry button
 * at the bottom. Both actions go straight to the caller's callbacks, and the view keeps no state
 * of its own. Test tags on the root column and the retry button let UI tests locate them.
 */
package app.renveno.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.icons.AppIcons
import app.toolbar.Toolbar
import theme3.ThemeAccess
import com.cydaza.rider.R

@Composable
internal fun SafetySettingsErrorView(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("safety_settings_error_view")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is null and the elevation is zero, so the bar shows only the back icon and
        // casts no shadow over the headline below it.
        Toolbar(
            title = null,
            style = ThemeAccess.typography.toolbarTitle,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = ImageVector.vectorResource(AppIcons.Common.backArrow),
                        contentDescription = stringResource(id = R.string.general_back)
                    )
                }
            }
        )
        Text(
            text = stringResource(id = R.string.safety_section_profile_title),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.headline,
        )
        Text(
            text = stringResource(id = R.string.safety_section_profile_subtitle),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = ThemeAccess.colors.textSecondary,
            style = ThemeAccess.typography.body,
        )
        // This weight and the one before the button split the leftover height equally. That places
        // the picture and message midway between the subtitle and the button. Removing either
        // weight pushes the block up or down.
        Spacer(Modifier.weight(1F))
        // The picture has no content description, so accessibility services skip it and the
        // message text below carries the meaning.
        Image(
            painter = painterResource(R.drawable.il_error_generic),
            contentDescription = null
        )
        Spacer(Modifier.height(16.dp))
        // Unlike the header texts, width is filled before padding here, and the text is centred
        // under the picture.
        Text(
            text = stringResource(id = R.string.generic_error_retry_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = ThemeAccess.colors.textSecondary,
            style = ThemeAccess.typography.body,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.weight(1F))
        // The tag is applied before the padding, so the tagged bounds include the horizontal
        // inset.
        PrimaryButton(
            modifier = Modifier
                .testTag("safety_settings_error_retry_button")
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.general_retry),
            onClick = onRetryClick
        )
        // Keeps a 16 dp gap between the button and the bottom edge.
        Spacer(Modifier.height(16.dp))
    }
}
