/*
 * Draws a small rounded badge with a spark icon followed by the conversion label text, colored
 * from the given challenge color set.
 */
package app.loyalty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import loyalty.nextlevel.ExtraChallengeColors
import theme3.CydazaThemeAccess

@Composable
fun ChallengeConversionLabel(
    modifier: Modifier = Modifier,
    colors: ExtraChallengeColors = ExtraChallengeColors.regular(),
    conversionLabel: String
) {
    // Modifier order matters: the 16dp top padding comes before the clip, so it stays outside the
    // rounded background, while the later uneven padding sits inside it.
    Row(
        modifier = modifier.padding(top = 16.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .background(color = colors.pointsBadgeBackground)
            .padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description; its 5dp end padding spaces it
        // from the text.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_loyalty_spark),
            contentDescription = null,
            modifier = Modifier.padding(end = 5.dp),
            tint = colors.pointsBadgeTint,
        )
        // The label is shown as given, in the theme's label style.
        Text(
            text = conversionLabel,
            color = colors.pointsBadgeText,
            style = CydazaThemeAccess.typography.labelStyle(),
        )
    }
}
