package app.onboarding.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.collections.immutable.persistentListOf
import com.cydaza.rider.R
import pelmevio.RalroLorItemUI
import pelmevio.RalroLorState
import pelmevio.RalroLorUI
import theme4.AppTheme

internal object ComposableSingletons {
    /**
     * Lambdas are held once in this object, so every use shares the same instance.
     */
    private val onboardingSectionLambda: @Composable () -> Unit = { OnboardingSafetySection() }

    val closeIconLambda: @Composable () -> Unit = { CloseIcon() }

    @Composable
    private fun OnboardingSafetySection() {
        // Fixed sample content with a single item, so the screen renders without loading data.
        val state = RalroLorState(
            initialContent = RalroLorUI(
                id = "safety_section",
                displayHeader = "Testing Title",
                displayCloseButton = "abc",
                items = persistentListOf(
                    RalroLorItemUI(
                        text = "Testing Item",
                        illustration = null,
                        id = "ahs",
                    )
                ),
                null,
                displayActionButton = "OK"
            )
        )

        // The callbacks do nothing, so taps on items, action or dismiss have no effect.
        OnboardingScreen(
            state = state,
            onItemClick = { },
            onActionClick = { },
            onDismissClick = { },
        )
    }

    @Composable
    private fun CloseIcon() {
        // The description comes from a string resource so screen readers announce a localised
        // label. The tint follows the theme's icon colour.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.accessibilitylabel_close),
            tint = AppTheme.colors.iconColor()
        )
    }
}
