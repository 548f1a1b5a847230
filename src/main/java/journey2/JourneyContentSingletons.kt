/*
 * Holds one shared composable that draws a payment summary inside a themed rounded border, for
 * reuse wherever a PaymentSummaryState is shown.
 */
package journey2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import payment4.PaymentSummaryState
import payment4.PaymentSummary as paymentSummary
import theme3.ThemeAccess

object JourneyContentSingletons {
    /**
     * Modifier order matters: the first two paddings sit outside the 1dp border as margin, while
     * the last 16dp padding insets the summary inside it.
     */
    val contentLambda: @Composable (PaymentSummaryState) -> Unit = { data ->
        paymentSummary(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .border(
                    width = 1.dp,
                    color = ThemeAccess.colors.borderColor(),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            state = data
        )
    }
}
