/*
 * Draws a loading placeholder row: a rounded square beside two stacked bars, with a divider along
 * the bottom. The outer Box lets the divider sit over the row's bottom padding instead of adding
 * height below it.
 */
package app.safety.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme4.AppTheme
import ui.placeholder.Placeholder

@Composable
fun SafetyScreenLoadingItem(
    modifier: Modifier = Modifier
) {
    // The tag is chained onto the caller's modifier, so the caller's modifiers are kept and the
    // tag is added.
    Box(
        modifier = modifier.testTag("safety_settings_loading_item")
    ) {
        // The 16dp padding on every side wraps the 48dp placeholder, so the row is 80dp tall.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Placeholder(width = 48.dp, height = 48.dp, cornerRadius = 16.dp)
            Spacer(Modifier.width(16.dp))
            // The bars stack to 16 + 8 + 16 = 40dp and are centred against the 48dp square.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Placeholder(width = 56.dp, height = 16.dp)
                Spacer(Modifier.height(8.dp))
                Placeholder(width = 104.dp, height = 16.dp)
            }
        }
        // The divider is aligned to the Box's bottom and inset 16dp on each side to match the row
        // padding.
        Divider(
            color = AppTheme.colors.dividerColor(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
        )
    }
}
