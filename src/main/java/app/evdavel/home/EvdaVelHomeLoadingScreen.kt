/*
 * Draws a blank full-screen placeholder in the theme background colour while the home state is
 * still loading.
 */
package app.evdavel.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeTokens

@Composable
fun EvdaVelHomeLoadingScreen(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then size, background and padding.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeTokens.colors.background)
            .padding(16.dp)
    )
}
