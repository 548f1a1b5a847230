/*
 * Holds ready-made composable lambdas for two welcome screens, a back icon and a profile-image
 * slot. Each public value is a lazily created lambda that forwards to a private composable, so
 * callers share one instance rather than getting a fresh lambda per use. Both welcome screens
 * build the same fixed three-step state. They differ only in the first constructor flag and in
 * which set of empty handlers they wire to the callbacks. The image slot reads the loader's state
 * flow and switches between the loaded image, a placeholder icon and an empty spacer.
 */
package onboarding.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import image.AsyncImage
import image.ImageLoadState
import image.SubcomposeImageScope

import app.collections.immutable.persistentListOf

import theme3.AppThemeAccess

/**
 * The lazy initializer runs once, on first read, and is synchronized by default. Every later read
 * returns that same lambda object.
 */
val backIconLambda by lazy { @Composable { backIcon() } }
/**
 * Takes the image scope as a parameter so the slot can read that scope's load state each time it
 * is invoked.
 */
val subcomposeImageLambda by lazy { @Composable { scope: SubcomposeImageScope -> subcomposeImage(scope) } }
val welcomeScreenAltLambda by lazy { @Composable { welcomeScreenAlt() } }
val welcomeScreenLambda by lazy { @Composable { welcomeScreen() } }
/**
 * These handlers have empty bodies. Both screens pass them as callbacks, so any click or back
 * press there has no effect.
 */
private fun onTourSkip() {}
private fun onTourBack() {}
private fun onTourClose() {}
private fun onTourDismiss() {}
private fun onTourNotifications() {}
private fun onTourPayment() {}
private fun onTourAccessibility() {}
private fun onWelcomeNotifications() {}
private fun onWelcomePayment() {}
private fun onWelcomeAccessibility() {}
private fun onWelcomeNext() {}
private fun onWelcomeSkip() {}
private fun onWelcomeBack() {}
private fun onWelcomeClose() {}
private fun onWelcomeDismiss() {}
private fun onTourNext() {}
/**
 * Renders the welcome screen with the first flag set to true and fixed steps. Only the first step
 * has its first boolean set and only the third has its second; all three end with an empty string.
 */
@Composable
private fun welcomeScreen() {
    NewUserOnboardingWelcomeScreen(
        state =
            NewUserOnboardingWelcomeState(
                true,
                userName = "Ana",
                steps = persistentListOf(
                    NewUserOnboardingWelcomeStep(
                        R.drawable.ic_bell,
                        "Activar las notificaciones",
                        "¡Listo!",
                        true,
                        false,
                        ""
                    ),
                    NewUserOnboardingWelcomeStep(
                        R.drawable.ic_cart_add,
                        "Añadir un método de pago",
                        "Podrás añadirlo más tarde",
                        false,
                        false,
                        ""
                    ),
                    NewUserOnboardingWelcomeStep(
                        R.drawable.ic_settings,
                        "Configurar preferencias de accesibilidad",
                        "Personaliza tu experiencia en Movira",
                        false,
                        true,
                        ""
                    )
                ),
            ),
        onNotificationsClick =
            ::onWelcomeNotifications,
        onPaymentClick =
            ::onWelcomePayment,
        onAccessibilityClick =
            ::onWelcomeAccessibility,
        onNextClick =
            ::onWelcomeNext,
        onSkipClick =
            ::onWelcomeSkip,
        onBackPress =
            ::onWelcomeBack,
        onClosePress =
            ::onWelcomeClose,
        onBackWithConfirmation =
            ::onWelcomeDismiss
    )
}
/**
 * Draws the close drawable, announces it to accessibility services with the back label, and tints
 * it with the current theme's icon colour.
 */
@Composable
private fun backIcon() {
    Icon(
        painter =
            painterResource(R.drawable.ic_close),
        contentDescription =
            stringResource(R.string.accessibilitylabel_back),
        tint =
            AppThemeAccess.getColors().iconTint()
    )
}
@Composable
private fun subcomposeImage(scope: SubcomposeImageScope) {
    // collectAsState subscribes to the loader's flow, and reading its value here recomposes this
    // function on each emission, so the shown branch follows the load progress. Success shows the
    // image, EmptyState shows a placeholder, and any other state leaves a blank area.
    when(currentImageState(scope.loadState().stateFlow().collectAsState())) {
        is ImageLoadState.ImageState.Success ->
            AsyncImage(scope)
        is ImageLoadState.ImageState.EmptyState ->
            Box(
                modifier =
                    Modifier.fillMaxSize(),
                contentAlignment =
                    Alignment.Center
            ) {
                // The placeholder icon is 48 dp and centred in a box that fills the slot. Its null
                // content description keeps it out of accessibility announcements.
                Icon(
                    painter =
                        painterResource(R.drawable.ic_profile),
                    contentDescription =
                        null,
                    modifier =
                        Modifier.size(48.dp),
                    tint =
                        AppThemeAccess.getColors().placeholderIconTint()
                )
            }
        else ->
            Spacer(with(scope) { Modifier.matchParentSize() })
    }
}
/**
 * Called during composition, so reading the value registers the dependency that triggers
 * recomposition.
 */
private fun currentImageState(state: State<ImageLoadState.ImageState>) =
    state.value
/**
 * Uses the same steps as the first screen, but sets the first flag to false and routes the
 * callbacks to the tour handlers, which are also empty.
 */
@Composable
private fun welcomeScreenAlt() {
    NewUserOnboardingWelcomeScreen(
        state =
            NewUserOnboardingWelcomeState(
                false,
                userName = "Ana",
                steps = persistentListOf(
                    NewUserOnboardingWelcomeStep(
                        R.drawable.ic_bell,
                        "Activar las notificaciones",
                        "¡Listo!",
                        true,
                        false,
                        ""
                    ),
                    NewUserOnboardingWelcomeStep(
                        R.drawable.ic_cart_add,
                        "Añadir un método de pago",
                        "Podrás añadirlo más tarde",
                        false,
                        false,
                        ""
                    ),
                    NewUserOnboardingWelcomeStep(
                        R.drawable.ic_settings,
                        "Configurar preferencias de accesibilidad",
                        "Personaliza tu experiencia en Movira",
                        false,
                        true,
                        ""
                    )
                ),
            ),
        onNotificationsClick =
            ::onTourNotifications,
        onPaymentClick =
            ::onTourPayment,
        onAccessibilityClick =
            ::onTourAccessibility,
        onNextClick =
            ::onTourNext,
        onSkipClick =
            ::onTourSkip,
        onBackPress =
            ::onTourBack,
        onClosePress =
            ::onTourClose,
        onBackWithConfirmation =
            ::onTourDismiss
    )
}
