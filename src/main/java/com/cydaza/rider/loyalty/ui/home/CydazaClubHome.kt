/*
 * Shows the club home from the view model's state and reacts to its OpenEnrollment event by
 * starting the enrollment activity for a result. The result callback reloads the home whatever the
 * outcome. A rider who joined then gets fresh enrolled content, and one who closed the form sees
 * the offer again. Join taps go to onJoinClicked; the enrollment screen opens only through the
 * event.
 */
package com.cydaza.rider.loyalty.ui.home

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import com.cydaza.rider.loyalty.ui.enrollment.EnrollmentFlowActivity
import mvi.collectEvents
import theme.AppTheme
import ui.error.GenericErrorFullScreen
import unnamed.CabifyClubHomeViewModel
import unnamed.CydazaClubHomeEvent
import unnamed.CydazaClubHomeState

/**
 * The Cydaza Club home: the rider's level and its benefits, or the way to join. Joining opens the enrollment
 * flow; the home loads again when the rider comes back from it.
 */
@Composable
fun CydazaClubHome(viewModel: CabifyClubHomeViewModel, onBackPressed: () -> Unit) {
    val context = LocalContext.current
    // Registered before the state branch, so the launcher exists in every state, not only under
    // Content, and stays the same across state changes. The result code and data are ignored.
    val enrollment = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.load() }
    viewModel.eventFlow.collectEvents {
        when (it) {
            // The intent is built from the composition's context.
            CydazaClubHomeEvent.OpenEnrollment -> enrollment.launch(Intent(context, EnrollmentFlowActivity::class.java))
        }
    }
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    AppTheme(darkTheme = context.resources.getBoolean(R.bool.dark_theme_enabled)) {
        Box(Modifier.fillMaxSize().safeDrawingPadding()) {
            when (val current = state) {
                CydazaClubHomeState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                CydazaClubHomeState.Error -> GenericErrorFullScreen(
                    subtitle = stringResource(R.string.error_generic_message),
                    actionText = stringResource(R.string.general_retry),
                    onAction = viewModel::load,
                )
                is CydazaClubHomeState.Content -> ClubHomeContent(current, onJoin = viewModel::onJoinClicked, onBackPressed = onBackPressed)
            }
        }
    }
}

/**
 * Renders the Content state in a scrolling column: close, program label, level title, optional
 * progress text, the benefits heading and list, and a join button.
 */
@Composable
private fun ClubHomeContent(content: CydazaClubHomeState.Content, onJoin: () -> Unit, onBackPressed: () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBackPressed) { Text(stringResource(R.string.close)) }
        Text(stringResource(R.string.loyalty_program_title), style = MaterialTheme.typography.labelLarge)
        Text(content.title, style = MaterialTheme.typography.headlineSmall)
        // Without next-level info, this line is left out.
        content.toNextLevelInfo?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        Text(stringResource(R.string.loyalty_program_benefits_tab), style = MaterialTheme.typography.titleMedium)
        content.benefits.forEach { benefit ->
            Column {
                Text(benefit.title, style = MaterialTheme.typography.bodyLarge)
                benefit.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
        // The join button shows only for a rider not yet enrolled; its label reuses the content's
        // title.
        if (!content.enrolled) {
            Button(onClick = onJoin, modifier = Modifier.fillMaxWidth()) { Text(content.title) }
        }
    }
}
