/*
 * Serves as the finished screen after a rider cancels. It takes its presenter from the base class
 * and shows CancelReasonDialog when asked. onDone runs whether the dialog is dismissed or a reason
 * is picked. Its view is an empty LinearLayout built in code.
 */
package com.cydaza.rider.presentation.states.ridercancel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.di.factories2.CancelReasonDialog
import app.quanevan.QuaneVan
import app.ridercancel.RiderCancelPresenter
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.base.FinishedFragment

class RiderCancelFragment : FinishedFragment(), RiderCancelView {
    @Inject2 override lateinit var presenter: RiderCancelPresenter
    /**
     * onCreateView is overridden to build the view in code, so no layout resource is given.
     */
    override val layoutRes: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectedPresenter as RiderCancelPresenter
    }

    override fun askCancelReason(state: QuaneVan, onDone: () -> Unit) {
        // The selected reason is ignored here; both callbacks just run onDone, so the caller
        // continues the same way either way.
        CancelReasonDialog.newInstance(state, onDismiss = onDone, onSelectedReason = { onDone() }, isPrevJourney = false)
            .show(childFragmentManager, CancelReasonDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An empty, full-width container with wrap_content height.
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
