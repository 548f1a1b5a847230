/*
 * Draws a static loading skeleton: placeholder shapes of fixed sizes are stacked top to bottom in
 * a column, start-aligned inside 16dp padding and spread apart by fixed spacers. The layout holds
 * no state and takes no data.
 */
package mirator.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.placeholder.Placeholder
import ui.placeholder.RowPlaceholder

@Composable
fun MiraTorLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The 42dp gap plus the column's 16dp padding puts the first placeholder 58dp below the
        // column's top edge.
        Spacer(modifier = Modifier.height(42.dp))
        Placeholder(160.dp, 32.dp)
        Spacer(modifier = Modifier.height(8.dp))
        Placeholder(240.dp, 18.dp)
        Spacer(modifier = Modifier.height(24.dp))
        // Full-width placeholder: only the height is given
        Placeholder(height = 56.dp)
        Spacer(modifier = Modifier.height(16.dp))
        // The 96dp-wide placeholder and RowPlaceholder are both 56dp high, so top alignment keeps
        // them level, with a 16dp gap between them.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Placeholder(96.dp, 56.dp)
            Spacer(modifier = Modifier.width(16.dp))
            RowPlaceholder(56.dp)
        }
        Spacer(modifier = Modifier.height(16.dp))
        Placeholder(height = 56.dp)
    }
}
