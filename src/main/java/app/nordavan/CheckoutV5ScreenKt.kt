/*
 * Builds the checkout screen: a toolbar, a divider, a scrollable column of visual modules with an
 * optional floating button, and a bottom bar holding a product summary and the primary button.
 * CheckoutV5Screen reads everything from one CheckoutV5State and creates a single ScrollState. It
 * hands that ScrollState to CheckoutContent and also reads it to color the divider and to decide
 * whether the primary button is enabled. Module events and button clicks leave only through the
 * callback parameters, so the screen keeps no state beyond scroll position and remembered values.
 */
package app.nordavan

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import app.checkout.components.CheckoutBottomBar
import app.checkout.components.CheckoutToolbar
import app.checkout.components.CheckoutVisualModule
import app.checkout.components.ProductSummary
import com.cydaza.design.system.modifiers.brandShadow
import com.cydaza.rider.R
import disclaimer.Disclaimer
import divider.RiderDivider
import kotlinx.coroutines.launch
import theme3.CydazaThemeAccess

@Composable
@Suppress(
"LongMethod",
"ComplexMethod",
"MagicNumber",
)
/**
 * The Box stacks its children, so the floating button is drawn over the bottom of the scrolling
 * column and takes no layout space from it. When isScrollEnabled is false, the user cannot drag
 * the column, but scrollState is still read and driven from outside.
 */
fun CheckoutContent(
    modifier: Modifier = Modifier,
    modules: SnapshotStateList<CheckoutVisualModule>,
    isEnabled: Boolean,
    isScrollEnabled: Boolean,
    scrollState: ScrollState,
    onModuleEvent: (CheckoutVisualModule.Event) -> Unit,
    showFloatingButton: Boolean = false,
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState, isScrollEnabled)
                .padding(PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // key() ties each module's composition state to module.key(), so remembered state
            // follows a module when the list is reordered or items are inserted, rather than
            // staying with its position.
            modules.fastForEach { module ->
                key(module.key()) {
                    // Every module receives the same isEnabled flag and the same event callback,
                    // so all modules are enabled or disabled together.
                    module.assembleComposable(Modifier, isEnabled, onModuleEvent)
                }
            }
        }

        // The scope belongs to this composition, so a scroll animation still running when the
        // content leaves is cancelled.
        val scope = rememberCoroutineScope()
        AnimatedVisibility(
            visible = showFloatingButton,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            FloatingPaymentMethodButton(
                modifier = Modifier
                    .testTag("cv5_payment_floating_button")
                    .padding(bottom = 16.dp),
                onClick = {
                    scope.launch {
                        // maxValue is the largest scroll offset, so this animates the column all
                        // the way to its last module.
                        scrollState.animateScrollTo(scrollState.maxValue)
                    }
                },
            )
        }
    }
}

@Composable
@Suppress(
"LongMethod",
)
/**
 * Stateless apart from scroll: every flag comes from state, and the caller is expected to supply a
 * new state to change the screen.
 */
internal fun CheckoutV5Screen(
    modifier: Modifier = Modifier,
    state: CheckoutV5State,
    onBackClick: () -> Unit,
    onReserveButtonClick: () -> Unit,
    onRouteClick: () -> Unit = {},
    onPrimaryButtonClick: (CheckoutV5State.PrimaryAction) -> Unit,
    onSummaryClick: () -> Unit = {},
    onModuleEvent: (CheckoutVisualModule.Event) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar, including back, is disabled while the primary action is loading.
        CheckoutToolbar(
            modifier = Modifier.fillMaxWidth(),
            subtitle = state.toolbarSubtitle,
            showRouteButton = state.showRouteButton,
            enabled = !state.primaryActionLoading,
            onBackClick = onBackClick,
            onRouteButtonClick = onRouteClick,
        )

        // This one ScrollState drives the column and is read by the divider and by
        // isPrimaryEnabled below.
        val scrollState = rememberScrollState()

        val dividerColor = CydazaThemeAccess.colors.divider

        // The divider only becomes visible once the content has been scrolled down.
        val dividerColorState: State<Color> = remember(dividerColor) {
            // derivedStateOf makes the divider recompose only when canScrollBackward flips, not on
            // every scroll pixel. The state is rebuilt when the theme's divider color changes.
            derivedStateOf {
                if (scrollState.canScrollBackward) {
                    dividerColor
                } else {
                    Color.Transparent
                }
            }
        }
        RiderDivider(color = dividerColorState.value)

        // weight(1f) gives the content only the height left between the divider and the bottom
        // bar, so the content scrolls inside that space instead of pushing the bar off screen.
        // Modules are disabled while products or the primary action are loading, and scrolling is
        // locked while the map is moving.
        CheckoutContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            modules = state.modules,
            isEnabled = !state.areProductsLoading && !state.primaryActionLoading,
            isScrollEnabled = !state.isMapMoving,
            scrollState = scrollState,
            onModuleEvent = onModuleEvent,
            showFloatingButton = state.showPaymentFloatingButton,
        )

        // The bar is enabled only if refinement is loaded, products are not loading and the
        // waiting-time flag is false. For example, loaded refinement with the flag set still
        // disables it. isPrimaryEnabled is a lambda, so canScrollForward is read when the bar
        // calls it. The primary button therefore enables only once the user reaches the bottom, or
        // at once if the content fits without scrolling. The click lambda is remembered and
        // rebuilt only when primaryAction changes.
        CheckoutBottomBar(
            modifier = Modifier,
            primaryButtonText = state.primaryButtonText,
            isLoading = state.primaryActionLoading,
            isEnabled = state.areRefinementLoaded &&
                !state.areProductsLoading &&
                !state.alreadyNotifyAboutWaitingTimeDialog,
            reservationState = state.reservationState,
            topContent = {
                if (!state.areProductsLoading) {
                    // The summary and disclaimer appear only after products have loaded.
                    ProductSummary(
                        header = {
                            if (state.disclaimer != null) {
                                // The null check above lets disclaimer be used directly, and the
                                // disclaimer is followed by 16dp of space only when it is shown.
                                Disclaimer(
                                    modifier = Modifier.testTag("cv5_disclaimer"),
                                    text = state.disclaimer.text,
                                    style = state.disclaimer.style,
                                )

                                Spacer(Modifier.height(16.dp))
                            }
                        },
                        summary = state.selectedProductSummaryData,
                        isVisible = state.showProductSummary,
                        onTotalInfoClick = onSummaryClick,
                    )
                }
            },
            isPrimaryEnabled = { !scrollState.canScrollForward },
            onPrimaryButtonClick = remember(state.primaryAction) {
                { onPrimaryButtonClick(state.primaryAction) }
            },
            onReserveButtonClick = onReserveButtonClick,
        )
    }
}

@Composable
private fun FloatingPaymentMethodButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shadows = CydazaThemeAccess.shadows.floating
    // Modifier order matters here. The shadow comes before clip so it stays outside the rounded
    // shape. Clip comes before clickable so the ripple is bounded by the corners. The padding is
    // applied last, so it sits inside the background.
    Row(
        modifier = modifier
            .brandShadow(
                shadows = shadows,
                borderRadius = 8.dp,
            ).clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = CydazaThemeAccess.colors.ripple,
                ),
                onClick = onClick,
            ).background(CydazaThemeAccess.colors.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services announce only the text
        // beside it.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_16),
            contentDescription = null,
            tint = CydazaThemeAccess.colors.content,
        )
        Text(
            text = stringResource(R.string.generic_payment_method),
            color = CydazaThemeAccess.colors.content,
            style = CydazaThemeAccess.typography.label,
        )
    }
}
