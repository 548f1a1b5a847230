/*
 * Holds one shared composable lambda that only renders DiscountPlaceholder.
 */
package vouchers2

import androidx.compose.runtime.Composable
import app.vouchers.DiscountPlaceholder

internal object VouchersListSingletons {
    @JvmField
    val `lambda-1` = @Composable {
        DiscountPlaceholder()
    }
}
