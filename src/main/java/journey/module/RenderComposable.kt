package journey.module

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import journey2.AdEvent
import journey2.JourneyContentModule

/**
 * Draws one journey content module, passing its events on.
 */
@Composable
fun RenderComposable(modifier: Modifier, onEvent: (AdEvent) -> Unit, module: JourneyContentModule) {
    module.renderComposable(modifier, onEvent)
}
