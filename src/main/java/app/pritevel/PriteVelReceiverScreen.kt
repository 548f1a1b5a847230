/*
 * Renders a full-screen loading view: a box filling the available space in the theme background
 * colour, with a 24 dp circular progress indicator in the primary colour centred in it. It takes
 * no state, so it always looks the same.
 */
package app.pritevel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator
import theme3.CydazaThemeAccess

internal object PriteVelReceiverScreen {

    @Composable
    fun renderScreen(
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier comes first in the chain, so anything it sets applies before
        // fillMaxSize and the background.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(CydazaThemeAccess.colors.background),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = CydazaThemeAccess.colors.primary
            )
        }
    }
}
