/*
 * Presents a bottom sheet with a centred title, a description and one acknowledgement button whose
 * click goes straight to the caller's onActionClick. The caller's modifier is clipped to 8dp
 * rounded corners and handed to BottomSheetDialog. The content column fills the width, paints the
 * theme surface colour and adds bottom padding for the safe drawing area.
 */
package selvatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import com.cydaza.rider.R
import dialog.BottomSheetDialog
import theme4.ThemeAccess

@Composable
fun TransitionInfoDialog(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onActionClick: () -> Unit,
) {
    // Passes an empty lambda and two false flags by position, so their meaning depends on
    // BottomSheetDialog's parameter order; check that order before changing them.
    BottomSheetDialog(
        modifier.clip(RoundedCornerShape(8.dp)),
        {},
        false,
        false,
    ) {
        // Remembered so the same interaction source survives recomposition; because the indication
        // is null, the click that swallows taps shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier =
                Modifier
                    // Swallows clicks on the sheet surface so they don't reach the outside-click handler
                    .clickable(interactionSource = interactionSource, indication = null) {}
                    .background(ThemeAccess.colors.surface())
                    .fillMaxWidth()
                    .safeDrawingBottomPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(32.dp))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = ThemeAccess.colors.textPrimary(),
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.title(),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = ThemeAccess.colors.textSecondary(),
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.body(),
            )
            Spacer(Modifier.height(8.dp))
            // The button label comes from a fixed string resource, so only the title and
            // description change per call; the 16dp padding on every side also provides the gap
            // below the button.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.generic_got_it),
                onClick = onActionClick,
            )
        }
    }
}
