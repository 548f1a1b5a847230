/*
 * Draws the benefits-by-level screen from the view model's state flow, which is collected only
 * while the lifecycle is at least started. Loading shows a spinner, and Error shows a full-screen
 * retry that calls load again. Content shows a close button, a title and, when there are levels, a
 * tab row. The view model owns the tab selection: tapping a tab calls onLevelSelected, and the new
 * state picks which benefits are shown.
 */
package com.cydaza.rider.loyalty.ui.benefitsperlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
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
import theme.AppTheme
import ui.error.GenericErrorFullScreen
import unnamed.BenefitsPerLevelState
import unnamed.BenefitsPerLevelViewModel

/** The Cydaza Club's benefits by level: a tab for each level, the rider's own first shown, with its benefits. */
@Composable
fun BenefitsPerLevelRoute(viewModel: BenefitsPerLevelViewModel, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Dark theme follows a boolean resource, not the system setting.
    AppTheme(darkTheme = context.resources.getBoolean(R.bool.dark_theme_enabled)) {
        // safeDrawingPadding keeps every state clear of the system bars and cutouts.
        Box(Modifier.fillMaxSize().safeDrawingPadding()) {
            // Binding state to current lets the smart cast to Content hold inside the branch,
            // which the delegated property alone would not allow.
            when (val current = state) {
                BenefitsPerLevelState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                BenefitsPerLevelState.Error -> GenericErrorFullScreen(
                    subtitle = stringResource(R.string.error_generic_message),
                    actionText = stringResource(R.string.general_retry),
                    onAction = viewModel::load,
                )
                is BenefitsPerLevelState.Content -> Column(Modifier.fillMaxSize()) {
                    TextButton(onClick = onNavigateBack, modifier = Modifier.padding(horizontal = 12.dp)) { Text(stringResource(R.string.close)) }
                    Text(
                        stringResource(R.string.loyalty_program_benefits_per_level_screen_title),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(horizontal = 24.dp),
                    )
                    // With no levels, only the close button and the title show, and no index is
                    // read.
                    if (current.levels.isNotEmpty()) {
                        TabRow(selectedTabIndex = current.selected) {
                            current.levels.forEachIndexed { index, level ->
                                Tab(selected = index == current.selected, onClick = { viewModel.onLevelSelected(index) }, text = { Text(level.name) })
                            }
                        }
                        Column(
                            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // selected must lie in 0 until levels.size; with three levels and
                            // selected 3, this read throws. Switching tabs recomposes this column
                            // with the new level's benefits.
                            current.levels[current.selected].benefits.forEach { benefit ->
                                Column {
                                    Text(benefit.title, style = MaterialTheme.typography.bodyLarge)
                                    // A null subtitle adds no second line.
                                    benefit.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
