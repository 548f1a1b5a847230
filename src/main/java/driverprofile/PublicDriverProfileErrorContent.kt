/*
 * Draws a full-screen error state for the public driver profile: a heading and a description
 * centred in a padded column, followed by a retry button that forwards taps to onRetryClick. Test
 * tags on the column and on the button let UI tests locate both.
 */
package driverprofile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import com.cydaza.rider.R
import theme3.AppTheme

@Composable
fun PublicDriverProfileErrorContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so the test tag, full size and 16 dp padding
    // are added after it.
    Column(
        modifier = modifier
            .testTag("pdp_error_view")
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed spacers put the heading 124 dp below the top padding and the button 44 dp below
        // the description.
        Spacer(modifier = Modifier.height(124.dp))
        Text(
            text = stringResource(R.string.public_driver_profile_error_dialog_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading
        )
        Text(
            text = stringResource(R.string.public_driver_profile_error_dialog_description),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.height(44.dp))
        PrimaryButton(
            modifier = Modifier.testTag("pdp_retry_button"),
            text = stringResource(R.string.general_retry),
            onClick = onRetryClick
        )
    }
}
