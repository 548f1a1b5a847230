/*
 * Shows a non-cancelable bottom sheet of safety options and sends each option click and the cancel
 * button to the injected presenter. The presenter is read from basePresenter in onAttach, so the
 * listeners set later rely on it. The presenter drives the view through RenveNoView: it supplies
 * the option list, asks for the authorities confirmation or a share, or closes the sheet. Closing
 * dismisses the sheet and then runs the callback given to the factory.
 */
package com.cydaza.rider.presentation.renveno

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import app.ui.utils.runOnNextGlobalLayout as afterLayout
import com.cydaza.rider.injection.InjectPresenter
import com.cydaza.rider.navigator.DialogMarker
import com.cydaza.rider.presentation.customviews.options_bottom_sheet.BottomSheetWithOptions
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.shareText
import com.cydaza.rider.presentation.utils.visible

class RenveNoDialog :
    BottomSheetWithOptions<RenveNoOption>(),
    RenveNoView,
    DialogMarker {

    @InjectPresenter
    lateinit var presenter: RenveNoPresenter

    private var onDismiss: () -> Unit = {}

    companion object {

        /**
         * Because isCancelable is false, back presses and outside touches do not close the sheet.
         * Closing goes through closeScreen, which also runs onDismiss.
         */
        fun getRenveNoInstance(onDismiss: () -> Unit = {}) = RenveNoDialog()
            .apply {
                this.onDismiss = onDismiss
                isCancelable = false
            }
    }

    //region RenveNoView

    override fun setActions(renveNoOptions: List<RenveNoOption>) {
        // requireView throws if no view exists, so this must only be called between onViewCreated
        // and view destruction; the non-null assertions throw if the layout lacks these ids.
        val loader = requireView().findViewById<ProgressBar>(ViewIds.loader)!!
        loader.gone()
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!
        recyclerView.visible()
        // The peek height is reset only after the list has laid out, because the sheet's height
        // depends on how many rows the new items produce.
        recyclerView.afterLayout {
            resetDialogPeekHeight()
            setupViews()
        }

        adapter.setItems(renveNoOptions)
        adapter.notifyDataSetChanged()
    }

    override fun getTitleResourceId(): Int? = R.string.safety_kit_title

    override fun getSubTitleResourceId(): Int? = R.string.safety_kit_description

    override fun getImageResourceId(): Int? = R.drawable.il_attention_safety

    override fun getCancelTitleResourceId(): Int? = R.string.safety_kit_close

    override fun getCancelColorResourceId(): Int? = R.color.decoration_moradul_regular

    override fun showConnectAuthoritiesDialog() {
        context?.let {
            MessageDialog(
                context = it,
                image = R.drawable.ic_connect_authorities,
                title = TextWrapper(R.string.safety_kit_connect_authorities_dialog_title),
                message = TextWrapper(R.string.safety_kit_connect_authorities_dialog_description),
                primaryButton = TextWrapper(R.string.safety_kit_connect_authorities_dialog_button_accept),
                secondaryButton = TextWrapper(R.string.safety_kit_connect_authorities_dialog_button_cancel),
                primaryButtonColor = R.color.accent_regular,
                onPrimaryButtonClicked = {
                    presenter.onConnectAuthoritiesAccepted()
                    it.dismiss()
                },
                onSecondaryButtonClicked = {
                    it.dismiss()
                }
            ).show()
        }
        // Runs right after show(), so the sheet closes and onDismiss fires while the message
        // dialog is still open, before the user answers. It also runs when context is null and no
        // dialog is shown.
        closeScreen()
    }

    override fun shareJourney(title: TextWrapper, subtitle: String) {
        activity?.let { it.shareText(title.resolve(it), subtitle) }
    }

    override fun closeScreen() {
        dismiss()
        // Runs after every closeScreen call, including those from the presenter, so the caller
        // always hears about the close.
        onDismiss.invoke()
    }
    //endregion

    //region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if basePresenter is not a RenveNoPresenter.
        presenter = basePresenter as RenveNoPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnCancelButtonListener { presenter.onCancelClicked() }
    }

    //endregion

    //region ListDialog

    override fun onListItemClick(item: RenveNoOption) {
        // CallEmergency and CallPolice both go to the same presenter method.
        when (item) {
            is RenveNoOption.CallEmergency -> presenter.onEmergencyCallClicked()
            is RenveNoOption.CallPolice -> presenter.onEmergencyCallClicked()
            is RenveNoOption.ShareJourney -> presenter.onShareJourneyClicked()
            is RenveNoOption.ConnectAuthorities -> presenter.onConnectAuthoritiesClicked()
            is RenveNoOption.SafetyTips -> presenter.onSafetyTipsClicked()
        }
    }

    //endregion
}
