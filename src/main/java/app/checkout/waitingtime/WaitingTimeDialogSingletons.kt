/*
 * Holds the header for the waiting-time bottom sheet: a decorative image with no content
 * description. It is kept as a val in an object, so one lambda instance is shared by every dialog.
 */
package app.checkout.waitingtime

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R

object WaitingTimeDialogSingletons {
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.il_waiting_time_tos),
            contentDescription = null
        )
    }
}
