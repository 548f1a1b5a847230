/*
 * Shows an error view as one column: a remote image, then the state's title and body text
 * centered, then one full-width button. The screen keeps no state of its own. A click sends the
 * state's single action back through onActionClick, so the caller decides what happens. Test tags
 * mark the content column and the button.
 */
package app.estimation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.SecondaryButton
import coil3.request.ImageRequest as f
import image.RemoteImage
import theme3.ThemeAccess

@Composable
fun EstimationErrorScreen(
    modifier: Modifier = Modifier,
    state: EstimationErrorState,
    onActionClick: (action: EstimationErrorState.Action) -> Unit
) {
    // The column fills the width and wraps its height. Each child also fills the width, so the
    // centered text lines up with the full padded width even though the column uses
    // Alignment.Start.
    Column(
        modifier = modifier
            .testTag("ee_content")
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed spacers give the layout its rhythm from top to bottom: 20, 16, 8, 32 and 16
        // dp.
        Spacer(Modifier.height(20.dp))
        // A null contentDescription leaves the image out of accessibility. ContentScale.Fit keeps
        // the image's aspect ratio inside the full-width, 120 dp box.
        RemoteImage(
            // Image request built from the state's image URL
            url = f.Builder(LocalContext.current).data(state.imageUrl).build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = state.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.title
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = state.text,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccess.colors.bodyText,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.body
        )
        Spacer(Modifier.height(32.dp))
        // The click lambda reads state.action, so it reports the action whose text is shown on the
        // button.
        SecondaryButton(
            modifier = Modifier
                .testTag("ee_action_button")
                .height(56.dp)
                .fillMaxWidth(),
            text = state.action.text,
            onClick = { onActionClick(state.action) }
        )
        Spacer(Modifier.height(16.dp))
    }
}
