/*
 * Shows a bottom-sheet dialog built from an AlsalorDialogState. The sheet holds a top bar with a
 * countdown tag and a close icon, then an optional image, an optional title, an optional
 * description with one bolded substring, and a stack of action buttons. AlsalorDialogScreen lays
 * out the scrollable column and hands the top bar to TopBarAlsalor and each action to
 * AlsalorActionButton. TopBarAlsalor places the timer's label and time through TimerTagLayout. The
 * time is formatted by formatDuration with a DecimalFormat that is kept across recompositions.
 */
package alsalor.compose

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.bottomsheet.ActionStyle
import app.design.buttons.PrimaryButton
import app.design.buttons.SecondaryButton
import app.design.buttons.TertiaryButton
import app.design.buttons.TertiaryDestructiveButton
import app.design.modifiers.safeDrawingBottomPadding
import app.alsalor.AlsalorDialogState
import dialog.BottomSheetDialog
import image.RemoteImage
import theme3.CydazaThemeAccess
import ui.extensions.toPxInt

import com.cydaza.rider.R

import java.text.DecimalFormat
import java.util.Locale

/**
 * Treats the receiver as a count of seconds and keeps only minutes and seconds, because minutes
 * wrap modulo 60 and hours are dropped. For example, 3725 gives (3725/60)%60 = 2 and 3725%60 = 5,
 * so with the "00" pattern the result is "02:05".
 */
fun Long.formatDuration(
    formatter: DecimalFormat
): String {
    val minutes = (this / 60) % 60
    val seconds = this % 60

    val secondsText = formatter.format(seconds)
    val minutesText = formatter.format(minutes)
    return "$minutesText:$secondsText"
}

