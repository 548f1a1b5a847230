/*
 * Draws a loyalty screen as a scrolling list: a header, a two-tab row, then items for the selected
 * tab, with a top bar laid over the list. The header's measured height and the list's scroll
 * position feed two derived flags. One switches the top bar's look. The other shows a pinned copy
 * of the tabs under the bar. Both tab rows share one selected-index state, seeded from
 * state.initialTab and reported through onTabChange. Two tooltips, on the progress view and the
 * tab row, are registered in that order with one sequential manager and driven by
 * state.showOnboarding.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel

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
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelState.NextLevelTab
import loyalty.ui.BackButtonType
import loyalty.ui.BenefitsBlockView
import loyalty.ui.loyaltyActionBar
import loyalty.ui.LoyaltyActionTextColor
import loyalty.ui.LoyaltyFaqAndBenefitsEntryView
import loyalty.ui.LoyaltyFaqEntryView
import loyalty.ui.LoyaltyHeroRevampView
import loyalty.nextlevel.AwardedActionState
import loyalty.nextlevel.AwardedActionsState
import loyalty.nextlevel.LoyaltyAwardedActionsView as AwardedActionsView
import loyalty.nextlevel.LoyaltyExtraChallengesView as ChallengesContent
import loyalty.nextlevel.ExtraChallengeState
import loyalty.nextlevel.ExtraChallengesState
import extensions.toPxFloat
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.loyalty.linkaccount.LoyaltyLinkAccountView
import app.loyalty.benefits.BenefitLevel
import app.loyalty.benefits.LoyaltyUiStability
import onboarding.LoyaltyTooltipBodyFirst
import app.loyalty.tooltip.LoyaltyTooltipBodyLast
import app.loyalty2.LoyaltyProgressView
import theme3.CydazaThemeAccess
import app.tooltip.Tooltip
import tooltip.rememberSequentialTooltipManager
import tooltip.sequentialTooltip

/**
 * Stateless apart from the scroll position, measured header height and selected tab it remembers
 * itself; all data comes from state and every user action goes out through the callbacks, which
 * default to no-ops.
 */
