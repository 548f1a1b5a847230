/*
 * Shows a bottom sheet where the user picks feedback reasons from a list of chips, each row
 * toggled by a tap. Edits go to a local list seeded from the caller's SnapshotStateList of chip
 * keys. They are copied back to that list only when the save button is pressed, after which the
 * dismiss callback runs. Dismissing through the header or the dialog leaves the caller's list
 * unchanged. The private row composable draws one chip with merged accessibility semantics and a
 * checkbox indicator.
 */
package rating.feedback.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.design.buttons.SecondaryButton
import app.design.buttons.TertiaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.checkboxes.SquaredCheckBoxIndicator
import app.ui.compose.toggle
import com.cydaza.rider.R
import dialog.BottomSheetDialog
import dialog.DialogHeader
import divider.RiderDivider
import ratingfeedback.FeedbackReason
import theme4.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The caller owns selectedItems, which holds chip keys matched against item.key. It is changed in
 * place, and only by the save button.
 */
@Composable
public fun FeedBackBottomSheetDialog(
    modifier: Modifier = Modifier,
    title: String,
    items: ImmutableList<FeedbackReason.Chip>,
    selectedItems: SnapshotStateList<String>,
    onLeaveComment: () -> Unit = {},
    onDismissRequest: () -> Unit
) {
    BottomSheetDialog(
        modifier = modifier.fillMaxWidth(),
        onDismissRequest = onDismissRequest,
    ) {
        // The empty, indication-free clickable makes the sheet body consume taps without showing a
        // ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { }
                )
                .fillMaxWidth()
                .safeDrawingBottomPadding(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .testTag("r_feedback_bottom_sheet")
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(color = AppTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DialogHeader(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = title,
                    onBackClick = onDismissRequest,
                    closeContentDescription = stringResource(id = R.string.accessibilitylabel_back)
                )
                RiderDivider()
                // Working copy of the selection, only written back on save
                val selectedItemsState = remember { mutableStateListOf<String>() }
                // Keying on Unit runs this once each time the sheet enters composition. For one
                // frame the rows render from the empty local list, then recompose as checked. For
                // example, with selectedItems ["a","c"] the copy becomes ["a","c"]. Tapping the
                // "a" row then acts only on the copy.
                LaunchedEffect(Unit) {
                    selectedItemsState.clear()
                    selectedItemsState.addAll(selectedItems)
                }
                LazyColumn(
                    modifier = Modifier.testTag("r_feedback_bottom_sheet_item_list").fillMaxWidth()
                ) {
                    // Each row's checked state is read from the local copy, so toggles recompose
                    // the row without touching the caller's list.
                    items(items) { item ->
                        FeedBackBottomSheetItem(
                            text = item.text,
                            selected = selectedItemsState.contains(item.key),
                            onClick = {
                                selectedItemsState.toggle(item.key)
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The comment action is forwarded as is; it neither saves nor discards the current
                // local selection.
                TertiaryButton(
                    text = stringResource(id = R.string.rating_options_leave_a_coment),
                    onClick = onLeaveComment
                )

                Spacer(modifier = Modifier.height(8.dp))
                // Clearing before addAll makes the caller's list equal the local copy, including
                // its order. Dismiss runs last, so the caller sees the saved keys when it handles
                // the dismissal.
                SecondaryButton(
                    text = stringResource(id = R.string.rating_options_save_selection),
                    onClick = {
                        selectedItems.clear()
                        selectedItems.addAll(selectedItemsState)
                        onDismissRequest()
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Renders one selectable reason as a full-width row of fixed height, with the label on the left
 * and a checkbox on the right.
 */
@Composable
private fun FeedBackBottomSheetItem(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .clearAndSetSemantics {
                this.text = AnnotatedString(text)
                contentDescription = text
                toggleableState = if (selected) ToggleableState.On else ToggleableState.Off
            }
            .fillMaxWidth()
            .height(72.dp)
            .background(color = AppTheme.colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppTheme.colors.ripple),
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.text
        )
        // The indicator is only visual here; its state is already exposed through the row's
        // toggleableState above.
        SquaredCheckBoxIndicator(checked = selected)
    }
}
