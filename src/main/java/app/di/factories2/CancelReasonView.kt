/*
 * Lets the presenter hand loaded reasons to the screen and confirm a submitted one.
 */
package app.di.factories2

import app.ui.base.StatefulView
import rider.cancelreason.RiderCancelReason

interface CancelReasonView : StatefulView {
    fun showReasons(reasons: List<RiderCancelReason>)

    fun onReasonSelected(selectedReasonId: String)
}
