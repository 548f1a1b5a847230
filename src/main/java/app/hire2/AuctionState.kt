/*
 * Holds one immutable snapshot of an auction control: value with step, bounds and currency,
 * display flags, an overlay controller, and loading progress and delay.
 */
package app.hire2

import app.design.buttons.OverlayController

data class AuctionState(
    val step: Long,
    val value: Long,
    val minValue: Long,
    val maxValue: Long,
    val currency: String,
    val enabled: Boolean = false,
    val loading: Boolean = false,
    val highlight: Boolean = true,
    val overlayState: OverlayController,
    val isOpenAuctionDetails: Boolean = false,
    val loadingProgress: Long = 0L,
    val loadingDelay: Long = 0L
)
