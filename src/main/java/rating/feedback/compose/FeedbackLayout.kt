/*
 * Lays out a list of feedback reasons in a wrapping row with 8dp gaps, centred both ways. A plain
 * chip shows its own selected state and sends its key to onItemClick. A drop-down group becomes a
 * full-width FeedBackDropDownChip that gets the shared selection list directly.
 */
package rating.feedback.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import chip.ChipItem
import ratingfeedback.FeedbackReason
import kotlinx.collections.immutable.ImmutableList

/**
 * Every item reads the same selectedItems list and the same enabled flag, so one selection state
 * drives the whole layout.
 */
@Composable
fun FeedbackLayout(
    modifier: Modifier = Modifier,
    items: ImmutableList<FeedbackReason>,
    selectedItems: SnapshotStateList<String>,
    onItemClick: (String) -> Unit,
    onAddCommentClick: () -> Unit,
    enabled: Boolean
) {
    // Tests look up the list through the r_feedback_list tag.
    FlowRow(
        modifier = modifier
            .testTag("r_feedback_list")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterVertically)
    ) {
        for (item in items) {
            when (item) {
                is FeedbackReason.Chip -> {
                    // The chip does not change the selection itself; it passes its key to
                    // onItemClick.
                    ChipItem(
                        text = item.text,
                        selected = selectedItems.contains(item.key),
                        enabled = enabled,
                        onClick = {
                            onItemClick(item.key)
                        }
                    )
                }

                is FeedbackReason.DropDown -> {
                    // fillMaxWidth puts the drop-down on its own line inside the wrapping row.
                    FeedBackDropDownChip(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.text,
                        choices = item.choices,
                        selectedItems = selectedItems,
                        enabled = enabled,
                        onAddCommentClick = onAddCommentClick,
                    )
                }
            }

        }
    }
}
