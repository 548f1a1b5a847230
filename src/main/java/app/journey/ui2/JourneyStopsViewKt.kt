/*
 * Draws a list of journey stops as a vertical timeline. JourneyStopsView shows an optional title,
 * then calls JourneyStopView once per stop with the shared hideAddress flag and whether the list
 * holds exactly two stops. Each stop row has a narrow left column with connector segments around a
 * marker image and a right column with the address and a label. The marker, text colours and label
 * depend on the stop's RoutePointKind and its changedDuringJourney flag, so connectors meet
 * between rows only when stops are passed in origin, intermediate, destination order.
 */
package app.journey.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import divider.RiderDivider

import theme3.AppTheme

@Composable
fun JourneyStopView(modifier: Modifier = Modifier, stopUI: JourneyStopUi, hideAddress: Boolean, isTwoStopJourney: Boolean) {
    // IntrinsicSize.Min gives the row the height of its tallest child, so the lower connector's
    // fillMaxHeight reaches the row's bottom edge and meets the next row's top segment.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 10.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top slot is 16dp tall for every kind: empty space for the origin, which has
            // nothing above it, or a connector whose rounded bottom ends at the marker.
            when (stopUI.type) {
                RoutePointKind.ORIGIN -> Spacer(modifier = Modifier.height(16.dp))
                RoutePointKind.INTERMEDIATE, RoutePointKind.DESTINATION ->
                    RiderDivider(modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(16.dp)
                        .width(2.dp)
                        .clip(RoundedCornerShape(
                            topStart = 0.dp, topEnd = 0.dp,
                            bottomStart = 8.dp, bottomEnd = 8.dp
                        ))
                    )
            }
            // Each kind has its own marker, with a separate drawable used when the stop changed
            // during the journey.
            Image(
                painter = painterResource(
                    id = when (stopUI.type) {
                        RoutePointKind.ORIGIN -> if(stopUI.changedDuringJourney) R.drawable.ic_route_origin_ball_changes else R.drawable.ic_route_origin_ball
                        RoutePointKind.INTERMEDIATE -> if(stopUI.changedDuringJourney) R.drawable.ic_route_stop_ball_changes else R.drawable.ic_route_stop_ball
                        RoutePointKind.DESTINATION -> if(stopUI.changedDuringJourney) R.drawable.ic_route_destination_ball_changes else R.drawable.ic_route_destination_ball
                    }
                ),
                contentDescription = null, modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 0.dp, vertical = 4.dp)
            )
            // Only origin and intermediate stops draw a connector below the marker, so the line
            // stops at the destination.
            if (stopUI.type == RoutePointKind.ORIGIN || stopUI.type == RoutePointKind.INTERMEDIATE)
                RiderDivider(modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxHeight()
                    .width(2.dp)
                    .clip(RoundedCornerShape(
                        topStart = 8.dp, topEnd = 8.dp,
                        bottomStart = 0.dp, bottomEnd = 0.dp
                    ))
                )
        }
        // The 16dp top padding matches the 16dp top slot in the left column, so the text starts
        // level with the marker.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A changed stop shows its address in the highlight colour instead of the primary text
            // colour.
            val addressColor = if (stopUI.changedDuringJourney) AppTheme.colors.highlightText() else AppTheme.colors.primaryText()
            if (!hideAddress) Text(
                text = stopUI.address, color = addressColor,
                style = AppTheme.typography.body()
            )
            // Resolved against the current context; null when the stop has no hour, and then no
            // hour is appended to any label.
            val hour = stopUI.hour?.resolve(LocalContext.current)
            // The hour is appended to the label only when present; the origin always shows it
            val text = when (stopUI.type) {
                RoutePointKind.ORIGIN -> stringResource(R.string.previous_journeys_default_origin) + (if (hour != null) ", $hour" else "")
                // Unlike the origin, this label drops the hour when hideAddress is true; with
                // hideAddress true and an hour of 10:30, the origin reads "label, 10:30" but an
                // intermediate stop shows only its label.
                RoutePointKind.INTERMEDIATE -> stringResource(R.string.user_journey_intermediate_stop_label) + (if (!hideAddress && hour != null) ", $hour" else "")
                // A changed destination shows only the changed-destination label and never an
                // hour, whatever hideAddress or isTwoStopJourney are.
                RoutePointKind.DESTINATION -> if (stopUI.changedDuringJourney) {
                    stringResource(R.string.user_journey_destination_changed_label)
                } else {
                    (if (isTwoStopJourney) {
                        stringResource(R.string.edit_journey_destination)
                    } else {
                        stringResource(R.string.booking_confirmation_default_destination)
                    }) + (if (!hideAddress && hour != null) ", $hour" else "")
                }
            }
            val textColor = if (stopUI.changedDuringJourney) AppTheme.colors.highlightText() else AppTheme.colors.secondaryText()
            Text(
                text = text, color = textColor,
                style = AppTheme.typography.caption()
            )
        }
    }
}

@Composable
fun JourneyStopsView(modifier: Modifier = Modifier, title: String? = null, journeyStopsUI: List<JourneyStopUi>, hideAddress: Boolean = false) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // With no title the list starts directly with the first stop row.
        if (null != title) {
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                color = AppTheme.colors.primaryText(),
                maxLines = 2,
                style = AppTheme.typography.subtitle()
            )
        }
        // An empty list draws no stop rows, leaving only the title if one was given.
        journeyStopsUI.forEach {
            JourneyStopView(
                stopUI = it,
                isTwoStopJourney = journeyStopsUI.size == 2,
                hideAddress = hideAddress
            )
        }
    }
}
