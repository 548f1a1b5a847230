/*
 * Hosts an input bottom sheet whose title, button text and fields come from a configurator the
 * presenter passes to show. When the add button is pressed, the typed texts, keyed by Int, go back
 * through the presenter's callback, while close and cancel events from the sheet reach the
 * presenter as separate calls. setLoading, showError and setOnDismissListener all act on the sheet
 * created in show, so show must have run first.
 */
package com.cydaza.rider.presentation.inputbottomsheet

import android.os.Bundle
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.lifecycle.PresenterField as LifecycleBound
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.customviews.input_bottom_sheet.InputBottomSheet
import com.cydaza.rider.presentation.customviews.input_bottom_sheet.InputBottomSheet.InputBottomSheetListener
import com.cydaza.rider.presentation.utils.TextError
import com.google.firebase.perf.metrics.AppStartTrace
import javax.inject.Inject

class InputBottomSheetActivity : BaseActivity(), InputBottomSheetListener, InputBottomSheetView {

    val injector: InputBottomSheetInjector = InputBottomSheetInjector(this)

    @Inject
    @LifecycleBound
    lateinit var presenter: InputBottomSheetPresenter
    /**
     * Set only by show; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var inputBottomSheet: InputBottomSheet

    override val layoutId: Int
        get() = R.layout.activity_input_bottom_sheet

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.cydaza.rider.presentation.inputbottomsheet.InputBottomSheetActivity")
        // Injection precedes super.onCreate so presenter is set before base-class creation runs.
        RiderApplication.component.inject(this, injector)
        super.onCreate(savedInstanceState)
    }

    override fun show(inputBottomSheetConfigurator: InputBottomSheetConfigurator, onAddButtonClicked: (fieldsText: Map<Int, String>) -> Unit) {
        inputBottomSheet = InputBottomSheet.create(
                supportFragmentManager,
                inputBottomSheetConfigurator.getTitleRes(),
                inputBottomSheetConfigurator.getButtonTextRes(),
                onAddButtonClicked = { _, fieldTexts -> onAddButtonClicked(fieldTexts) },
                fields = inputBottomSheetConfigurator.getFields(),
                listener = this
        )
    }

    override fun onSheetShown(sheet: InputBottomSheet) {
    }

    override fun onSheetClosed(sheet: InputBottomSheet) {
        // Closing and cancelling are reported as distinct presenter events.
        presenter.onCloseClicked()
    }

    override fun onSheetCancelled(sheet: InputBottomSheet) {
        presenter.onCancelClicked()
    }

    override fun setOnDismissListener(onDismissed: () -> Unit) {
        inputBottomSheet.setOnDismissListener(onDismissed)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            inputBottomSheet.startLoading()
        } else {
            inputBottomSheet.stopLoading()
        }
    }

    override fun showError(error: TextError) {
        // The error text is resolved against baseContext, and the first argument is passed as
        // null.
        inputBottomSheet.setError(null, error.getText(this.baseContext))
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.cydaza.rider.presentation.inputbottomsheet.InputBottomSheetActivity")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.cydaza.rider.presentation.inputbottomsheet.InputBottomSheetActivity")
        super.onStart()
    }
}
