/*
 * Defines a closed set of smart box content variants, each of which renders itself through
 * assembleComposable and reports user actions through a single BidState callback. Auction wraps
 * the auction view and turns a confirmed amount into a BidState.Bid carrying its own currency,
 * step and overlay controller. Carousel, DeterminateProgress, IndeterminateProgress and TextEntry
 * only display content and never call the callback. Callers choose a variant and call
 * assembleComposable from composable code, and every variant except TextEntry wraps its content in
 * a top-start Column tagged for UI tests.
 */
package journey4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.design.buttons.OverlayController
import app.carousel.CarouselElement
import app.carousel.JourneySimpleCarousel
import app.carousel.JourneySimpleCarouselPlaceholder
import progress.IndeterminateProgressIndicator
import progress.ProgressStatus
import progress.SegmentedShinyProgressIndicator
import theme3.ThemeAccess
import ui.auction.AuctionModuleView
import ui.smartbox.SimpleTextEntry
import ui.smartbox.TextEntryData

/**
 * Being sealed, a when over these variants can be exhaustive without an else branch.
 */
sealed class JourneySmartBoxModule {

    /**
     * The caller's modifier goes on the outer container of each variant, and onEvent is invoked
     * only by Auction, so passing a no-op callback is harmless for the rest.
     */
    @Composable
    abstract fun assembleComposable(modifier: Modifier = Modifier, onEvent: (BidState) -> Unit)

    /**
     * The value field seeds the auction view's starting amount, while minValue and maxValue bound
     * it and step sets the increment, all passed straight through without checks here.
     */
    data class Auction(
        val step: Long,
        val value: Long,
        val minValue: Long,
        val maxValue: Long,
        val currency: String,
        val enabled: Boolean,
        val loading: Boolean,
        val overlayState: OverlayController
    ) : JourneySmartBoxModule() {

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (BidState) -> Unit) {
            Column(
                modifier = modifier.testTag("js_smart_box_auction"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Always hands the latest callback to the auction view across recompositions
                val onNewValue by rememberUpdatedState { bidValue: Long ->
                    onEvent(BidState.Bid(bidValue, currency, step, overlayState))
                }
                // Confirming an amount such as 500 runs the remembered lambda, which emits
                // BidState.Bid(500, currency, step, overlayState) using this instance's fields.
                AuctionModuleView(
                    step = step,
                    initialAmount = value,
                    minAmount = minValue,
                    maxAmount = maxValue,
                    currency = currency,
                    isEnabled = enabled,
                    isLoading = loading,
                    overlayController = overlayState,
                    onConfirmAmount = onNewValue
                )
            }
        }
    }

    /**
     * A null carouselItem, the default, renders a placeholder instead of a carousel.
     */
    data class Carousel(
        val carouselItem: CarouselElement? = null
    ) : JourneySmartBoxModule() {

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (BidState) -> Unit) {
            Column(
                modifier = modifier.testTag("js_smart_box_carousel"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The smart cast on carouselItem works because it is a val of this data class.
                if (carouselItem != null) {
                    JourneySimpleCarousel(
                        modifier = Modifier
                            .testTag("js_smart_box_carousel_item"),
                        item = carouselItem,
                        backgroundColor = Color.Transparent
                    )
                } else {
                    JourneySimpleCarouselPlaceholder(
                        modifier = Modifier
                            .testTag("js_smart_box_carousel_placeholder")
                            .fillMaxWidth()
                            .height(48.dp),
                        backgroundColor = ThemeAccess.colors.accent()
                            .copy(alpha = 0.6f)
                    )
                }
            }
        }
    }


    /**
     * The list is handed to the segmented indicator as its completion states, and the default
     * shows three EMPTY segments.
     */
    data class DeterminateProgress(
        val progressStates: kotlinx.collections.immutable.ImmutableList<ProgressStatus> = kotlinx.collections.immutable.persistentListOf(
            ProgressStatus.EMPTY,
            ProgressStatus.EMPTY,
            ProgressStatus.EMPTY
        )
    ) : JourneySmartBoxModule() {

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (BidState) -> Unit) {
            Column(
                modifier = modifier.testTag("js_smart_box_carousel_progress"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Segments are 8 dp tall with 16 dp gaps, using accent for filled progress and
                // accentShadow for the track.
                SegmentedShinyProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    completionsStates = progressStates,
                    progressColor = ThemeAccess.colors.accent(),
                    backgroundColor = ThemeAccess.colors.accentShadow(),
                    height = 8.dp,
                    spacing = 16.dp
                )
            }
        }
    }

    /**
     * It holds no state, so a single shared instance serves every use.
     */
    data object IndeterminateProgress : JourneySmartBoxModule() {

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (BidState) -> Unit) {
            Column(
                modifier = modifier.testTag("js_smart_box_indeterminate_progress"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IndeterminateProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeAccess.colors.accent(),
                    trackColor = ThemeAccess.colors.accentShadow(),
                    height = 8.dp
                )
            }
        }
    }

    /**
     * The content is delegated entirely to SimpleTextEntry with the given data.
     */
    data class TextEntry(
        val data: TextEntryData
    ) : JourneySmartBoxModule() {

        @Composable
        override fun assembleComposable(modifier: Modifier, onEvent: (BidState) -> Unit) {
            // The modifier is passed directly, so unlike the other variants there is no wrapping
            // Column or test tag, and onEvent is ignored.
            SimpleTextEntry(modifier, data)
        }

    }

}
