/*
 * Renders the view model's share-location state and sends the switch back to it. The state is
 * collected with the lifecycle, and the view model is told once that the view is shown. The column
 * then draws either a spinner alone, or the title, description and switch, with an error line
 * added when the state's failed flag is set.
 */
package com.cydaza.rider.presentation.privacy.sharelocation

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import unnamed.PrivacyShareLocationViewModel

/**
 * Location sharing: one toggle for sharing the rider's location with the driver, and a line when a change
 * could not be saved.
 */
@Composable
fun PrivacyShareLocationScreen(viewModel: PrivacyShareLocationViewModel) {
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // Keyed on Unit, so onViewShown runs once when the composable enters composition, not on every
    // recomposition that a new state causes.
    LaunchedEffect(Unit) {
        viewModel.onViewShown()
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (state.isLoading) {
            CircularProgressIndicator()
            // Leaves the column early, so while loading neither the switch nor the error line is
            // drawn.
            return@Column
        }
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.privacy_share_location_title))
                Text(text = stringResource(R.string.privacy_share_location_description))
            }
            // The switch shows state.isSharing and holds no local value. A tap only calls
            // onShareLocationToggled, and the switch changes only when the view model emits a new
            // state.
            Switch(checked = state.isSharing, onCheckedChange = viewModel::onShareLocationToggled)
        }
        if (state.failed) {
            Text(text = stringResource(R.string.privacy_share_location_error))
        }
    }
}
