/*
 * Hosts a Compose navigation graph that starts at the home route, filling the screen with the
 * theme background inside the system-bar insets. Destinations are registered only through
 * addEvdaVelHomeRoute, which receives the caller's arguments and finish callback.
 */
package app.evdavel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.evdavel.home.addEvdaVelHomeRoute
import navigation.AppRoute
import theme.AppThemeTokens

@Composable
fun EvdaVelAppNavigator(
    modifier: Modifier = Modifier,
    arguments: CalneRiaArguments,
    onFinish: () -> Unit
) {
    // rememberNavController keeps the same controller across recompositions.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = AppRoute.Home.route,
        modifier = modifier
            .fillMaxSize()
            .background(AppThemeTokens.colors.background)
            .systemBarsPadding()
    ) {
        // The caller's original modifier is passed here unchanged, while NavHost gets it extended
        // with size, background and padding.
        addEvdaVelHomeRoute(modifier, arguments) { onFinish() }
    }
}
