/*
 * Draws one smart-box text row from TextEntryData: an optional 16 dp cropped remote icon, the
 * title, and an optional value caption. The items are 8 dp apart and centred vertically.
 */
package ui.smartbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import image.RemoteImage
import theme4.ThemeAccess

@Composable
fun SimpleTextEntry(modifier: Modifier = Modifier, data: TextEntryData) {
    // The test tag lets UI tests find this row.
    Row(
        modifier = modifier.testTag("js_smart_box_text_entry"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an iconUrl nothing is drawn, so the title starts at the row's edge with no gap.
        data.iconUrl?.let {
            RemoteImage(
                it,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(16.dp)
            )
        }
        // weight(1f) lets the title fill all width left over by the icon and value, which pushes
        // the value to the row's end.
        Text(
            text = data.title,
            modifier = Modifier.weight(1f),
            style = ThemeAccess.typography.body,
            color = ThemeAccess.colors.text
        )
        // With a null value the title still fills the rest of the row.
        data.value?.let {
            Text(
                text = it, style = ThemeAccess.typography.caption,
                color = ThemeAccess.colors.text
            )
        }
    }
}
