/*
 * Keeps one stored composable lambda that draws the phone-warning drawable in a column, with no
 * content description, so accessibility services treat the image as decorative.
 */
package loyalty.corporate.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

internal object CorporateLinkAccountContentDialogSingletons {
    val phoneWarningLambda: @Composable ColumnScope.() -> Unit = { PhoneWarningContent() }

    @Composable
    fun ColumnScope.PhoneWarningContent() {
        Image(
            painter = painterResource(R.drawable.ic_phone_warning),
            contentDescription = null
        )
    }
}