@Composable
internal fun LoyaltyNextLevelContentView(
    state: LoyaltyNextLevelState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onBenefitsClick: () -> Unit = {},
    onFaqClick: () -> Unit = {},
    onChallengeClick: (ExtraChallengeState) -> Unit = {},
    onAwardedClick: (AwardedActionState) -> Unit = {},
    onTabChange: (NextLevelTab) -> Unit = {},
    onBenefitClick: (BenefitLevel) -> Unit = {},
    onLinkAccountClick: () -> Unit = {},
) {
    // Both tooltips are remembered so the manager and the sequentialTooltip modifiers keep the
    // same instances across recompositions.
    val progressTooltip = remember { Tooltip() }
    val earnPointsTooltip = remember { Tooltip() }
    // List order sets the onboarding order: progressTooltip is step "1 / 2", earnPointsTooltip is
    // step "2 / 2".
    val onboardingTooltipManager = rememberSequentialTooltipManager(
        tooltips = persistentListOf(
            progressTooltip,
            earnPointsTooltip
        )
    )

    // Keyed on showOnboarding, so this re-runs only when that flag changes, not on every
    // recomposition of the screen.
    LaunchedEffect(state.showOnboarding) {
        if (state.showOnboarding) {
            onboardingTooltipManager.showNext()
        } else {
            onboardingTooltipManager.reset()
        }
    }

    val scrollState = rememberLazyListState()
    // 56.dp is also the TabsView height, so the pinned tabs sit directly under a bar of this
    // height.
    val collapsingTopBarHeight = 56.dp
    // Scroll distance, before the status bar is subtracted, at which the top bar switches to its
    // scrolled look.
    val collapsingTopBarTitleOffset = 161.dp

    // Measured height of the header item, used to know when the tabs reach the top bar
    val headerMeasuredHeight = remember { mutableFloatStateOf(0f) }
    // Remembered without a key, so a later change to state.initialTab does not move the selection.
    // Clicks map the index back through NextLevelTab.entries, so the tab titles must follow the
    // enum's entry order.
    val selectedTabIndex = remember { mutableIntStateOf(state.initialTab.index) }

    // Read on each composition; the derived flags below are re-created when this value changes.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // In Kotlin && binds tighter than ||, so this reads "any later item is first, or item 0 has
    // scrolled past the threshold". For example, if the title offset converts to 322 and the
    // status bar to 48, the flag turns true once item 0 has scrolled 274 or more.
    val isScrolledPastTopBar = remember(statusBarHeight) {
        derivedStateOf {
            scrollState.firstVisibleItemIndex > 0 ||
                scrollState.firstVisibleItemIndex == 0 &&
                scrollState.firstVisibleItemScrollOffset >=
                collapsingTopBarTitleOffset.toPxFloat() - statusBarHeight.toPxFloat()
        }
    }

    // Stays false until the header has been measured, so the pinned tabs never show on the first
    // frame. With a measured height of 1000, a bar of 112 and a status bar of 48, it turns true at
    // an offset of 840. That is where the in-list tabs, which follow the measured Column in the
    // same item, reach the top bar. The state read inside derivedStateOf keeps it current without
    // a remember key.
    val isScrolledPastTabsHeader = remember(statusBarHeight) {
        derivedStateOf {
            headerMeasuredHeight.floatValue > 0f && (
                scrollState.firstVisibleItemIndex > 0 ||
                    scrollState.firstVisibleItemIndex == 0 &&
                    scrollState.firstVisibleItemScrollOffset >=
                    headerMeasuredHeight.floatValue - collapsingTopBarHeight.toPxFloat() -
                    statusBarHeight.toPxFloat()
                )
        }
    }

    // Children are drawn in order, so the Column added after the list is drawn over it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .testTag("loyalty_next_level_screen_scrollable_container")
                .fillMaxWidth(),
            state = scrollState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header Column and the in-list tabs share one item. Only the Column is measured,
            // so the threshold above excludes the tabs' own height.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            // Runs after every layout of the header. Writing the state invalidates
                            // isScrolledPastTabsHeader when the height changes, for example when
                            // text wraps differently.
                            headerMeasuredHeight.floatValue = it.size.height.toFloat()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoyaltyHeroRevampView(loyaltyLevel = state.nextLevel)
                    Text(
                        modifier = Modifier.padding(top = 4.dp, start = 16.dp, end = 16.dp),
                        text = state.title,
                        style = CydazaThemeAccess.typography.titleLarge,
                        color = CydazaThemeAccess.colors.onSurface,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = state.subtitle,
                        modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
                        style = CydazaThemeAccess.typography.labelLarge,
                        color = CydazaThemeAccess.colors.onSurfaceVariant,
                        textAlign = TextAlign.Center
                    )
                    // Hosts onboarding step one. dismissOnClickOutside is false, so the step
                    // closes only through its own controls; the right arrow moves the manager on
                    // to the tab-row tooltip.
                    LoyaltyProgressView(
                        Modifier
                            .testTag("loyalty_next_level_screen_loyalty_progress")
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp)
                            .sequentialTooltip(
                                backgroundColor = CydazaThemeAccess.colors.tooltipBackground,
                                cornerRadius = 16.dp,
                                textStyle = CydazaThemeAccess.typography.labelSmall,
                                contentPadding = PaddingValues(vertical = 8.dp, horizontal = 16.dp),
                                alignment = Alignment.BottomStart,
                                arrowHorizontalAlignment = Alignment.Start,
                                arrowVerticalAlignment = Alignment.Top,
                                text = "1 / 2",
                                content = {
                                    LoyaltyTooltipBodyFirst(
                                        stringResource(R.string.loyalty_next_level_onboarding_I_title),
                                        stringResource(R.string.loyalty_next_level_onboarding_I_description),
                                        onArrowRightPointerClick = {
                                            onboardingTooltipManager.showNext()
                                        }
                                    )
                                },
                                showArrow = true,
                                tooltip = progressTooltip,
                                dismissOnClickOutside = false,
                                testTag = "loyalty_next_level_screen_onboarding_progress_tooltip"
                            ),
                        state.loyaltyProgressViewState,
                        false,
                        onBenefitClick
                    )
                    LoyaltyLinkAccountView(
                        state.linkAccountState,
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        onLinkAccountClick
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The thick divider and the 8.dp spacer around it separate the header from the
                    // tab row.
                    Divider(
                        color = CydazaThemeAccess.colors.sectionDivider,
                        thickness = 8.dp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // In-list copy of the tabs; it also hosts onboarding step two, whose buttons move
                // back to step one or reset the whole sequence. A click stores the index locally
                // before calling onTabChange, so the list switches even if the caller ignores the
                // callback.
                TabsView(
                    modifier = Modifier
                        .testTag("loyalty_next_level_screen_loyalty_tabs")
                        .padding(start = 16.dp, end = 16.dp)
                        .sequentialTooltip(
                            backgroundColor = CydazaThemeAccess.colors.tooltipBackground,
                            cornerRadius = 16.dp,
                            textStyle = CydazaThemeAccess.typography.labelSmall,
                            contentPadding = PaddingValues(vertical = 8.dp, horizontal = 16.dp),
                            alignment = Alignment.BottomEnd,
                            arrowHorizontalAlignment = Alignment.End,
                            arrowVerticalAlignment = Alignment.Top,
                            text = "2 / 2",
                            content = {
                                LoyaltyTooltipBodyLast(
                                    stringResource(R.string.loyalty_next_level_onboarding_II_title),
                                    stringResource(R.string.loyalty_next_level_onboarding_II_description),
                                    onPrevious = {
                                        onboardingTooltipManager.showPrevious()
                                    },
                                    onGotIt = {
                                        onboardingTooltipManager.reset()
                                    }
                                )
                            },
                            showArrow = true,
                            tooltip = earnPointsTooltip,
                            dismissOnClickOutside = false,
                            testTag = "loyalty_next_level_screen_onboarding_earn_points_tooltip"
                        ),
                    selectedTab = selectedTabIndex.intValue,
                    tabs = persistentListOf(
                        stringResource(id = R.string.loyalty_program_benefits_tab),
                        stringResource(id = R.string.loyalty_program_earn_points_tab)
                    ),
                    onTabClick = { newIndex ->
                        selectedTabIndex.intValue = newIndex
                        onTabChange(NextLevelTab.entries[newIndex])
                    }
                )
            }

            // Only the items for the selected index are emitted; an index other than 0 or 1 leaves
            // just the header item.
            when (selectedTabIndex.intValue) {
                // Benefits tab: unblocked benefits always come first, and the items after them
                // depend on whether blocked benefits exist.
                0 -> {
                    item {
                        BenefitsBlockView(
                            state = state.unblockedBenefitsState,
                            modifier = Modifier
                                .testTag(
                                    tag = "loyalty_next_level_screen_unblocked_benefits"
                                )
                        )
                    }

                    // With blocked benefits present, they get their own block with the
                    // all-benefits link, plus a FAQ-only entry. Without them, one combined entry
                    // gives access to both the FAQ and benefits.
                    if (state.blockedBenefitsState != null) {
                        item {
                            BenefitsBlockView(
                                state = state.blockedBenefitsState,
                                modifier = Modifier
                                    .testTag("loyalty_next_level_screen_blocked_benefits"),
                                onAllBenefitsClick = onBenefitsClick
                            )
                        }

                        item {
                            LoyaltyFaqEntryView(
                                modifier = Modifier
                                    .testTag("loyalty_next_level_screen_faq_entry_point")
                                    .padding(horizontal = 16.dp, vertical = 24.dp),
                                onClick = onFaqClick
                            )
                        }
                    } else {
                        item {
                            LoyaltyFaqAndBenefitsEntryView(
                                modifier = Modifier
                                    .testTag("loyalty_current_level_content_faq_and_benefits_entry_point")
                                    .padding(horizontal = 16.dp, vertical = 24.dp),
                                onFaqClick = onFaqClick,
                                onBenefitsClick = onBenefitsClick
                            )
                        }
                    }

                    item {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }

                // Earn-points tab: awarded actions and challenges share one item, followed by the
                // same FAQ entry and bottom spacing as the benefits tab.
                1 -> {
                    item {
                        EarnPointsContent(
                            state = state.awardedActionsState,
                            onAwardedClick = onAwardedClick,
                            challenges = state.extraChallengeState,
                            onChallengeClick = onChallengeClick
                        )
                    }

                    item {
                        LoyaltyFaqEntryView(
                            modifier = Modifier
                                .testTag("loyalty_next_level_screen_faq_entry_point")
                                .padding(horizontal = 16.dp, vertical = 24.dp),
                            onClick = onFaqClick
                        )
                    }

                    item {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }

        // Overlay stacked from the top of the Box: the bar first, then the pinned tabs when they
        // apply.
        Column {
            // showBackButton is forwarded inside CollapsedTopBar as showDivider, so the bar's
            // divider is hidden while the pinned tabs and their own divider are shown. onClose is
            // null, so no title-change handler reaches the action bar.
            CollapsedTopBar(
                backButtonType = BackButtonType.CLOSE,
                isScrolled = isScrolledPastTopBar.value,
                showBackButton = !isScrolledPastTabsHeader.value,
                title = stringResource(id = R.string.loyalty_program_title),
                stability = null,
                onBackClick = onBackClick,
                onClose = null
            )

            // The pinned tabs read and write the same selectedTabIndex as the in-list tabs, so a
            // click on either row keeps both in step and switches the list.
            if (isScrolledPastTabsHeader.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Divider and tabs are both bottom-aligned in the Box; the tabs are drawn
                    // after the divider, so they sit on top of it.
                    Divider(
                        color = CydazaThemeAccess.colors.divider
                    )
                    TabsView(
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        ),
                        selectedTab = selectedTabIndex.intValue,
                        tabs = persistentListOf(
                            stringResource(id = R.string.loyalty_program_benefits_tab),
                            stringResource(id = R.string.loyalty_program_earn_points_tab)
                        )
                    ) {
                        selectedTabIndex.intValue = it
                        onTabChange(NextLevelTab.entries[it])
                    }
                }
            }
        }
    }
}

