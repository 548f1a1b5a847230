/*
 * Draws one route stop as a row, with a narrow stepper column on the left and the stop's address
 * and subtitle on the right. RouteStopView passes the stop's type to RouteStopStepper, which picks
 * the icon and connector lines for that type. It passes the featured flag to both columns, where
 * it switches the icon tint and the text colors to the highlight color. The row takes its minimum
 * intrinsic height, so the stepper's weighted connector stretches to the height of the text
 * column.
 */
package route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.icons.Bell
import app.icons.Origin
import app.icons.Radio
import theme3.AppTheme

/**
 * The size is fixed at 16dp after the caller's modifier, so every stepper icon has the same
 * footprint. The null contentDescription leaves the icon without an accessibility label.
 */
@Composable
internal fun RouteStopIcon(
    modifier: Modifier = Modifier,
    vector: ImageVector,
    tint: Color,
) {
    Icon(
        imageVector = vector,
        contentDescription = null,
        modifier = modifier.size(16.dp),
        tint = tint
    )
}

@Composable
internal fun RouteStopInformation(
    modifier: Modifier = Modifier,
    address: String,
    subtitle: String,
    featured: Boolean,
) {
    // The 16dp top padding starts the address near the stepper icon, which begins 20dp down in
    // every stop type.
    Column(
        modifier = modifier
            // Address and subtitle are read as a single accessibility node
            .semantics(mergeDescendants = true) {}
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = address,
            modifier = Modifier.fillMaxWidth(),
            color = if (featured) AppTheme.colors.highlight() else AppTheme.colors.textPrimary(),
            style = AppTheme.typography.body()
        )

        // When not featured, the subtitle uses the secondary text color and the caption style,
        // unlike the address above it.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = if (featured) AppTheme.colors.highlight() else AppTheme.colors.textSecondary(),
            style = AppTheme.typography.caption()
        )
    }
}

@Composable
internal fun RouteStopStepper(
    modifier: Modifier = Modifier,
    type: RouteStop.StopType,
    featured: Boolean,
) {
    // Only the icon takes this tint; the connector lines always use the divider color, featured or
    // not.
    val tint = if (featured) AppTheme.colors.highlight() else AppTheme.colors.iconDefault()
    Column(
        modifier = modifier.width(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each branch places the icon 20dp from the top. Origin gives 20 + 16 icon + 4 = 40dp
        // before its line. Intermediate gives 16 line + 4 + 16 icon + 4 = 40dp. Destination ends
        // at 36dp.
        when (type) {
            RouteStop.StopType.Origin -> {
                Spacer(modifier = Modifier.height(20.dp))

                RouteStopIcon(
                    modifier = Modifier.testTag("js_route_view_stop_origin_stepper"),
                    vector = Origin,
                    tint = tint
                )

                Spacer(modifier = Modifier.height(4.dp))

                // weight(1f) gives this line all the column height left after the fixed 40dp above
                // it, so it runs to the bottom of the row toward the next stop.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .weight(1.0f)
                        .width(2.dp)
                        .background(AppTheme.colors.divider())
                        .testTag("js_route_view_stop_stepper_down_border")
                )
            }

            RouteStop.StopType.Intermediate -> {
                // This short upper line continues the connector from the stop above. Its rounded
                // bottom corners face the icon across the 4dp gap.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                        .height(16.dp)
                        .width(2.dp)
                        .background(AppTheme.colors.divider())
                        .testTag("js_route_view_stop_stepper_up_border")
                )

                Spacer(modifier = Modifier.height(4.dp))

                RouteStopIcon(
                    modifier = Modifier.testTag("js_route_view_stop_stepper"),
                    vector = Radio,
                    tint = tint
                )

                Spacer(modifier = Modifier.height(4.dp))

                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .weight(1.0f)
                        .width(2.dp)
                        .background(AppTheme.colors.divider())
                        .testTag("js_route_view_stop_stepper_down_border")
                )
            }

            // Destination draws no lower line, so the route's connector ends at this icon.
            RouteStop.StopType.Destination -> {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                        .height(16.dp)
                        .width(2.dp)
                        .background(AppTheme.colors.divider())
                        .testTag("js_route_view_stop_stepper_up_border")
                )

                Spacer(modifier = Modifier.height(4.dp))

                RouteStopIcon(
                    modifier = Modifier.testTag("js_route_view_stop_destination_stepper"),
                    vector = Bell,
                    tint = tint
                )
            }
        }
    }
}

@Composable
internal fun RouteStopView(
    modifier: Modifier = Modifier,
    stop: RouteStop,
) {
    Row(
        modifier = modifier
            .testTag("js_route_view_stop_view")
            .height(IntrinsicSize.Min)
            .background(AppTheme.colors.background())
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The stepper comes first, so it sits at the left, 16dp from the text column.
        RouteStopStepper(type = stop.type, featured = stop.featured)
        RouteStopInformation(address = stop.address, subtitle = stop.subtitle, featured = stop.featured)
    }
}
