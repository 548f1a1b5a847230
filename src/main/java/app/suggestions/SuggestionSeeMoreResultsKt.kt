/*
 * Draws a full-width, centered row with the see-more-results label that calls onClick when tapped,
 * showing a bounded ripple in the theme's ripple color.
 */
package app.suggestions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.Strings
import theme.AppTheme

@Composable
fun SuggestionSeeMoreResults(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // remember keeps the same interaction source across recompositions, so a press in progress
    // keeps its ripple state.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = AppTheme.colors.rippleColor),
                onClick = onClick
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses the accent text color, which sets this action apart from the suggestion
        // rows.
        Text(
            text = stringResource(Strings.seeMoreResults),
            color = AppTheme.colors.textAccent,
            style = AppTheme.typography.body
        )
    }
}
