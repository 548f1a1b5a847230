/*
 * Shows an error state: a centered column with a decorative warning image, a title, a description
 * and a retry button. The caller receives retry taps through onRetryClick. The column and the
 * button carry test tags so UI tests can find them.
 */
package app.ui.dralafen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.PrimaryButton

import theme4.ThemeAccess

@Composable
fun ErrorContent(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    // The caller's modifier is applied first, so the test tag and the 16dp inner padding are added
    // on top of whatever size or position the caller set.
    Column(
        modifier = modifier
            .testTag("hd_error_view")
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and the title text carries the meaning.
        Image(painter = painterResource(id = R.drawable.il_warning), contentDescription = null)

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(id = R.string.high_demand_error_dialog_title),
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.title
        )

        Text(
            text = stringResource(id = R.string.high_demand_error_dialog_description),
            color = ThemeAccess.colors.textSecondary,
            style = ThemeAccess.typography.body
        )

        // This 44dp gap matches the trailing spacer in LoadingContent, which keeps the two states
        // at similar heights when one replaces the other.
        Spacer(modifier = Modifier.height(44.dp))

        // The click is forwarded unchanged. This composable holds no state, so the caller decides
        // what retry means and when this content disappears.
        PrimaryButton(
            modifier = Modifier.testTag("hd_retry_button"),
            text = stringResource(id = R.string.general_retry),
            onClick = onRetryClick
        )
    }
}
