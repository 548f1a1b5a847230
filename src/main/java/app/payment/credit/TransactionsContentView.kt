/*
 * Declares an empty Compose function that draws nothing.
 */
package app.payment.credit

import androidx.compose.runtime.Composable

@Composable
fun TransactionsContentView() {
}
