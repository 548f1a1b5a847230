/*
 * Renders a fixed-height row with a spinner and a one-line status text while suggestions are being
 * searched, choosing the text by whether the query is blank.
 */
package app.suggestions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator
import resources.Strings
import theme.AppTheme

@Composable
fun SuggestionSearching(
    modifier: Modifier = Modifier,
    query: String
) {
    // A 48dp height minus 8dp padding on each side leaves 32dp for content, the same as the
    // spinner's size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes after size, so it eats into the 32dp box and leaves 16dp for the indicator
        // itself.
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            color = AppTheme.colors.accent
        )
        Text(
            text = if (query.isBlank()) {
                stringResource(Strings.searching)
            } else {
                stringResource(Strings.searchingFor, query)
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
