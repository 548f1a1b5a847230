/*
 * Shows a bottom sheet listing five fixed reasons for cancelling a booked vehicle and passes the
 * rider's choice to the presenter. The presenter is taken from the base presenter in onAttach, and
 * the list is filled in onViewCreated, so a tap can only reach the presenter after both have run.
 * The cancel button only dismisses the sheet, while close() also runs the onDismiss callback.
 */
package com.cydaza.movo.presentation.states.booked.cancelreason

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.movo.presentation.states.booked.cancelreason.MovoAskForCancelReasonFragment.CancelReasonItem.CanNotStart
import com.cydaza.movo.presentation.states.booked.cancelreason.MovoAskForCancelReasonFragment.CancelReasonItem.JustTesting
import com.cydaza.movo.presentation.states.booked.cancelreason.MovoAskForCancelReasonFragment.CancelReasonItem.Other
import com.cydaza.movo.presentation.states.booked.cancelreason.MovoAskForCancelReasonFragment.CancelReasonItem.VehicleIsDamaged
import com.cydaza.movo.presentation.states.booked.cancelreason.MovoAskForCancelReasonFragment.CancelReasonItem.VehicleNotFound
import com.cydaza.rider.R
import extensions.exhaustive
import app.ui.utils.runOnNextGlobalLayout as onItemSelected
import com.cydaza.rider.injector.PresenterInjector
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetOptionItem
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetWithOptions
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.visible

/**
 * onDismiss defaults to a no-op and is invoked only from close(), never from the cancel button.
 */
class MovoAskForCancelReasonFragment(var onDismiss: () -> Unit = {}) : BottomSheetWithOptions<MovoAskForCancelReasonFragment.CancelReasonItem>(),
    MovoAskForCancelReasonView {
    // The Nothing? return type means this can only ever return null, so the sheet has no image.
    override fun getImageResourceId(): Nothing? = null
    override fun getTitleResourceId(): Int = R.string.movo_booked_cancel_reasons_dialog_alert_title
    override fun getSubTitleResourceId(): Int = R.string.movo_booked_cancel_reasons_dialog_alert_subtitle

    @PresenterInjector lateinit var presenter: MovoAskForCancelReasonPresenter
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if basePresenter is not a MovoAskForCancelReasonPresenter, and reading
        // presenter before this line throws because it is lateinit.
        presenter = basePresenter as MovoAskForCancelReasonPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() is called directly here, so onDismiss does not run when the rider backs out
        // with the cancel button.
        setOnCancelButtonListener { dismiss() }
        configureCancelReasons()
    }

    private fun configureCancelReasons() {
        // The reasons are a fixed local list set just below, so the loader is hidden and the list
        // is shown straight away.
        requireView().findViewById<ProgressBar>(R.id.loader)!!.gone()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.visible()
        // onItemSelected is an import alias of runOnNextGlobalLayout, so this block runs on the
        // list's next layout pass, not on a tap. It resets the peek height and runs setupViews
        // again so the sheet is sized for the filled list.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.onItemSelected {
            resetDialogPeekHeight()
            setupViews()
        }

        // The order of this list is the order the options appear in the sheet.
        adapter.setItems(listOf(CanNotStart, VehicleIsDamaged, VehicleNotFound, JustTesting, Other))
    }

    override fun onListItemClick(item: CancelReasonItem) {
        // The when is used as an expression, so the compiler rejects it if any CancelReasonItem
        // subclass lacks a branch.
        when (item) {
            is CanNotStart -> presenter.onCanNotStartCar()
            is VehicleIsDamaged -> presenter.onVehicleIsDamaged()
            is VehicleNotFound -> presenter.onVehicleNotFound()
            is JustTesting -> presenter.onJustTesting()
            is Other -> presenter.onOtherReason()
        }.exhaustive
    }

    override fun close() {
        // The callback runs before the sheet is dismissed.
        onDismiss()
        dismiss()
    }

    // Each reason is a singleton that supplies its own button label as a string resource.
    sealed class CancelReasonItem : BottomSheetOptionItem {
        object CanNotStart : CancelReasonItem() {
            override fun toOptionItem() = TextWrapper(R.string.movo_booked_cancel_reasons_dialog_alert_can_not_start_button)
        }

        object VehicleIsDamaged : CancelReasonItem() {
            override fun toOptionItem() = TextWrapper(R.string.movo_booked_cancel_reasons_dialog_alert_damaged_vehicle_button)
        }

        object VehicleNotFound : CancelReasonItem() {
            override fun toOptionItem() = TextWrapper(R.string.movo_booked_cancel_reasons_dialog_alert_vehicle_not_found_button)
        }

        object JustTesting : CancelReasonItem() {
            override fun toOptionItem() = TextWrapper(R.string.movo_booked_cancel_reasons_dialog_alert_testing_button)
        }

        object Other : CancelReasonItem() {
            override fun toOptionItem() = TextWrapper(R.string.movo_booked_cancel_reasons_dialog_alert_other_button)
        }
    }
}