/**
 * Crossfades over 200 ms, linearly, between two renderings of loyaltyActionBar whose expanded flag
 * equals isScrolled. Both text colours are onSurface, so the title colour stays the same while the
 * rest of the bar changes. The transparent background adds no fill of its own over the list.
 */
@Composable
private fun CollapsedTopBar(
    modifier: Modifier = Modifier,
    backButtonType: BackButtonType,
    isScrolled: Boolean,
    showBackButton: Boolean,
    title: String,
    stability: LoyaltyUiStability?,
    onBackClick: () -> Unit,
    onClose: ((String) -> Unit)?
) {
    Box(modifier = modifier.background(Color.Transparent)) {
        Crossfade(
            targetState = isScrolled,
            modifier = Modifier
                .fillMaxWidth(),
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearEasing
            ),
            label = "collapsedTopBar",
        ) { active ->
            loyaltyActionBar(
                backButtonType = backButtonType,
                expanded = active,
                title = title,
                showDivider = showBackButton,
                stability = stability,
                onBackClick = onBackClick,
                onTitleChange = onClose,
                textColor = LoyaltyActionTextColor(
                    collapsedColor = CydazaThemeAccess.colors.onSurface,
                    expandedColor = CydazaThemeAccess.colors.onSurface,
                )
            )
        }
    }
}

