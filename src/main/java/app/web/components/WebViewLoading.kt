/*
 * Shows a 21dp spinner centered in a full-size box tagged wv_loading_screen, so UI tests can find
 * the loading state.
 */
package app.web.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator

@Composable
fun WebViewLoading() {
    Box(
        modifier =
            Modifier
                .testTag("wv_loading_screen")
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The spinner's own align(Center) overrides the box's TopStart alignment.
        CircularProgressIndicator(
            modifier =
                Modifier
                    .size(21.dp)
                    .align(Alignment.Center),
        )
    }
}