@Composable
fun AlsalorDialogScreen(
    modifier: Modifier = Modifier,
    state: AlsalorDialogState,
    onCloseTap: () -> Unit,
) {
    // The dismiss handler is a no-op, so whatever dismiss request the sheet raises changes nothing
    // here; closing is left to onCloseTap.
    BottomSheetDialog(
        modifier = modifier,
        onDismissRequest = {},
    ) {
        // Clipping comes before the background so the background gets the rounded top corners.
        // verticalScroll lets tall content scroll inside the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp
                    )
                )
                .background(CydazaThemeAccess.colors.background)
                .verticalScroll(rememberScrollState())
                .safeDrawingBottomPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            TopBarAlsalor(
                timeRemaining = state.timeRemaining,
                onCloseTap = onCloseTap
            )

            // The image is drawn only when a URL is present. It is marked decorative with a null
            // content description.
            state.imageUrl?.let { imageUrl ->
                RemoteImage(url = imageUrl, contentDescription = null, contentScale = ContentScale.Fit)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The 8 dp spacer sits inside the let, so a missing title leaves no extra gap.
            state.title?.let { title ->
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = title,
                    style = CydazaThemeAccess.typography.title,
                    textAlign = TextAlign.Center,
                    color = CydazaThemeAccess.colors.textPrimary
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            state.description?.let {
                // Only the first occurrence of highlightDescription is bolded. If it is absent or
                // not found, the text stays plain.
                val annotatedString = buildAnnotatedString {
                    append(it)
                    if (state.highlightDescription != null) {
                        val startIndex = it.indexOf(state.highlightDescription)
                        // endIndex is computed even when nothing was found but is used only after
                        // the -1 check. For example, "Pay 5 now" with highlight "5" gives start 4
                        // and end 5.
                        val endIndex = startIndex + state.highlightDescription.length
                        if (startIndex != -1) {
                            addStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold),
                                start = startIndex,
                                end = endIndex
                            )
                        }
                    }
                }
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = annotatedString,
                    style = CydazaThemeAccess.typography.body,
                    textAlign = TextAlign.Center,
                    color = CydazaThemeAccess.colors.textTertiary
                )
                // This spacer, like the title's, is emitted only with a description.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The button column and its 16 dp padding are skipped entirely when there are no
            // actions.
            if (state.actions.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Every button carries the same test tag. Each click passes that action's own
                    // actionId to its own onClicked callback.
                    state.actions.forEach { action ->
                        AlsalorActionButton(
                            modifier = Modifier
                                .testTag("h_alsalor_button")
                                .height(56.dp)
                                .fillMaxWidth(),
                            style = action.style,
                            text = action.text,
                            onClick = {
                                action.onClicked.invoke(action.actionId)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the top bar as a row: the timer tag on the left and the close icon pushed to the right
 * edge.
 */
@Composable
private fun TopBarAlsalor(
    modifier: Modifier = Modifier,
    timeRemaining: Long,
    onCloseTap: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The formatter is remembered so it is not rebuilt on each recomposition; the "00" pattern
        // pads both fields to two digits.
        val timeFormatter = remember { DecimalFormat("00") }
        // TimerTagLayout requires exactly two children, so the content must stay as the uppercased
        // label Text followed by the time Text. The label is uppercased with Locale.ROOT, so the
        // case mapping does not depend on the device locale.
        TimerTagLayout(
            modifier = Modifier
                .background(
                    color = CydazaThemeAccess.colors.surface,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            content = {
                val formatText =
                    stringResource(R.string.alsalor_expiration_time, "").uppercase(Locale.ROOT)
                Text(
                    text = formatText,
                    color = CydazaThemeAccess.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = CydazaThemeAccess.typography.caption
                )
                Text(
                    text = timeRemaining.formatDuration(timeFormatter),
                    color = CydazaThemeAccess.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = CydazaThemeAccess.typography.caption
                )
            }
        )

        // The weighted spacer takes all leftover width, which pushes the close icon to the end of
        // the row.
        Spacer(Modifier.weight(1f))

        // The click uses a remembered interaction source and a null indication, so tapping shows
        // no ripple. Because clickable precedes size, the whole 24 dp box is tappable while the 5
        // dp padding shrinks the drawn icon to 14 dp.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .testTag("h_alsalor_close_button")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCloseTap
                ).size(24.dp).padding(5.dp),
            colorFilter = ColorFilter.tint(CydazaThemeAccess.colors.onSurface)
        )
    }
}

/**
 * Maps an ActionStyle to the matching design-system button, passing modifier, text and onClick
 * through unchanged.
 */
@Composable
private fun AlsalorActionButton(
    modifier: Modifier = Modifier,
    style: ActionStyle,
    text: String,
    onClick: () -> Unit
) {
    when (style) {
        ActionStyle.PRIMARY -> {
            PrimaryButton(
                modifier = modifier,
                text = text,
                onClick = onClick
            )
        }

        ActionStyle.SECONDARY -> {
            SecondaryButton(
                modifier = modifier,
                text = text,
                onClick = onClick
            )
        }

        ActionStyle.TERTIARY -> {
            TertiaryButton(
                modifier = modifier,
                text = text,
                onClick = onClick
            )
        }

        // DESTRUCTIVE uses the tertiary destructive variant.
        ActionStyle.DESTRUCTIVE -> {
            TertiaryDestructiveButton(
                modifier = modifier,
                text = text,
                onClick = onClick
            )
        }
    }
}

/**
 * Places two children side by side and reserves a minimum width for the second, so the time tag
 * does not change width as digits change.
 */
@Composable
private fun TimerTagLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // A child count other than two makes require throw IllegalArgumentException during
    // measurement.
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        require(measurables.size == 2)
        // Both children are measured with the same incoming constraints; the second is not
        // narrowed by the first's width.
        val firstPlaceable = measurables.first().measure(constraints)
        val lastPlaceable = measurables.last().measure(constraints)
        // The second child gets a minimum width and is centered within it
        val blankSpace = lastPlaceable.width.coerceAtLeast(34.toPxInt())
        // Example: a first width of 60 px, a second of 20 px and a 40 px minimum give blankSpace
        // 40, totalWidth 100 and itemOffset (100-80)/2 = 10. If the second child were 50 px,
        // blankSpace would be 50 and the offset 0.
        val totalWidth = firstPlaceable.width + blankSpace
        val itemOffset = (totalWidth - (firstPlaceable.width + lastPlaceable.width)) / 2
        // The layout height comes from the second child alone, and both children are placed at y =
        // 0.
        layout(totalWidth, lastPlaceable.height) {
            firstPlaceable.place(0, 0)
            // The second child starts after the first plus the centering offset, which is 70 px in
            // the example above.
            lastPlaceable.place(firstPlaceable.width + itemOffset, 0)
        }
    }
}
