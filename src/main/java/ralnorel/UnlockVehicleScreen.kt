/*
 * Draws a rounded, full-width card from an UnlockVehicleState and holds no state of its own, so it
 * recomposes only when a new state is passed in. The card has two parts. A 56dp status slot at the
 * top is picked by the style. Below it, placeholder bars show while Idle, and title and subtitle
 * texts show otherwise.
 */
package ralnorel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.ThemeAccess
import progress.CircularProgressIndicator
import ui.placeholder.Placeholder

@Composable
fun UnlockVehicleScreen(
    modifier: Modifier = Modifier,
    state: UnlockVehicleState
) {
    // Clip comes before background so the fill is drawn inside the 8dp rounded corners. With a
    // minimum height of 168dp and centred arrangement, shorter content sits in the middle of the
    // card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .background(ThemeAccess.colors.background)
            .heightIn(min = 168.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (state.style) {
            // Idle still reserves an empty 56dp box, so the status slot keeps the same footprint
            // in every style.
            UnlockVehicleState.Style.Idle -> {
                Box(
                    modifier = Modifier.size(size = 56.dp)
                )
            }
            UnlockVehicleState.Style.Loading -> {
                // The 24dp spinner is centred in the same 56dp slot the other styles use.
                Box(
                    modifier = Modifier.size(size = 56.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = ThemeAccess.colors.progressIndicator
                    )
                }
            }
            UnlockVehicleState.Style.Unlocked -> {
                // The 12dp padding inside the 56dp size leaves a 32dp area for the checkmark. A
                // null contentDescription leaves the icon unlabelled for accessibility services.
                Icon(
                    painter = painterResource(R.drawable.ic_checkmark_16),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 56.dp)
                        .padding(12.dp),
                    tint = ThemeAccess.colors.iconTint
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // While Idle, any title or subtitle in the state is ignored and the two bars are drawn
        // instead.
        if (state.style == UnlockVehicleState.Style.Idle) {
            // Placeholder bars for the title and subtitle
            Placeholder(180.dp, 16.dp)
            Spacer(Modifier.height(8.dp))
            Placeholder(240.dp, 16.dp)
        } else {
            // A null title or subtitle becomes an empty string, so the Text is still composed.
            Text(
                text = state.title.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = ThemeAccess.typography.titleStyle,
                color = ThemeAccess.colors.titleText,
                textAlign = TextAlign.Center
            )
            Text(
                text = state.subtitle.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = ThemeAccess.typography.subtitleStyle,
                color = ThemeAccess.colors.subtitleText,
                textAlign = TextAlign.Center
            )
        }
    }
}
