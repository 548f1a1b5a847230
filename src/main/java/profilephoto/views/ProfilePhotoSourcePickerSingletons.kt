/*
 * Supplies the header image for the photo source picker dialog as a single stored lambda. It is
 * typed as a ColumnScope extension, so it can only be invoked inside a column, which is where the
 * dialog's header slot places it.
 */
package profilephoto.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Suppress("kotlin:S100", "PrivatePropertyName")
internal object ProfilePhotoSourcePickerSingletons {

    internal val sourcePickerImage: @Composable ColumnScope.() -> Unit = @Composable {
        SourcePickerImage()
    }

    @Composable
    @Suppress("FunctionName")
    private fun ColumnScope.SourcePickerImage() {
        // The image has a fixed size of 216 by 120 dp, and its null contentDescription makes
        // accessibility services treat it as decorative.
        Image(
            painter = painterResource(id = 2131232757),
            contentDescription = null,
            modifier = Modifier
                .width(216.dp)
                .height(120.dp)
        )
    }
}
