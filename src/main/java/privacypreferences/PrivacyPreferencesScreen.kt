/*
 * Lists three privacy settings under a title, each as a full-width text row whose tap calls its
 * own callback. The screen keeps no state and leaves the navigation to the caller's callbacks.
 */
package privacypreferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R

/**
 * More privacy settings: location sharing, trusted contacts and the app's permissions, one row each.
 */
@Composable
fun PrivacyPreferencesScreen(
    onShowTimeline: () -> Unit,
    onStartManageContactsFlow: () -> Unit,
    onShowPermissionsInSettings: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = stringResource(R.string.privacy_more_preferences))
        // The location sharing row calls onShowTimeline; the three rows keep the order of the
        // callbacks.
        PreferenceRow(stringResource(R.string.privacy_share_location_title), onShowTimeline)
        PreferenceRow(stringResource(R.string.privacy_preferences_trusted_contacts), onStartManageContactsFlow)
        PreferenceRow(stringResource(R.string.privacy_preferences_permissions), onShowPermissionsInSettings)
    }
}

/**
 * A row is one text filling the width. clickable comes before padding, so the 8 dp above and below
 * belong to the tap area.
 */
@Composable
private fun PreferenceRow(text: String, onClick: () -> Unit) {
    Text(text = text, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp))
}
