/*
 * Draws a full-width, centred disclaimer strip coloured by the resources for the given
 * BannerStyle, with text styled by the theme typography.
 */
package disclaimer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import banner.BannerStyle
import theme3.ThemeAccess

@Composable
fun Disclaimer(
    modifier: Modifier = Modifier,
    text: String,
    style: BannerStyle
) {
    // Its colour getters are composable, so they are read during composition below.
    val resources = rememberDisclaimerResources(style)

    // Caller modifiers apply first; clip precedes background so the fill takes the 4dp rounded
    // corners, and heightIn sets a 24dp minimum that longer text can exceed.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .heightIn(min = 24.dp)
            .background(resources.backgroundColor)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = resources.contentColor,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.disclaimerTextStyle()
        )
    }
}
