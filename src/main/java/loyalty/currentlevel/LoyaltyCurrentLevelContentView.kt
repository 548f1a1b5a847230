/*
 * Builds the loyalty current-level screen as a Box with four layers drawn in order: a scrolling
 * list, a top bar that crossfades when the list scrolls past a threshold, a next-level entry point
 * pinned to the bottom over the list, and an optional confetti burst. The entry point reports its
 * measured height into shared float state, and the list's last spacer reads that state so the
 * final items can scroll clear of the overlay. A two-step onboarding tour is driven by a
 * sequential tooltip manager: the state's showOnboarding flag starts or resets it, and each
 * tooltip's buttons advance or reset it.
 */
package loyalty.currentlevel

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.loyalty.benefits.BenefitEntry
import loyalty.ui.BackButtonType
import loyalty.ui.BenefitsBlockView
import loyalty.ui.loyaltyActionBar
import loyalty.ui.LoyaltyActionTextColor
import loyalty.ui.LoyaltyFaqEntryView
import loyalty.ui.LoyaltyHeroRevampView
import confetti.ConfettiConfig
import confetti.ConfettiDefaults
import confetti.ConfettiView
import confetti.rememberConfettiState
import ui.extensions.toDpFloat
import extensions.toPxFloat
import kotlinx.collections.immutable.persistentListOf
import app.design.modifiers.safeDrawingBottomPadding
import onboarding.LoyaltyTooltipBody
import app.loyalty.tooltip.LoyaltyTooltipBodyLast
import theme.AppTheme
import app.tooltip.Tooltip
import app.tooltip.rememberSequentialTooltipManager
import tooltips.tooltip

import com.cydaza.rider.R

/**
 * Stateless screen content: everything shown comes from state, and every user action goes out
 * through the callbacks, which default to no-ops.
 */
