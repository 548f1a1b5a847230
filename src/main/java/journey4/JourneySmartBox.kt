/*
 * Renders a rounded card, at least 104.dp tall, that stacks two non-scrolling lazy lists from
 * JourneySmartBoxState: primary modules on the background color, then secondary modules on the
 * secondary background. Each module builds its own composable through assembleComposable and sends
 * its BidState events straight to onBidChanged. The card's height in pixels goes to
 * onHeightChanged twice over: once from the first layout bounds, then at the end of every
 * content-size animation. A LookaheadScope wraps the column so both lists can animate their bounds
 * between layouts.
 */
package journey4

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.onLayoutRectChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.unit.dp
import theme3.AppTheme

@OptIn(ExperimentalComposeUiApi::class, ExperimentalSharedTransitionApi::class)
@Composable
public fun JourneySmartBox(
    modifier: Modifier = Modifier,
    state: JourneySmartBoxState,
    onHeightChanged: (heightDelta: Int) -> Unit = {},
    onBidChanged: (BidState) -> Unit = {}
) {
    // Kept as updated state so the layout and animation lambdas, captured once, still call the
    // newest onHeightChanged.
    val currentHeightChanged by rememberUpdatedState(onHeightChanged)
    // Zero means no height has been reported yet; the first report sets it, and nothing writes it
    // again.
    var currentHeight by remember { mutableIntStateOf(0) }
    // Reports the first measured height only; later changes come from animateContentSize.
    val relativeBoundsCallback by rememberUpdatedState<(RelativeLayoutBounds) -> Unit> {
        // For example, if the first bounds are 300 px tall, 300 is stored and reported, and a
        // later 420 px report is skipped here.
        if (currentHeight == 0) {
            currentHeight = it.height
            currentHeightChanged(it.height)
        }
    }

    // animateBounds on both lists needs this lookahead scope to animate each list's bounds from
    // its old layout to its new one.
    LookaheadScope {
        // animateContentSize calls its listener when a size animation ends, and the listener
        // reports the final height in pixels; onLayoutRectChanged comes first so the earliest
        // bounds are reported too.
        Column(
            modifier = modifier
                .testTag("js_smart_box_view")
                .clip(shape = RoundedCornerShape(size = 16.dp))
                .fillMaxWidth()
                .heightIn(min = 104.dp)
                .onLayoutRectChanged(
                    callback = relativeBoundsCallback
                ).animateContentSize { _, finalSize ->
                    currentHeightChanged(finalSize.height)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Scrolling is off, so this list acts as a fixed block of modules rather than a scroll
            // area.
            LazyColumn(
                modifier = Modifier
                    .testTag("js_smart_box_primary_modules")
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.background)
                    .animateBounds(lookaheadScope = this@LookaheadScope),
                contentPadding = PaddingValues(all = 16.dp),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                horizontalAlignment = Alignment.Start,
                flingBehavior = ScrollableDefaults.flingBehavior(),
                userScrollEnabled = false
            ) {
                // Items are keyed by the module's runtime class, so each class may appear only
                // once in this list; a repeated key makes the lazy list throw, and the stable key
                // lets animateItem animate inserts, removals and moves.
                state.primaryModules.let { modules ->
                    val numberOfModule = modules.size
                    // contentType also uses the class, so only modules of the same class reuse
                    // each other's compositions.
                    items(
                        count = numberOfModule,
                        key = { modules[it].javaClass },
                        contentType = { modules[it].javaClass },
                        itemContent = { index ->
                            val currentModule = modules[index]
                            currentModule.assembleComposable(
                                modifier = Modifier.animateItem(),
                                onEvent = onBidChanged
                            )
                        }
                    )
                }
            }

            // Padding drops to 0.dp when there are no secondary modules, so an empty list adds no
            // padded band under the primary list; otherwise it gets 16.dp on all sides.
            LazyColumn(
                modifier = Modifier
                    .testTag("js_smart_box_secondary_modules")
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.secondaryBackground)
                    .animateBounds(lookaheadScope = this@LookaheadScope),
                contentPadding = PaddingValues(
                    if (state.secondaryModules.isEmpty()) 0.dp else 16.dp
                ),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                horizontalAlignment = Alignment.Start,
                flingBehavior = ScrollableDefaults.flingBehavior(),
                userScrollEnabled = false
            ) {
                // Keys only need to be unique within this list, so a class may appear in both
                // lists.
                state.secondaryModules.let { modules ->
                    val numberOfModule = modules.size
                    items(
                        count = numberOfModule,
                        key = { modules[it].javaClass },
                        contentType = { modules[it].javaClass },
                        itemContent = { index ->
                            val currentModule = modules[index]
                            currentModule.assembleComposable(
                                modifier = Modifier.animateItem(),
                                onEvent = onBidChanged
                            )
                        }
                    )
                }
            }
        }
    }
}
