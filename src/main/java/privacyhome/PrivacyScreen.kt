/*
 * Lays out the privacy home from a PrivacyState and reports the rider's actions through two
 * callbacks, keeping no state of its own. While loading, only the title and a spinner show. After
 * loading, a row pairs the ad consent texts with a switch, and a clickable line below it leads to
 * more preferences.
 */
package privacyhome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R

/**
 * Privacy home: the ad consent toggle and the way to the other privacy settings.
 */
@Composable
fun PrivacyScreen(
    state: PrivacyState,
    onTouUpdate: (Boolean) -> Unit,
    onMore: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = stringResource(R.string.privacy_title))
        if (state.isLoading) {
            CircularProgressIndicator()
            // Ends the column's content early, so neither the switch row nor the more link is
            // composed until isLoading is false.
            return@Column
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the texts the width the switch leaves, so long texts wrap instead
            // of pushing the switch aside.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.privacy_ads_consent_title))
                Text(text = stringResource(R.string.privacy_ads_consent_description))
            }
            // A null consent (not answered yet) shows as off. The switch is disabled while a
            // change is being sent, so it fires no second change until the first ends. onTouUpdate
            // receives the new checked value.
            Switch(
                checked = state.adConsent == true,
                enabled = !state.isUpdating,
                onCheckedChange = onTouUpdate
            )
        }
        // clickable comes before padding, so the 8 dp above and below the text are part of the tap
        // area.
        Text(
            text = stringResource(R.string.privacy_more_preferences),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onMore).padding(vertical = 8.dp)
        )
    }
}
