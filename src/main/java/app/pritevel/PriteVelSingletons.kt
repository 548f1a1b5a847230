/*
 * Exposes the receiver loading screen as a reusable composable lambda.
 */
package app.pritevel

import androidx.compose.runtime.Composable

internal object PriteVelSingletons {

    val content: @Composable () -> Unit = @Composable {
        PriteVelReceiverScreen.renderScreen()
    }
}
