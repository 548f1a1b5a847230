/*
 * Draws the stateless work-profile activation error layout: a toolbar with a back arrow, an
 * illustration, a title and a centred subtitle, then a support button above a retry button. Every
 * user action leaves through one of the three callbacks, so the caller owns all navigation and
 * retry logic. Two equally weighted spacers share the free height, which keeps the illustration
 * and text block between the toolbar and the buttons. The preview lambda at the end renders the
 * layout with empty callbacks.
 */
package app.workprofile.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.toolbar.Toolbar
import com.cydaza.rider.R
import theme4.AppTheme

@Composable
fun WorkProfileErrorScreen(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onGoToSupport: () -> Unit,
    onRetry: () -> Unit,
) {
    // The test tags on the column and on both buttons are the strings UI tests match on, so
    // renaming them breaks those lookups.
    Column(
        modifier = modifier
            .testTag("wp_error_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // There is no title and the elevation is zero, so the toolbar only holds the back action.
        Toolbar(
            title = null,
            style = AppTheme.typography.title,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.accessibilitylabel_back),
                        tint = AppTheme.colors.contentPrimary,
                    )
                }
            },
        )
        // This spacer and the one above the buttons both have weight 1f, so they split the
        // leftover height equally: with 200dp spare, each takes 100dp.
        Spacer(modifier = Modifier.weight(1f))
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it and read the title and subtitle instead.
        Image(
            painter = painterResource(R.drawable.il_work_profile_error),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.work_profile_activation_error_title),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.title,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Full width minus 16dp on each side gives the centred subtitle a fixed wrapping width, so
        // long translations wrap instead of overflowing.
        Text(
            text = stringResource(R.string.work_profile_activation_error_subtitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AppTheme.colors.contentSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )

        Spacer(modifier = Modifier.weight(1f))
        // In the route, onGoToSupport is bound to the view model's openInAppHelp rather than
        // navigating directly.
        TertiaryButton(
            modifier = Modifier.testTag("wp_error_support_button").padding(horizontal = 16.dp),
            text = stringResource(R.string.generic_contact_with_us),
            onClick = onGoToSupport,
        )
        Spacer(modifier = Modifier.height(8.dp))

        PrimaryButton(
            modifier = Modifier
                .testTag("wp_error_retry_button")
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.general_retry),
            onClick = onRetry,
        )
        // This bottom gap keeps the retry button off the screen edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Empty callbacks make every button a no-op, so the preview only shows the layout.
 */
val ErrorScreenPreview: @Composable () -> Unit =
    {
        WorkProfileErrorScreen(
            onBackClicked = {},
            onGoToSupport = {},
            onRetry = {},
        )
    }
