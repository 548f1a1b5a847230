/*
 * Draws a route as a full-width column on the theme background, with an optional header followed
 * by one RouteStopView per stop in list order.
 */
package route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import theme4.AppTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun Header(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The title is capped at two lines.
    Text(
        text = title,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
        maxLines = 2,
    )
}

@Composable
fun RouteView(
    modifier: Modifier = Modifier,
    header: String? = null,
    stops: ImmutableList<RouteStop>
) {
    // The test tag lets UI tests find the route list column.
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.background)
            .testTag("js_route_view_list")
            .fillMaxWidth()
    ) {
        // When header is null nothing is drawn, so the column starts with the first stop.
        header?.let {
            Header(title = it)
        }

        stops.forEach {
            RouteStopView(
                stop = it
            )
        }
    }
}
