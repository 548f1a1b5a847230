/*
 * Draws a full-width vertical section on the theme background, with an optional title above the
 * stops that JourneyItineraryStops renders. The caller's modifier applies only to the outer
 * column, and the stops always fill its width.
 */
package journey.itinerary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import route.RouteStop
import theme3.ThemeAccess
import kotlinx.collections.immutable.ImmutableList

@Composable
fun JourneyItinerary(
    modifier: Modifier = Modifier,
    title: String? = null,
    stops: ImmutableList<RouteStop>
) {
    // Children are 16dp apart and aligned to the start edge.
    Column(
        modifier = modifier
            .background(ThemeAccess.colors.background())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title no Text is emitted, so the stops become the first child and get no gap
        // above them.
        title?.let {
            Text(
                text = it,
                color = ThemeAccess.colors.text(),
                style = ThemeAccess.typography.title()
            )
        }

        JourneyItineraryStops(
            modifier = Modifier.fillMaxWidth(),
            stops = stops,
        )
    }
}