@Composable
fun LoyaltyCurrentLevelContentView(
    state: LoyaltyCurrentLevelState,
    modifier: Modifier = Modifier,
    onBenefitClick: (BenefitEntry) -> Unit = {},
    onBackClick: () -> Unit = {},
    onFaqClick: () -> Unit = {},
    onNextLevelClick: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    // Scroll distance of the first item after which the top bar collapses
    val collapseThreshold = 161.dp
    // Height in pixels of the bottom entry point, written from its onGloballyPositioned callback
    // and read by the list's last spacer. It starts at 0, so until the first layout pass that
    // spacer holds only 16dp plus the bottom inset.
    val nextLevelEntryHeight = remember { mutableFloatStateOf(0f) }
    // Top safe-drawing inset, used to lower the collapse threshold so the bar collapses when the
    // hero content reaches the inset edge rather than the screen top.
    val topPadding = WindowInsets.safeDrawing.only(WindowInsetsSides.Top)
        .asPaddingValues(LocalDensity.current).calculateTopPadding()
    // Keyed on topPadding so the derived state is rebuilt with the new inset when it changes.
    // derivedStateOf lets scroll changes recompose readers only when the Boolean flips. For
    // example, if toPxFloat converts at density 2 with a 24dp inset, the bar collapses once the
    // first item scrolls 274px ((161 - 24) * 2), or whenever any later item is first visible.
    val isCollapsed = remember(topPadding) {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemIndex == 0 &&
                listState.firstVisibleItemScrollOffset >= collapseThreshold.toPxFloat() - topPadding.toPxFloat()
        }
    }
    // Two tooltip handles, remembered so the same instances stay registered with the manager and
    // attached to their anchors across recompositions.
    val firstTooltip = remember { Tooltip() }
    val secondTooltip = remember { Tooltip() }
    val tooltipManager = rememberSequentialTooltipManager(persistentListOf(firstTooltip, secondTooltip))
    // Callbacks are remembered without keys, so their identity stays stable and the tooltip
    // content lambdas that capture them keep the same values. The second tooltip's forward and
    // previous actions both call reset, which ends the tour.
    val onFirstTooltipNext: () -> Unit = remember { { tooltipManager.showNext() } }
    val onSecondTooltipForward: () -> Unit = remember { { tooltipManager.reset() } }
    val onTooltipsDismiss: () -> Unit = remember { { tooltipManager.reset() } }

    // Reruns only when showOnboarding changes. True starts the tour at its first step through
    // showNext, and false resets the manager, so turning the flag off hides any open step.
    LaunchedEffect(state.showOnboarding) {
        if (state.showOnboarding) {
            tooltipManager.showNext()
        } else {
            tooltipManager.reset()
        }
    }

    // Children of this Box stack in declaration order, so the top bar, the entry point and the
    // confetti each draw above the list.
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.testTag("loyalty_current_level_content_scrollable_container").fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header item: hero, title and subtitle. The subtitle anchors the first onboarding
            // step ("1 / 2"), and with dismissOnClickOutside false the tour can only be advanced
            // from the tooltip body.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LoyaltyHeroRevampView(
                        loyaltyLevel = state.level,
                    )

                    Text(
                        text = state.title,
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline,
                    )
                    Text(
                        text = state.subtitle,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .tooltip(
                                stepText = "1 / 2",
                                tooltip = firstTooltip,
                                backgroundColor = AppTheme.colors.surfaceInverse,
                                cornerRadius = 16.dp,
                                textStyle = AppTheme.typography.caption,
                                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                                anchorAlignment = Alignment.TopStart,
                                horizontalAlignment = Alignment.Start,
                                verticalAlignment = Alignment.Bottom,
                                showArrow = true,
                                dismissOnClickOutside = false,
                                testTag = "loyalty_current_level_content_onboarding_title_tooltip",
                                content = {
                                    LoyaltyTooltipBody(
                                        title = stringResource(R.string.loyalty_current_level_onboarding_I_title),
                                        description = stringResource(R.string.loyalty_current_level_onboarding_I_description),
                                        onClick = onFirstTooltipNext,
                                    )
                                },
                            ),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                    Spacer(Modifier.height(24.dp))
                }
            }
            // The featured block and its trailing 16dp spacer sit in the same branch, so an empty
            // featured list leaves no extra gap above the benefits block.
            if (state.featuredBenefitsState.benefits.size > 0) {
                item {
                    FeaturedBenefitsView(
                        state = state.featuredBenefitsState,
                        modifier = Modifier.testTag("loyalty_current_level_content_featured_benefits"),
                        horizontalPadding = 16.dp,
                        onClick = onBenefitClick,
                    )
                }
                item { Spacer(Modifier.height(16.dp)) }
            }
            item {
                BenefitsBlockView(
                    state = state.benefitsState,
                    modifier = Modifier.testTag("loyalty_current_level_content_benefits"),
                    onBenefitSelected = onBenefitClick,
                )
            }
            item {
                LoyaltyFaqEntryView(
                    modifier = Modifier.testTag("loyalty_current_level_content_faq_entry_point").padding(horizontal = 16.dp, vertical = 32.dp),
                    onClick = onFaqClick,
                )
            }
            item {
                Spacer(Modifier.height(16.dp))
            }
            // The measured height is converted back to dp and added to 16dp and the bottom inset.
            // Those two terms are added because onGloballyPositioned sits inside padding(16.dp)
            // and safeDrawingBottomPadding in the chain, so the reported size leaves them out. For
            // example, 200px at density 2 gives 100dp + 16dp + a 24dp inset = 140dp.
            item {
                // Leaves room for the next level entry point drawn over the list
                Spacer(
                    Modifier.height(
                        nextLevelEntryHeight.floatValue.toDpFloat().dp + 16.dp +
                            WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
                                .asPaddingValues().calculateBottomPadding()
                    )
                )
            }
        }

        // Placed after the list so it draws on top. It gets only the derived Boolean, so scrolling
        // recomposes it only when the collapsed state flips.
        CollapsedTopBar(
            backButtonType = BackButtonType.BACK,
            isCollapsed = isCollapsed.value,
            title = stringResource(R.string.loyalty_program_title),
            onBackClick = onBackClick,
        )

        // The weighted spacer takes all free height, which pushes the entry point to the bottom of
        // the screen, above the list rather than inside it.
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(Modifier.weight(1f))
            // The entry point anchors the second onboarding step ("2 / 2"). Because the height
            // callback is innermost in the modifier chain, it measures the view itself, and each
            // change rewrites nextLevelEntryHeight, which recomposes the list's last spacer.
            NextLevelEntryPointView(
                state = state.entryPointState,
                modifier = Modifier
                    .padding(16.dp)
                    .tooltip(
                        stepText = "2 / 2",
                        tooltip = secondTooltip,
                        backgroundColor = AppTheme.colors.surfaceInverse,
                        cornerRadius = 16.dp,
                        textStyle = AppTheme.typography.caption,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                        anchorAlignment = Alignment.BottomStart,
                        horizontalAlignment = Alignment.Start,
                        verticalAlignment = Alignment.Top,
                        showArrow = true,
                        dismissOnClickOutside = false,
                        testTag = "loyalty_current_level_content_onboarding_next_level_tooltip",
                        content = {
                            LoyaltyTooltipBodyLast(
                                title = stringResource(R.string.loyalty_current_level_onboarding_II_title),
                                description = stringResource(R.string.loyalty_current_level_onboarding_II_description),
                                onGotIt = onSecondTooltipForward,
                                onPrevious = onTooltipsDismiss,
                            )
                        },
                    )
                    .testTag("loyalty_current_level_content_next_level_entry_point")
                    .safeDrawingBottomPadding()
                    .onGloballyPositioned { coordinates ->
                        nextLevelEntryHeight.floatValue = coordinates.size.height.toFloat()
                    },
                onClick = onNextLevelClick,
            )
        }

        // The confetti state is remembered inside this branch, so it is discarded when
        // showConfetti turns false and created again the next time it turns true.
        if (state.showConfetti) {
            ConfettiView(
                modifier = Modifier.fillMaxSize(),
                state = rememberConfettiState(
                    configs = ConfettiDefaults.createBurst(10f, 300L, ConfettiConfig.Emitter.Max),
                    delay = 500L,
                ),
            )
        }
    }
}

/**
 * Draws the loyalty action bar inside a 200ms linear Crossfade keyed on isCollapsed. It passes the
 * crossfade's current value as expanded, so during the transition the old and new bars are both
 * drawn, fading between them. Both text colors are textPrimary, so the title color is the same in
 * either state, and the transparent background lets the list show through behind the bar.
 */
@Composable
fun CollapsedTopBar(
    modifier: Modifier = Modifier,
    backButtonType: BackButtonType,
    isCollapsed: Boolean,
    title: String,
    onBackClick: () -> Unit,
) {
    Box(modifier = modifier.background(Color.Transparent)) {
        Crossfade(
            targetState = isCollapsed,
            modifier = Modifier.fillMaxWidth(),
            animationSpec = tween(durationMillis = 200, easing = LinearEasing),
            label = "collapsedTopBar",
        ) { collapsed ->
            loyaltyActionBar(
                backButtonType = backButtonType,
                expanded = collapsed,
                title = title,
                textColor = LoyaltyActionTextColor(AppTheme.colors.textPrimary, AppTheme.colors.textPrimary),
                onBackClick = onBackClick,
            )
        }
    }
}
