/*
 * Stores composable lambdas once as shared values: a 16 dp spacer for lazy list items, and a
 * sample dialog with fixed placeholder content.
 */
package advertisement

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AdvertisementDialogSingletons {
    val itemSpacer: @Composable LazyItemScope.() -> Unit = { AdvertisementSpacer() }
    /**
     * Renders AdvertisementDialogLayout with placeholder text and no-op callbacks.
     */
    val dialogLambda: @Composable () -> Unit = { AdvertisementDialogPreview() }

    @Composable
    private fun AdvertisementSpacer() = Spacer(modifier = Modifier.height(16.dp))

    @Composable
    private fun AdvertisementDialogPreview() {
        AdvertisementDialogLayout(
            imageUrl = "https://via.placeholder.com/150",
            title = "Title",
            description = "Description with lot of tags: <b>bold</b> <i>italy</i> <small>small</small> <font color=\"#9900FF\">color</font> <u>underline</u>",
            buttonText = "Accept",
            onAccept = {},
            onClose = {},
        )
    }
}
