/*
 * Compose screen that draws a RepeatQuaneVan state and reports taps through the callbacks. It
 * keeps no state of its own, so the caller must feed each new state and turn the callbacks into
 * actions. The close button, title and subtitle always show; below them comes exactly one of a
 * spinner, a retry button or the journey list, chosen from the state's flags.
 */
package journeyscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import journeymodel.RepeatQuaneVan
import journeymodel.RepeatableJourney

/**
 * The rider's past journeys, each "start → end": tapping one repeats it, its edit button opens its stops to be
 * changed first. A spinner while they load; a retry button when the load failed.
 */
@Composable
fun RepeatJourneyScreen(
    state: RepeatQuaneVan,
    title: String,
    subtitle: String,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onEdit: (RepeatableJourney) -> Unit,
    onRepeat: (RepeatableJourney) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
        Text(title)
        Text(subtitle, Modifier.padding(bottom = 16.dp))
        // Loading is checked before failed, so a state with both flags set shows the spinner. A
        // failed state shows only the retry button and hides any journeys already in the state.
        when {
            state.loading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            state.failed -> TextButton(onClick = onRetry) { Text(stringResource(R.string.general_retry)) }
            else -> LazyColumn {
                // The id is the item key, so ids must be unique within the list; a duplicate key
                // makes the lazy list throw. With no journeys and neither flag set, nothing is
                // drawn below the subtitle.
                items(state.journeys, key = { it.id }) { journey ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onRepeat(journey) }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null name becomes empty, so startName null and endName "Airport" shows
                        // " → Airport".
                        Text("${journey.startName.orEmpty()} → ${journey.endName.orEmpty()}", Modifier.weight(1f))
                        // Taps on this button go to onEdit; taps on the rest of the row go to
                        // onRepeat.
                        TextButton(onClick = { onEdit(journey) }) { Text(stringResource(R.string.edit_button)) }
                    }
                }
            }
        }
    }
}
