/*
 * Draws a stateless Compose column from an EvveRixScreenState and sends taps back through its two
 * callbacks. Every text and icon in the state is a resource id, resolved while composing with
 * stringResource or painterResource. Navigation stays with the caller: the arrow calls onBack, and
 * a row tap passes that row's SupportRow to onRowClicked.
 */
package selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.help.EvveRixScreenState
import app.help.SupportRow

/**
 * The support entry screen: a back arrow, the title and subtitle of the state, then one row per
 * SupportRow (icon, title, subtitle); a tap on a row hands it to onRowClicked.
 */
@Composable
fun DefaultInitialSelectorScreen(
    state: EvveRixScreenState,
    onRowClicked: (SupportRow) -> Unit,
    onBack: () -> Unit,
) {
    // Children stack top to bottom in the order they are emitted: back arrow, title, subtitle,
    // then the rows.
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = onBack) {
            // With a null contentDescription, accessibility services read no label for the arrow.
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Text(
            text = stringResource(state.title),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Text(
            text = stringResource(state.subtitle),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // There is one Row per entry, in list order, and an empty list shows only the header. Each
        // click lambda holds its own row, so a tap reports that entry. clickable comes before
        // padding, so the 16 dp padding is inside the tap area.
        state.rows.forEach { row ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRowClicked(row) }
                    .padding(16.dp),
            ) {
                Icon(painter = painterResource(row.iconId), contentDescription = null)
                // A 16 dp gap between the icon and the two lines of text.
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    Text(text = stringResource(row.titleId), style = MaterialTheme.typography.bodyLarge)
                    Text(text = stringResource(row.subtitleId), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
