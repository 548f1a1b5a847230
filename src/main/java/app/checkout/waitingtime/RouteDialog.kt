/*
 * Shows a bottom-sheet summary of a route: the pickup time, an optional line about who is riding,
 * a numbered list of stops joined by a vertical connector, and a static map, with an Edit button
 * pinned at the bottom. RouteDialog places a LazyColumn and a bottom-aligned button column in one
 * Box, so the button overlays the end of the list. One LazyListState is shared between the list
 * and a derived state that shows the divider above the button. Each stop row draws its marker
 * through IndexIdentifier and picks which connector segments to draw from the stop's position in
 * the list.
 */
package app.checkout.waitingtime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.checkout.CheckoutRider
import app.checkout.CheckoutStopInformation
import app.design.buttons.PrimaryButton
import app.design.modifiers.applyIf
import app.design.modifiers.safeDrawingBottomPadding
import theme4.AppTheme
import components.avatar.AvatarPlaceholder
import dialog.BottomSheetDialog
import dialog.DialogHeader
import divider.RiderDivider
import image.RemoteImage

import com.cydaza.rider.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList


/**
 * Stops appear in list order and are labelled from 1. A null title shows the "now" text, and a
 * null rider hides the rider line. points goes unchanged to MapStaticView.
 */
@Composable
fun RouteDialog(
    modifier: Modifier = Modifier,
    stops: ImmutableList<CheckoutStopInformation>,
    rider: CheckoutRider? = null,
    points: List<LatLng>?,
    title: String?,
    onDismiss: () -> Unit,
    onEditClick: () -> Unit
) {
    // Dismissing the sheet itself does nothing; only the header's close button calls onDismiss
    BottomSheetDialog(
        onDismissRequest = {},
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        modifier = modifier
    ) {
        // The 66dp top padding comes before clip and background, so it stays a transparent gap
        // above the sheet. Only the top corners are rounded.
        Column(
            modifier =
            Modifier
                .padding(top = 66.dp)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(AppTheme.colors.backgroundPrimary)
                .fillMaxWidth()
                .safeDrawingBottomPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DialogHeader(
            text = stringResource(R.string.generic_route),
            closeContentDescription = stringResource(R.string.accessibilitylabel_close),
            onBackClick = onDismiss,
        )

            RiderDivider()

            // The button column is declared after the list, so it draws on top of it and is
            // aligned to the bottom edge of the Box.
            Box(
                contentAlignment = Alignment.BottomCenter
            ) {
                // This state is read both by the LazyColumn and by the derivedStateOf below. Both
                // must use the same instance for the divider to follow the real scroll position.
                val lazyListState = rememberLazyListState()

                // The 90dp bottom content padding lets the last item, the map, scroll up from
                // under the overlaid Edit button column instead of staying hidden behind it.
                LazyColumn(
                    modifier = Modifier.testTag("cv4_stop_list"),
                    state = lazyListState,
                    contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 90.dp)
                ) {
                    // The keys "time" and "map" are fixed. Stop items get no key, so they are
                    // identified by position.
                    item(
                        key = "time",
                        contentType = "time"
                    ) {
                        val displayTime = title ?: stringResource(R.string.reserve_picker_now)
                        TimeHint(
                            text = displayTime
                        )

                        // rider is a read-only parameter, so it smart-casts to non-null inside
                        // let. The 8dp spacer is added only with the rider line, so the time text
                        // is always followed by 16dp before the first stop.
                        rider?.let {
                            Spacer(Modifier.height(8.dp))

                            RiderHint(
                                name = rider.name,
                                imageUrl = rider.imageUrl,
                                isGuest = rider.isGuest
                            )
                        }

                        Spacer(Modifier.height(16.dp))
                    }

                    // isFirst and isLast come from the index. With three stops, index 0 is first,
                    // index 2 is last, and index 1 is neither. With a single stop, both flags are
                    // true, so no connector segment is drawn.
                    itemsIndexed(
                        items = stops,
                        contentType = { _, _ -> "stop" }
                    ) { index, stop ->
                        StopName(
                            index = index,
                            name = stop.name,
                            isFirst = index == 0,
                            isLast = index == stops.lastIndex
                        )
                    }

                    item(key = "map", contentType = "map") {
                        Spacer(Modifier.height(16.dp))
                        MapStaticView(
                            stops = stops,
                            latLngs = points,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("cv4_map")
                        )
                    }
                }

                // The theme colour is read here, during composition, so the derivedStateOf lambda
                // only captures a plain Color value.
                val scrollDividerColor = AppTheme.colors.divider

                // The divider is only visible while the list can still scroll forward
                val dividerColor by
                    remember {
                        // derivedStateOf makes this recompose only when canScrollForward flips
                        // between true and false, not on every scroll frame.
                        derivedStateOf {
                            if (lazyListState.canScrollForward) {
                                scrollDividerColor
                            } else {
                                Color.Transparent
                            }
                        }
                    }

                // The opaque background hides the list content that scrolls underneath the button
                // area.
                Column(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.backgroundPrimary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(color = dividerColor)

                    PrimaryButton(
                        text = stringResource(R.string.generic_edit),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                        onClick = onEditClick
                    )
                }
            }
        }
    }
}

