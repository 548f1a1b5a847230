/*
 * Lays out a scrollable column of journey modules under an overlaid smart box, and paints the
 * background only below a fixed top offset. The smart box's measured height drives
 * contentTopPadding, a state that both the column's top padding and the reported scroll offsets
 * read. The type of the last module marked critical is kept as derived state. When the container
 * reports the bottom of that module, onFloatValue receives the offset plus the padding and 44 dp
 * in pixels. Smart box height and bid changes go straight to the caller's callbacks.
 */
package app.hire2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.compose.modifiers.onSizeChangedDistinct
import journey2.AdEvent
import journey2.JourneyModuleContainer
import journey4.BidState
import journey4.JourneySmartBox
import theme4.AppThemeAccess

@Composable
fun SearchingScreen(
    modifier: Modifier = Modifier,
    state: SearchingViewState,
    scrollState: ScrollState = rememberScrollState(),
    topOffset: Dp = 80.dp,
    onIntValue: (Int) -> Unit = {},
    onFloatValue: (Float) -> Unit = {},
    onJourneyContentEvent: (AdEvent) -> Unit,
    onSmartBoxEvent: (BidState) -> Unit,
) {
    val density = LocalDensity.current
    val backgroundColor = AppThemeAccess.colors.background
    // Starts at 0 dp until the smart box is first measured; each write recomposes the container
    // with the new top padding.
    val contentTopPadding = remember { mutableStateOf(0.dp) }
    // Rebuilt whenever the modules list instance changes; yields the type of the last critical
    // module, or null when there is none.
    val currentModuleState = remember(state.journeyContentState.modules) {
        derivedStateOf { findLastAvailableName(state) }
    }
    // Reading the derived value here subscribes this composition, so the lambda is recreated when
    // the tracked module changes; scrollToModule still reads the state again at call time.
    val onModuleScroll = remember(currentModuleName(currentModuleState)) {
        { moduleName: String, offset: Float ->
            scrollToModule(
                onScroll = onFloatValue,
                density = density,
                state = currentModuleState,
                contentTopPadding = contentTopPadding,
                moduleName = moduleName,
                offset = offset
            )
        }
    }
    // The smart box is declared after the column, so it draws on top of the scrolling content at
    // the top start corner.
    Box(
        modifier
            .fillMaxSize()
            .drawBehind { drawBehindRect(backgroundColor, topOffset, this) },
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(topOffset))
            // The Spacer pushes the container down by topOffset, and the container's own top
            // padding adds whatever part of the smart box reaches below that offset.
            JourneyModuleContainer(
                modifier = Modifier.verticalScroll(scrollState),
                values = PaddingValues(top = contentTopPadding.value),
                modules = state.journeyContentState.modules,
                onModuleBottom = onModuleScroll,
                onJourneyContentEvent = onJourneyContentEvent,
            )
        }
        JourneySmartBox(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .onSizeChangedDistinct { size ->
                    updateSpacerWidth(
                        contentTopPadding = contentTopPadding,
                        density = density,
                        topOffset = topOffset,
                        size = size
                    )
                },
            state = state.journeySmartBoxState,
            onHeightChanged = onIntValue,
            onBidChanged = onSmartBoxEvent
        )
    }
}

// Pads the content by the part of the smart box height that reaches below the top offset.
private fun updateSpacerWidth(
    contentTopPadding: MutableState<Dp>,
    density: Density,
    topOffset: Dp,
    size: IntSize
) {
    // Worked example: with a 120 dp smart box and an 80 dp offset the padding becomes 40 dp, while
    // a 60 dp box gives -20 dp, which is clamped to 0.
    contentTopPadding.value = (with(density) { size.height.toDp() } - topOffset)
        .coerceAtLeast(0.dp)
}

private fun currentModuleName(state: State<String?>) = state.value

/**
 * Scans from the end of the list, so with several critical modules only the last one counts; an
 * empty list gives null.
 */
private fun findLastAvailableName(
    state: SearchingViewState,
) = state.journeyContentState.modules.findLast { it.critical }?.type

private fun scrollToModule(
    onScroll: (Float) -> Unit,
    density: Density,
    state: State<String?>,
    contentTopPadding: MutableState<Dp>,
    moduleName: String,
    offset: Float
) {
    // Reports for any other module are ignored, and a null current name never matches because
    // moduleName is non-null.
    if (moduleName == currentModuleName(state)) {
        // Worked example at density 2: an offset of 300 px, a padding of 40 dp (80 px) and 44 dp
        // (88 px) send 468 to onScroll.
        onScroll(
            offset +
                    (with(density) { contentTopPadding.value.roundToPx() } +
                    density.run { 44.dp.toPx() })
        )
    }
}

private fun drawBehindRect(
    backgroundColor: Color,
    topOffset: Dp,
    drawScope: DrawScope
) = with(drawScope) {
    // Fills the full width from y = topOffset down to the bottom, leaving the band above topOffset
    // unpainted.
    drawRect(
        color = backgroundColor,
        topLeft = Offset(0f, topOffset.toPx()),
        size = size.copy(height = size.height - topOffset.toPx())
    )
}
