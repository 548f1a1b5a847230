/*
 * Draws the journey screen header from a JourneyScreenHeaderState. An optional centred hint comes
 * first, followed by a divider. Below it sits either the title with an optional subtitle or, while
 * the title is null, a placeholder box. A divider runs along the bottom of the whole header.
 */
package journey.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.design.modifiers.systemPlaceholder
import theme.ThemeAccess
import divider.RiderDivider

@Composable
fun JourneyScreenHeader(
    modifier: Modifier = Modifier,
    header: JourneyScreenHeaderState,
) {
    val colors = ThemeAccess.colors
    val typography = ThemeAccess.typography
    // Box overlaps its children, and BottomCenter places the final divider over the Column's
    // closing spacer rather than below it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background)
            .testTag("js_header_view"),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The hint block does not depend on the title, so it shows in both the loaded and the
            // loading state.
            if (header.hint != null) {
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = header.hint,
                    color = colors.hintText,
                    style = typography.hint,
                )
                Spacer(Modifier.height(8.dp))
                RiderDivider()
                Spacer(Modifier.height(8.dp))
            }

            // A null title means loading, and a subtitle is shown only together with a title,
            // never on its own.
            if (header.title != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = header.title,
                    color = colors.headerText,
                    style = typography.title,
                )
                if (header.subtitle != null) {
                    Text(
                        text = header.subtitle,
                        color = colors.headerText,
                        style = typography.subtitle,
                    )
                }
                Spacer(Modifier.height(12.dp))
            } else {
                // The loading layout is 8 + 16 + 16 = 40dp tall around a 120dp-wide box tagged
                // jsh_loading, while the loaded layout is 4dp, the text and then 12dp.
                Spacer(Modifier.height(8.dp))
                Box(modifier = Modifier.width(120.dp).height(16.dp).systemPlaceholder().testTag("jsh_loading"))
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        RiderDivider()
    }
}
