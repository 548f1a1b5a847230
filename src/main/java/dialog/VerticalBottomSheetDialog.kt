/*
 * Renders a modal bottom sheet whose card holds an optional header, an optional title, a
 * description and then either a scrollable option list or a loading spinner, with an optional
 * extra option shown as a separate block below the card. VerticalBottomSheetDialog hands its
 * settings to BottomSheetDialog and fills it with BottomSheetContent. BottomSheetContent builds
 * the card and decides what shows. ItemList and TextItem draw each option. Every option tap calls
 * the one onActionSelected callback with that option's actionId, so callers tell options apart by
 * that id.
 */
package dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.design.modifiers.safeDrawingBottomPadding

import divider.RiderDivider

import theme3.AppTheme

@Composable
fun VerticalBottomSheetDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onActionSelected: (String) -> Unit,
    headerContent: (@Composable ColumnScope.() -> Unit)? = null,
    title: String? = null,
    description: String,
    style: TextStyle = AppTheme.typography.body.copy(
        color = AppTheme.colors.bodyText
    ),
    options: List<VerticalBottomSheetOption> = listOf(),
    isLoading: Boolean = false,
    textOption: VerticalBottomSheetOption? = null,
    isDraggable: Boolean = true,
    isDismissible: Boolean = true
) {
    // The caller's modifier gets a 16dp inset on all sides and an 8dp rounded clip before
    // BottomSheetDialog receives it. The other arguments are passed by position, so they must stay
    // in the order BottomSheetDialog declares its parameters.
    BottomSheetDialog(
        modifier
            .padding(all = 16.dp)
            .clip(RoundedCornerShape(size = 8.dp)),
        onDismissRequest,
        isDraggable,
        isDismissible,
        false,
    ) {
        BottomSheetContent(
            textOption = textOption,
            onActionSelected = onActionSelected,
            headerContent = headerContent,
            title = title,
            description = description,
            style = style,
            options = options,
            isLoading = isLoading
        )
    }
}

/**
 * The BoxScope receiver means this can only be called from a Box scope, such as the content lambda
 * passed to BottomSheetDialog.
 */
@Composable
private fun BoxScope.BottomSheetContent(
    textOption: VerticalBottomSheetOption?,
    onActionSelected: (String) -> Unit,
    headerContent: (@Composable ColumnScope.() -> Unit)?,
    title: String?,
    description: String,
    style: TextStyle,
    options: List<VerticalBottomSheetOption>,
    isLoading: Boolean
) {
    // Remembered so the tap-intercepting clickable below keeps the same interaction source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            // Intercepts taps on the sheet content without visual feedback
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {},
            )
            .fillMaxWidth()
            .safeDrawingBottomPadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner card has the surface background and animateContentSize, so changes in its
        // height, such as the list appearing or the spinner being swapped out, animate instead of
        // jumping.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(AppTheme.colors.surface)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            // The header's 16dp gap is only added when a header is given, so a sheet without one
            // has just the 24dp top spacer.
            headerContent?.let {
                it()
                Spacer(modifier = Modifier.height(16.dp))
            }

            // A null title drops both the heading and its 8dp gap.
            if (title != null) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = title,
                    color = AppTheme.colors.titleText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.heading
                )

                Spacer(modifier = Modifier.height(8.dp))
            }

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = description,
                textAlign = TextAlign.Center,
                style = style
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The list and the spinner never show together. The list shows whenever options is
            // non-empty. The spinner shows only when options is empty and isLoading is true. With
            // no options and isLoading false, neither shows and the card ends with the 24dp
            // spacer.
            AnimatedVisibility(visible = options.isNotEmpty()) {
                ItemList(options, onActionSelected)
            }

            AnimatedVisibility(
                visible = options.isEmpty() && isLoading
            ) {
                // with makes VerticalBottomSheetDialogSamples the receiver, so animatedSpinner is
                // called in its scope.
                with(VerticalBottomSheetDialogSamples) { animatedSpinner() }
            }
        }

        // The text option sits outside the card, below it, with an 8dp gap from the outer Column's
        // spacing. It gets its own rounded clip and the buttonLabel style, so it reads as a
        // separate button.
        if (textOption != null) {
            TextItem(
                modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                option = textOption,
                onActionSelected = onActionSelected,
                style = AppTheme.typography.buttonLabel
            )
        }
    }
}

@Composable
private fun AnimatedVisibilityScope.ItemList(
    options: List<VerticalBottomSheetOption>,
    onActionSelected: (String) -> Unit,
) {
    // The list height is capped at 280dp, which is five 56dp rows. Dividers add to the height, so
    // slightly fewer than five rows fit before the list scrolls.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 280.dp)
    ) {
        items(options) { option ->
            RiderDivider()

            TextItem(
                option = option,
                onActionSelected = onActionSelected,
                style = AppTheme.typography.listItem
            )
        }
    }
}

@Composable
private fun TextItem(
    modifier: Modifier = Modifier,
    option: VerticalBottomSheetOption,
    onActionSelected: (String) -> Unit,
    style: TextStyle
) {
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = AppTheme.colors.ripple)

    // The caller's modifier comes first in the chain, so a clip passed in, as for the text option,
    // also bounds the ripple and the background. Each row is a fixed 56dp tall and tagged for
    // tests with the option's testTag.
    Box(
        modifier = modifier
            .testTag(option.testTag)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onActionSelected(option.actionId) },
            )
            .fillMaxWidth()
            .height(56.dp)
            .background(AppTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = option.text,
            color = if (option.isPrimary) {
                AppTheme.colors.primaryOptionText
            } else AppTheme.colors.optionText,
            style = style
        )
    }
}
