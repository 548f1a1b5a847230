/*
 * Shows loyalty benefits for each level as a row of tabs above a horizontal pager, with a footer
 * pinned to the bottom. The tabs and the pager share one pager state, so tapping a tab animates
 * the pager and swiping moves the tab indicator. Each page reports whether its content can still
 * scroll forward, and that flag fades the footer's divider in or out. The footer's measured height
 * is fed back as bottom padding for the pages. The caller learns of page changes after the first
 * one through onLevelSelected.
 */
package loyalty.benefits

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.modifiers.safeDrawingBottomPadding
import app.loyalty.benefits.BenefitLevel
import com.cydaza.rider.R
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import loyalty.ui.BenefitsBlockView
import loyalty.ui.LoyaltyFaqEntryView as ThreadScheduler
import loyalty.ui.loyaltyActionBar
import theme3.AppTheme
import ui.extensions.toDpFloat
import kotlinx.collections.immutable.ImmutableList

@Composable
fun LoyaltyBenefitsPerLevelScreen(
    modifier: Modifier = Modifier,
    state: BenefitsPerLevelState,
    onLevelSelected: (BenefitLevel) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // A new pager state is created whenever the selected tab index changes
    val pagerState = key(state.selectedTabIndex) {
        // initialPage is read only when the state is created, while the page count is taken from
        // state.tabs.
        rememberPagerState(initialPage = state.selectedTabIndex) { state.tabs.count() }
    }
    // True while the current page can still scroll forward. It starts false, so the footer divider
    // stays hidden until a page reports.
    var isDividerVisible by remember { mutableStateOf(false) }
    // Footer height in pixels from the latest layout. It is 0 until the footer is first placed, so
    // pages get no extra bottom padding on the first frame.
    var footerHeight by remember { mutableFloatStateOf(0f) }

    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(Modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
            loyaltyActionBar(
                expanded = true,
                title = stringResource(R.string.loyalty_program_benefits_per_level_screen_title),
                showDivider = false,
                onBackClick = onBack,
            )
            // With an empty tab list, neither the tabs nor the pager are composed, leaving only
            // the action bar and the footer.
            if (state.tabs.isNotEmpty()) {
                // The full-width divider is drawn first and aligned to the bottom, so it runs
                // beneath the padded tab row and its indicator.
                Box(contentAlignment = Alignment.BottomCenter) {
                    Divider(color = AppTheme.colors.divider)
                    TabsView(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        state = pagerState,
                        tabs = state.tabs,
                    )
                }
                // The footer's pixel height is converted with toDpFloat before use as padding, so
                // page content can scroll clear of the footer that overlaps it.
                Content(
                    state = pagerState,
                    tabs = state.tabs,
                    onPageSelected = { isDividerVisible = it },
                    safePadding = footerHeight.toDpFloat().dp,
                )
            }
        }
        // As a sibling of the Column inside the Box, the footer overlays the bottom of the pager
        // rather than taking height from it.
        Footer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned {
                    // Writing this state recomposes the screen, so Content receives the new
                    // padding.
                    footerHeight = it.size.height.toFloat()
                },
            visible = isDividerVisible,
        )
    }

    // Keyed on state, so a new state object restarts collection and drops its first emission
    // again. A page index outside tabs is ignored rather than reported.
    LaunchedEffect(state) {
        // The first emission is the initial page; only later page changes are reported
        snapshotFlow { pagerState.currentPage }
            .drop(1)
            .collect { index ->
                state.tabs.getOrNull(index)?.let { onLevelSelected(it.level) }
            }
    }
}

@Composable
private fun Content(
    state: PagerState,
    tabs: ImmutableList<BenefitsTab>,
    onPageSelected: (Boolean) -> Unit,
    safePadding: Dp,
) {
    HorizontalPager(
        modifier = Modifier.fillMaxSize(),
        state = state,
        verticalAlignment = Alignment.Top,
    ) { pageIndex ->
        val scrollState = rememberScrollState()
        // derivedStateOf notifies readers only when the boolean flips, not on every change of
        // scroll offset.
        val canScrollForward by remember { derivedStateOf { scrollState.canScrollForward } }

        // The pager can compose neighbouring pages too, but only the page equal to currentPage
        // forwards its flag. Restarting on a page change makes the newly current page report its
        // own state at once, because snapshotFlow emits the current value when collection starts.
        LaunchedEffect(state.currentPage) {
            snapshotFlow { canScrollForward }.collect {
                if (state.currentPage == pageIndex) onPageSelected(it)
            }
        }

        // Indexing tabs by pageIndex relies on the pager's count coming from the same list. The
        // bottom padding adds safePadding so the last content can scroll above the footer.
        BenefitsBlockView(
            state = tabs[pageIndex].content,
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(top = 8.dp, bottom = 8.dp + safePadding),
        )
    }
}

@Composable
private fun TabsView(
    modifier: Modifier = Modifier,
    state: PagerState,
    tabs: ImmutableList<BenefitsTab>,
) {
    // Tab-click animations run in this scope and are cancelled if TabsView leaves composition.
    val scope = rememberCoroutineScope()
    TabRow(
        modifier = modifier,
        selectedTabIndex = state.currentPage,
        backgroundColor = AppTheme.colors.background,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[state.currentPage]),
                color = AppTheme.colors.indicator,
            )
        },
        tabs = {
            tabs.forEachIndexed { index, item ->
                val icon = remember(index) {
                    // Only these three levels get an icon. Any other level shows its title alone.
                    when (item.level) {
                        BenefitLevel.BRONZE -> R.drawable.ic_loyalty_bronze
                        BenefitLevel.SILVER -> R.drawable.ic_loyalty_silver
                        BenefitLevel.GOLD -> R.drawable.ic_loyalty_gold
                        else -> null
                    }
                }
                // Selection and title colour follow the pager's currentPage, so they update during
                // a swipe as well as after a tap.
                Tab(
                    selected = state.currentPage == index,
                    text = {
                        val selected = state.currentPage == index
                        TabTitleView(
                            selected = selected,
                            icon = icon?.let { ImageVector.vectorResource(id = it) },
                            title = item.title,
                        )
                    },
                    onClick = { scope.launch { state.animateScrollToPage(index) } },
                )
            }
        },
    )
}

@Composable
private fun TabTitleView(
    selected: Boolean,
    icon: ImageVector?,
    title: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        icon?.let {
            // A null contentDescription marks the icon as decorative, since the title text carries
            // the meaning.
            Image(modifier = Modifier.size(16.dp), imageVector = it, contentDescription = null)
        }
        Text(
            text = title,
            style = AppTheme.typography.label,
            color = if (selected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
        )
    }
}

@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    visible: Boolean,
) {
    // The alpha animates between 0 and 1, so the divider fades instead of appearing abruptly.
    val footerAlpha by animateFloatAsState(targetValue = if (visible) 1f else 0f, label = "divider alpha")
    // The opaque background hides page content that scrolls underneath the footer.
    Column(modifier.background(AppTheme.colors.background), Arrangement.Top, Alignment.Start) {
        // Alpha set in graphicsLayer changes only drawing. The divider keeps its 1 dp of layout,
        // so the footer height and the pages' padding stay the same as it fades.
        Divider(
            modifier = Modifier.graphicsLayer { alpha = footerAlpha },
            color = AppTheme.colors.divider,
            thickness = 1.dp,
        )
        // The safe-drawing inset and the vertical padding are part of the height measured for
        // footerHeight.
        ThreadScheduler(Modifier.safeDrawingBottomPadding().padding(vertical = 16.dp))
    }
}
