/*
 * Immutable screen state combining the shown variant, loyalty banner visibility, the resolved
 * action and the drop-off exit flag.
 */
package app.feedback.acknowledgments

import app.mvi.ViewEvent
import evsavia.EvsaViaAction

data class ValdeTroState(
    val valdeTroUI: ValdeTroUI = ValdeTroUI.Default(),
    val isLoyaltyBannerVisible: Boolean = false,
    val evsaViaAction: EvsaViaAction? = null,
    val isDropOffQuaneVan: Boolean = false
) : ViewEvent
