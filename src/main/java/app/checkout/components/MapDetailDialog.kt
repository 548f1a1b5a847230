/*
 * Shows a route summary in a bottom sheet: a map of the checkout stops with an optional route
 * line, a scrolling list of labelled detail rows, and an edit button. MapDetailDialog stacks these
 * parts top to bottom in one column and passes each input straight to the part that uses it. Each
 * row is drawn by Entry, which reads the row out as a single accessibility element. The caller
 * handles both actions: onDismiss is wired only to the header's back control, and onEditClick only
 * to the button.
 */
package app.checkout.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.checkout.CheckoutStopInformation
import com.cydaza.rider.R
import com.google.android.gms.maps.model.LatLng
import dialog.BottomSheetDialog
import dialog.DialogHeader
import divider.RiderDivider
import app.design.modifiers.safeDrawingBottomPadding
import theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one detail row as an icon, the label, then the value pushed to the row's right edge.
 */
@Composable
private fun Entry(modifier: Modifier = Modifier, label: String, text: String, @DrawableRes resource: Int) {
    // The row is read out as a single element combining label and value.
    val itemSemantics = Modifier.semantics(mergeDescendants = true) {}.clearAndSetSemantics {
        // Replacing the children's semantics also drops the two Text nodes, so both the
        // description and the text are rebuilt here from label and value, joined by one space.
        contentDescription = "$label $text"
        this.text = AnnotatedString("$label $text")
    }
    // The caller's modifier comes first and the merged semantics are appended last.
    // IntrinsicSize.Min makes the row as tall as its tallest child needs, so the icon and both
    // texts share one height for vertical centring.
    Row(
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min).then(itemSemantics),
    ) {
        // The icon is decorative; its description would be cleared by the row's semantics anyway.
        Icon(
            painter = painterResource(resource),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.icon,
        )
        Text(
            text = label,
            color = AppTheme.colors.labelText,
            style = AppTheme.typography.body,
        )
        // weight(1f) gives the value all the width left after the 16dp icon, the label and the two
        // 8dp gaps. TextAlign.End then right-aligns it within that space.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.valueText,
            style = AppTheme.typography.body,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * The dialog keeps no state of its own. Stops and polylines go only to the map, entries only to
 * the list, and the two callbacks only to the header and the button.
 */
@Composable
fun MapDetailDialog(
    modifier: Modifier = Modifier,
    stops: ImmutableList<CheckoutStopInformation>,
    polylines: ImmutableList<LatLng>? = null,
    entries: ImmutableList<MapDetailEntry>,
    onDismiss: () -> Unit,
    onEditClick: () -> Unit,
) {
    BottomSheetDialog(modifier, {}, false, false) {
        // The 66dp top padding is applied before the clip and the background, so that band is left
        // unpainted. Only the surface below it gets the rounded top corners.
        Column(
            modifier = Modifier
                .padding(top = (48 + 18).dp)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(AppTheme.colors.surface)
                .fillMaxWidth()
                .safeDrawingBottomPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DialogHeader(
                text = stringResource(R.string.generic_route),
                closeContentDescription = stringResource(R.string.accessibilitylabel_close),
                onBackClick = onDismiss,
            )

            RiderDivider()

            Spacer(Modifier.height(24.dp))

            // Map movement is ignored here because isMapMoving is given an empty lambda. When
            // polylines is null, that null is passed to the map unchanged.
            CheckoutInteractiveMapContent(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                256,
                stops = stops,
                points = polylines,
                isMapMoving = {},
            )

            Spacer(Modifier.height(16.dp))

            // contentType is null for every item, so all rows are one type and any composed row
            // can be reused for any entry.
            LazyColumn(
                state = rememberLazyListState(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            ) {
                // Each label is used as the item key, so labels must be unique within entries; a
                // repeated key makes the lazy list throw at runtime.
                items(
                    count = entries.size,
                    key = { entries[it].label },
                    contentType = { null },
                ) {
                    // The index always comes from entries.size, so it stays within the list's
                    // range.
                    val entry = entries[it]
                    Entry(
                        label = entry.label,
                        text = entry.text,
                        resource = entry.resource,
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // The button only calls onEditClick. Whether the sheet closes afterwards is up to the
            // caller.
            PrimaryButton(
                text = stringResource(R.string.generic_edit),
                onClick = onEditClick,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            // This final spacer sits above the safe-drawing bottom padding applied to the column.
            Spacer(Modifier.height(16.dp))
        }
    }
}