/**
 * Draws the number exactly as given, so callers pass a 1-based value. size is applied before
 * padding, which makes the circle's diameter size minus twice padding. For example, 24dp with 3dp
 * padding gives an 18dp circle. wrapContentHeight centres the text vertically inside the circle.
 */
@Composable
internal fun IndexIdentifier(
    modifier: Modifier = Modifier,
    index: Int,
    backgroundColor: Color = AppTheme.colors.accent,
    textColor: Color = AppTheme.colors.onAccent,
    size: Dp,
    padding: Dp
) {
    Text(
        text = index.toString(),
        modifier =
            modifier
                .size(size)
                .padding(padding)
                .clip(CircleShape)
                .background(backgroundColor)
                .wrapContentHeight(Alignment.CenterVertically),
        color = textColor,
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun TimeHint(modifier: Modifier = Modifier, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so screen readers announce only the time text.
        Icon(
            painter = painterResource(R.drawable.ic_calendar_24),
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary
        )
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun RiderHint(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String?,
    isGuest: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Guests always get the placeholder avatar, even if an image URL is present. Non-guests
        // get it only when there is no URL.
        if (isGuest || imageUrl == null) {
            AvatarPlaceholder(
                backgroundColor = AppTheme.colors.backgroundSecondary,
                iconColor = AppTheme.colors.iconPrimary,
                padding = PaddingValues(6.dp),
                modifier = Modifier.size(24.dp)
            )
        } else {
            // The same placeholder drawable covers both loading and a failed load, so a broken URL
            // looks the same as a missing one.
            RemoteImage(
                url = imageUrl,
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.il_avatar_placeholder),
                error = painterResource(id = R.drawable.il_avatar_placeholder),
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .size(24.dp)
            )
        }

        // name is used only in the guest string. For a non-guest rider, the generic "for me" text
        // is shown instead.
        Text(
            text = if (isGuest) {
                stringResource(id = R.string.setup_journey_ride_for_guest, name)
            } else {
                stringResource(id = R.string.setup_journey_ride_for_me)
            },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun StopName(
    modifier: Modifier = Modifier,
    index: Int,
    name: String,
    isFirst: Boolean,
    isLast: Boolean
) {
    // IntrinsicSize.Min gives the row a definite height, taken from its tallest child. This lets
    // the lower connector's fillMaxHeight stretch to the bottom of the row, so it meets the next
    // row's top segment.
    Row(
        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .semantics(mergeDescendants = true) {}
                .clearAndSetSemantics {
                    contentDescription = name

                    text = AnnotatedString(name)
                }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8dp segment above the marker is skipped for the first stop. Its rounded bottom
            // corners sit against the marker.
            if (!isFirst) {
                RiderDivider(
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .height(8.dp)
                            .width(2.dp)
                            .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                )
            }

            // index is 0-based, so 1 is added to get the visible label.
            IndexIdentifier(
                index = index + 1,
                size = 24.dp,
                padding = 3.dp
            )

            // The segment below the marker is skipped for the last stop. It fills whatever height
            // remains in the row, down to the next stop.
            if (!isLast) {
                RiderDivider(
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxHeight()
                            .width(2.dp)
                            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                )
            }
        }

        // The 8dp top padding matches the height of the upper connector segment, so the name stays
        // level with the marker on every row except the first, which has no such segment.
        Text(
            text = name,
            modifier = Modifier.applyIf(!isFirst) { padding(top = 8.dp) },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}
