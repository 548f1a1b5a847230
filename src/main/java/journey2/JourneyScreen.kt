/*
 * Renders a journey screen as a fixed header above a vertically scrolling column of modules. Each
 * module draws itself, with a divider after it unless it is the last module or hides its divider.
 * When the last module flagged critical is placed, it reports its bottom edge, plus the spacing of
 * the module that follows it, in pixels through onModuleOffset.
 */
package journey2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.cydaza.rider.modifiers.onPlaced
import divider.RiderDivider
import journey.header.JourneyScreenHeader
import theme3.CydazaThemeAccess

@Suppress("LongParameterList")
@Composable
fun JourneyScreen(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    screenState: JourneyScreenState,
    scrollState: ScrollState = rememberScrollState(),
    onEvent: (JourneyEvent) -> Unit,
    onModuleOffset: (Float) -> Unit = {},
) {
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CydazaThemeAccess.colors.background),
    ) {
        JourneyScreenHeader(
            modifier = Modifier.testTag("js_header_view"),
            header = screenState.header,
        )

        // The padding comes after verticalScroll, so it pads the scrolled content rather than the
        // viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(values),
        ) {
            // Label of the last critical module, if any
            val activeModuleName by remember(screenState.modules) {
                // This is recomputed only when the modules list changes. It is null when no module
                // is critical, and then no offset is ever reported.
                derivedStateOf { getActiveModuleName(screenState) }
            }

            // Get the spacing for the current module state
            val nextItemSpacing by remember(screenState.modules) {
                // For example, with modules [A critical, B height 40] the last critical index is
                // 0, so this is B's 40. If nothing is critical, or the last critical module is the
                // final one, it is 32.
                derivedStateOf { nextItemSpacing(screenState) }
            }

            val reportModuleOffset = remember(activeModuleName, onModuleOffset, density) {
                { moduleName: String, offset: Float ->
                    if (moduleName == activeModuleName) {
                        // The spacing Int is treated as dp and converted to pixels. A bottom of
                        // 400px with spacing 24 at density 2 reports 400 + 48 = 448.
                        onModuleOffset(offset + (with(density) { nextItemSpacing.toFloat().dp.toPx() }))
                    }
                }
            }

            // Each module gets its own placement callback, remembered per item and per reporting
            // lambda.
            screenState.modules.forEachIndexed { index, item ->
                val onItemPlaced = remember(reportModuleOffset, item) {
                    { coordinates: LayoutCoordinates ->
                        reportItemBottom(reportModuleOffset, item, coordinates)
                    }
                }
                item.assembleComposable(
                    Modifier.onPlaced(onItemPlaced),
                    onEvent,
                )
                // No divider is drawn after the last module, whatever hideDivider says.
                val moreToDisplay = index != screenState.modules.lastIndex
                val shouldDisplayDivider = moreToDisplay && !item.hideDivider
                if (shouldDisplayDivider) {
                    RiderDivider()
                }
            }
        }
    }
}

/**
 * The bottom comes from bounds in root coordinates, so it is measured from the top of the root
 * layout and includes the header above the scrolling column.
 */
private fun reportItemBottom(
    onBottomCalculated: (String, Float) -> Unit,
    item: JourneyItem,
    coordinates: LayoutCoordinates,
) {
    onBottomCalculated(item.label, coordinates.boundsInRoot().bottom)
}

// Height of the module following the last critical one, or 32 by default
private fun nextItemSpacing(screenState: JourneyScreenState): Int = screenState.modules
    .indexOfLast { it.critical }
    .takeIf { it != -1 && it < screenState.modules.size - 1 }
    ?.let { screenState.modules[it + 1].height }
    ?: 32

// Label of the last critical module, if any
private fun getActiveModuleName(screenState: JourneyScreenState): String? = screenState.modules
    .lastOrNull { it.critical }?.label
