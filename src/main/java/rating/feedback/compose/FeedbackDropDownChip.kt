/*
 * Renders a full-width chip for a group of feedback reasons whose choices are picked in a bottom
 * sheet rather than inline. Clicking the chip sets a remembered expanded flag, which puts
 * FeedBackBottomSheetDialog into the composition; its dismiss callback clears the flag again. The
 * dialog and the chip share the same SnapshotStateList of selected keys, so the chip's count,
 * colours and badge follow changes made in the sheet. The count is taken from the snapshot list
 * through derivedStateOf, so it updates when the list's contents change.
 */
package rating.feedback.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import ratingfeedback.FeedbackReason
import theme4.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * A composable function representing a feedback chip that allows users to select multiple options.
 *
 * @param modifier Modifier for styling the chip.
 * @param text Title of the chip.
 * @param choices List of options available in the dropdown.
 * @param selectedItems List of currently selected items.
 * @param enabled Whether the chip interaction is enabled.
 * @param onAddCommentClick Callback for adding a comment.
 */
@Composable
fun FeedBackDropDownChip(
    modifier: Modifier = Modifier,
    text: String,
    choices: ImmutableList<FeedbackReason.Chip>,
    selectedItems: SnapshotStateList<String>,
    enabled: Boolean = true,
    onAddCommentClick: () -> Unit = {},
) {
    // Holds the State object itself, so the click handler and the dismiss lambda both write the
    // same flag; it starts closed on first composition.
    var isExpanded = remember { mutableStateOf(false) }

    // Bottom sheet dialog
    if (isExpanded.value) {
        // The dialog is composed only while the flag is true, so closing it removes it from the
        // composition.
        FeedBackBottomSheetDialog(
            title = text,
            items = choices,
            selectedItems = selectedItems,
            onLeaveComment = onAddCommentClick,
            onDismissRequest = { isExpanded.value = false },
        )
    }

    // State to track the selected items count
    val selectedItemsCount = remember(choices, selectedItems) {
        // Reads the snapshot list, so the count is recomputed when keys are added or removed, even
        // though remember only rekeys when the list instance changes.
        derivedStateOf {
            // Counts choices, not selected keys, so keys from other groups are ignored: choices a,
            // b, c with selected [b, x] gives 1.
            choices.count { selectedItems.contains(it.key) }
        }
    }

    // Every highlight colour below switches on the same rule: at least one of this group's choices
    // is selected.
    val borderColor = if (selectedItemsCount.value > 0) {
        AppTheme.colors.accent()
    } else {
        AppTheme.colors.surface()
    }

    val interactionSource = remember {
        MutableInteractionSource()
    }

    val backgroundColor = if (selectedItemsCount.value > 0) {
        AppTheme.colors.accentSurface()
    } else {
        AppTheme.colors.surface()
    }

    val textColor = if (selectedItemsCount.value > 0) {
        AppTheme.colors.accent()
    } else {
        AppTheme.colors.content()
    }

    val textStyle = AppTheme.typography.body()

    val iconColor = if (selectedItemsCount.value > 0) {
        AppTheme.colors.accent()
    } else {
        AppTheme.colors.content()
    }

    val icon = painterResource(id = R.drawable.ic_chevron_down_16)

    // Clip comes first so the border, click ripple and background all stay inside the 8dp rounded
    // shape; the padding comes last so it sits inside the background.
    Box(
        modifier = modifier
            .semantics {
                // Marks the node disabled for accessibility only when interaction is off, matching
                // the enabled flag on clickable.
                if (!enabled) {
                    disabled()
                }
            }
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = AppTheme.colors.ripple(),
                ),
                enabled = enabled,
                onClick = { isExpanded.value = true }
            )
            .background(
                color = backgroundColor,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = textColor,
                style = textStyle,
            )

            // The weighted spacer pushes the count badge and chevron to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The badge only appears for a non-zero count, so an empty group shows just its title
            // and chevron.
            if (selectedItemsCount.value > 0) {
                Text(
                    text = selectedItemsCount.value.toString(),
                    color = AppTheme.colors.accent(),
                    style = AppTheme.typography.body(),
                )

                Spacer(modifier = Modifier.width(8.dp))
            }

            // contentDescription is null, so accessibility services skip the chevron and read the
            // title and count text.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = iconColor,
            )
        }
    }
}
