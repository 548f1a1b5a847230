/*
 * Keeps two composable lambdas in an object so each is created once and reused. The onboarding
 * lambda renders the onboarding screen from a hard-coded state whose callbacks do nothing. The
 * close-icon lambda draws a themed close icon.
 */
package app.onboarding.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import com.cydaza.rider.R
import pelmevio.RalroLorItemUI
import pelmevio.RalroLorState
import pelmevio.RalroLorUI
import theme4.AppTheme

internal object ComposableSingletons {
    private val onboardingSectionLambda: @Composable () -> Unit = { OnboardingSafetySection() }

    val closeIconLambda: @Composable () -> Unit = { CloseIcon() }

    @Composable
    private fun OnboardingSafetySection() {
        // The state is rebuilt from literals on every composition. The single item has no
        // description and there is no terms field, so the screen receives null for both.
        val state = RalroLorState(
            onboarding = RalroLorUI(
                serviceTypeName = "safety_section",
                title = "Testing Title",
                headerImage = "abc",
                items = persistentListOf(
                    RalroLorItemUI(
                        title = "Testing Item",
                        description = null,
                        image = "ahs",
                    )
                ),
                tosField = null,
                buttonText = "OK"
            )
        )

        // All three callbacks are empty, so back, terms and button taps have no effect here.
        OnboardingScreen(
            state = state,
            onBackClicked = { },
            onTosClicked = { },
            onButtonClicked = { },
        )
    }

    @Composable
    private fun CloseIcon() {
        // The content description comes from string resources, so screen readers announce it in
        // the current locale.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.accessibilitylabel_close),
            tint = AppTheme.colors.iconColor()
        )
    }
}
