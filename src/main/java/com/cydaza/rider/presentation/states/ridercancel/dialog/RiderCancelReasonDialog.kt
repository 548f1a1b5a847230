/*
 * Shows a bottom sheet that lists cancel reasons for one journey, with a loader until the list
 * arrives. newInstance sets the journey id and callbacks, onAttach binds the presenter, and
 * onViewCreated starts it with the journey id. A tapped reason goes to the presenter, and a
 * selection reported back through onSelectedReason runs the caller's callback. The close button
 * reports the cancel and closes through dismissDialog, which runs onDismiss first.
 */
package com.cydaza.rider.presentation.states.ridercancel.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.ui.StateUI
import app.ui.utils.runOnNextGlobalLayout as setup
import app.lifecycle.PresenterField as Inject
import com.cydaza.rider.navigator.JourneyDialog
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetWithOptions
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

class RiderCancelReasonDialog : BottomSheetWithOptions<RiderCancelReasonUI>(), RiderCancelReasonView, JourneyDialog {
    companion object {
        fun newInstance(
            journeyId: String,
            stateUi: StateUI?,
            onDismiss: () -> Unit,
            onSelectedReason: (RiderCancelReasonUI) -> Unit
        ): RiderCancelReasonDialog {
            val dialog = RiderCancelReasonDialog()
            dialog.journeyId = journeyId
            dialog.stateUi = stateUi
            dialog.onDismiss = onDismiss
            dialog.onSelectedReason = onSelectedReason
            // Back press and taps outside the sheet do not close it.
            dialog.isCancelable = false
            return dialog
        }
    }

    @Inject
    lateinit var presenter: RiderCancelReasonPresenter

    /**
     * onViewCreated reads this, so it must be set before then, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var journeyId: String
    private var stateUi: StateUI? = null
    private var onDismiss: () -> Unit = {}
    private var onSelectedReason: (RiderCancelReasonUI) -> Unit = {}

    override fun getTitleResourceId() = R.string.rider_cancel_reasons_dialog_title

    override fun getSubTitleResourceId() = R.string.rider_cancel_reasons_dialog_subtitle_v2

    override fun getImageResourceId() = null

    override fun getCancelColorResourceId() = R.color.accent_regular

    override fun getCancelTitleResourceId() = R.string.close

    override fun showReasons(reasons: List<RiderCancelReasonUI>) {
        showRiderCancelReasons(reasons)
    }

    override fun dismissDialog() {
        onDismiss.invoke()
        dismiss()
    }

    private fun showRiderCancelReasons(reasons: List<RiderCancelReasonUI>) {
        // The loader stays visible until a reason list is shown.
        requireView().findViewById<ProgressBar>(R.id.loader)!!.hide()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.show()
        // Peek height and views are set after the next layout pass, once the shown list has been
        // measured.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.setup {
            resetDialogPeekHeight()
            setupViews()
        }
        adapter.setItems(reasons)
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Overwrites the field with the cast basePresenter, so a presenter of another type throws
        // ClassCastException here.
        presenter = basePresenter as RiderCancelReasonPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start(journeyId)

        setOnCancelButtonListener {
            // The presenter hears of the cancel before onDismiss runs and the sheet closes.
            presenter.cancelReason(journeyId)
            dismissDialog()
        }
    }

    override fun onListItemClick(item: RiderCancelReasonUI) {
        presenter.selectedReason(item, journeyId)
    }

    override fun onSelectedReason(selectedReason: RiderCancelReasonUI) {
        // The callback property shares this function's name, so it is invoked explicitly
        onSelectedReason.invoke(selectedReason)
        // Unlike dismissDialog, this path closes without running onDismiss.
        dismiss()
    }
}
