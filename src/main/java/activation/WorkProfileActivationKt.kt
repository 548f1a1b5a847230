/*
 * Draws a centred, non-interactive waiting screen for work-profile activation: a circular spinner
 * badge above a title and a subtitle taken from string resources. Colours and type styles are read
 * from AppThemeAccess. The private Loading badge is used only by WorkProfileActivationScreen,
 * which also sets a test tag for UI tests.
 */
package activation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import progress.CircularProgressIndicator

import theme4.AppThemeAccess

@Composable
private fun Loading(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so padding passed in, such as 16dp, sits outside the
    // 128dp circle; clip comes before background so the fill is drawn as a circle.
    Box(
        modifier
            .clip(CircleShape)
            .size(128.dp)
            .background(AppThemeAccess.colors.loadingBackground),
        contentAlignment = Alignment.Center,
    ) {
        // The 42dp indicator is centred inside the 128dp circle by contentAlignment.
        CircularProgressIndicator(
            modifier = Modifier
                .size(42.dp),
            color = AppThemeAccess.colors.loadingIndicator,
            strokeWidth = 6.dp
        )
    }
}

@Composable
internal fun WorkProfileActivationScreen(modifier: Modifier = Modifier) {
    Column(
        modifier
            .testTag("wp_activation_screen")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Loading(Modifier.padding(16.dp))
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.work_profile_activation_title),
            color = AppThemeAccess.colors.titleText,
            style = AppThemeAccess.typography.title
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.work_profile_activation_subtitle),
            color = AppThemeAccess.colors.subtitleText,
            style = AppThemeAccess.typography.body
        )
    }
}