/**
 * Stacks the awarded actions above the extra challenges, each with 24.dp top padding and 16.dp
 * horizontal padding. They are composed as one unit because the caller places this in a single
 * lazy item.
 */
@Composable
private fun EarnPointsContent(
    state: AwardedActionsState,
    onAwardedClick: (AwardedActionState) -> Unit = {},
    challenges: ExtraChallengesState,
    onChallengeClick: (ExtraChallengeState) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AwardedActionsView(
            state = state,
            modifier = Modifier
                .testTag("loyalty_next_level_screen_awarded_actions")
                .padding(top = 24.dp),
            horizontalPadding = 16.dp,
            onClick = onAwardedClick
        )
        ChallengesContent(
            state = challenges,
            modifier = Modifier
                .testTag("loyalty_next_level_screen_extra_challenges")
                .padding(top = 24.dp),
            horizontalPadding = 16.dp,
            onChallengeClick = onChallengeClick,
        )
    }
}

/**
 * Fixes the row at 56.dp to match the top bar height. The indicator indexes tabPositions with
 * selectedTab, so selectedTab must lie within tabs.
 */
@Composable
private fun TabsView(
    modifier: Modifier = Modifier,
    selectedTab: Int,
    tabs: ImmutableList<String>,
    onTabClick: (Int) -> Unit = {}
) {
    TabRow(
        selectedTabIndex = selectedTab,
        modifier = modifier.height(56.dp),
        backgroundColor = CydazaThemeAccess.colors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                color = CydazaThemeAccess.colors.primary
            )
        },
        tabs = {
            tabs.forEachIndexed { index, title ->
                val selected = index == selectedTab
                // Each tab reports its own position, not its title, so callers map it back to a
                // tab themselves; the title gets the same selection test as the tab.
                Tab(
                    selected = selected,
                    onClick = { onTabClick(index) },
                    text = { TabTitleView(index == selectedTab, title) }
                )
            }
        }
    )
}

/**
 * Only the colour depends on selection: onSurface when selected, onSurfaceVariant otherwise.
 */
@Composable
private fun TabTitleView(selected: Boolean, title: String) {
    Text(
        text = title,
        style = CydazaThemeAccess.typography.labelLarge,
        color = if (selected) CydazaThemeAccess.colors.onSurface else CydazaThemeAccess.colors.onSurfaceVariant,
        textAlign = TextAlign.Center
    )
}
