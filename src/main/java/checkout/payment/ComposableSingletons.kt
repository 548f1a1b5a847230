/*
 * Holds single shared instances of composable lambdas that draw nothing.
 */
package checkout.payment

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val emptyContent: @Composable () -> Unit = {}
    val emptySecondaryContent: @Composable () -> Unit = {}
}
