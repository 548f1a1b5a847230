/*
 * Lays out one rating row: a label that takes the spare width and a rating value beside it, both
 * styled from AppTheme.
 */
package app.journey.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppTheme

@Composable
internal fun RatingField(modifier: Modifier = Modifier, item: RatingFieldItem) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the label all width left over by the rating text, pushing the rating to
        // the row's end; a null hint falls back to a default label.
        Text(
            modifier = Modifier.weight(1f),
            text = item.hint ?: stringResource(R.string.prev_journey_rating),
            style = AppTheme.typography.label,
            color = AppTheme.colors.primaryText
        )
        // A null rating shows the action string in the action colour, while any present rating
        // uses the primary text colour, so text and colour choice stay in step.
        Text(
            text = item.rating ?: stringResource(R.string.rating_previous_journey_action_button),
            style = AppTheme.typography.value,
            color = when (item.rating) {
                null -> AppTheme.colors.actionText
                else -> AppTheme.colors.primaryText
            }
        )
    }
}
