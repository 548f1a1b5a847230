/*
 * Shows the stop-confirmation screen and sends every user action to its presenter, which then
 * calls back the view methods here to switch loading state, list hints, show the out-of-area
 * notice and open popups. Clicks wired in setupViews go to presenter methods. The presenter then
 * changes the screen through setEverythingLoading, the hint methods and the popup methods. Both
 * popups are MessageDialogs whose buttons use small listener objects that run a presenter callback
 * and then dismiss the dialog.
 */
package com.cydaza.movo.presentation.states.stopconfirmation

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.cydaza.movo.domain.configuration.MovoHint
import com.cydaza.movo.presentation.states.GenericErrorDialog
import com.cydaza.movo.presentation.states.base.MovoStateFragment
import com.cydaza.rider.R
import com.cydaza.rider.extensions.ThemeUtils
import com.cydaza.rider.extensions.clear
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.utils.ImageLoader
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show
import com.cydaza.rider.presentation.utils.showIf
import com.cydaza.rider.presentation.utils.visible
import kotlinx.android.synthetic.main.fragment_movo_stop_confirmation.*

class MovoStopConfirmationFragment : MovoStateFragment(), MovoStopConfirmationView {

    // Assigned again in onAttach from injectedPresenter, so the value used at runtime is whatever
    // the base class exposes there, cast to this type.
    @Inject2 override lateinit var presenter: MovoStopConfirmationPresenter

    override val layoutRes: Int = R.layout.fragment_movo_stop_confirmation

    override var showDimmingViewAlways: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so the base class does its attach work first. The `as` cast
        // throws ClassCastException if injectedPresenter is a different presenter type.
        this.presenter = this.injectedPresenter as MovoStopConfirmationPresenter
    }

    /*
        CALLBACKS
     */

    override fun setupViews() {
        super.setupViews()

        // These handlers add no logic of their own; they only forward each click to the presenter.
        this.stateHeader.setOnRightIconClickListener { this.presenter.onRightIconClick() }
        this.finishButton.setOnClickListener { this.presenter.onFinishButtonClick() }
        this.pauseButton.setOnClickListener { this.presenter.onPauseButtonClick() }
    }

    override fun interceptOnBackPressed(): Boolean {
        // The presenter is told about every back press, with the current loading flag. The return
        // value is simply the opposite of that flag: for example, while finishing is in progress
        // it is presenter.onBackPressed(true) and false is returned.
        this.presenter.onBackPressed(this.finishButton.isLoading)
        return !this.finishButton.isLoading
    }

    /*
        CUSTOM FUNCTIONS
     */

    override fun setEverythingLoading() {
        // Together with setEverythingNotLoading this toggles all three controls.
        // finishButton.isLoading is also the flag interceptOnBackPressed reads.
        this.stateHeader.findViewById<ImageView>(R.id.rightIcon).hide()
        this.pauseButton.hide()
        this.finishButton.isLoading = true
    }

    override fun setEverythingNotLoading() {
        this.stateHeader.findViewById<ImageView>(R.id.rightIcon).show()
        // Shows pauseButton whatever showPause was last given, so a previous showPause(false) no
        // longer applies after this call.
        this.pauseButton.show()
        this.finishButton.isLoading = false
    }

    override fun showOutOfAreaMessage(tip: TextWrapper) {
        // The tip is resolved with the fragment's current context before the hint container is
        // made visible.
        this.parkDescription.text = tip.getText(this.context)
        this.outOfOperationHint.visible()
    }

    override fun hideOutOfAreaMessage() {
        this.outOfOperationHint.gone()
    }

    override fun removePreviousHints() {
        this.hintList.removeAllViews()
        // After the child views are removed, the lambda given to clear recomputes the stops
        // strategy. It then moves slideUp, if it exists, to futurePositionStrategy.position; with
        // a null slideUp only the strategy update runs.
        this.hintList.clear { this.updateStopsStrategy(); this.slideUp?.position = this.futurePositionStrategy.position }
    }

    override fun addHintView(movoHint: MovoHint) {
        // Throws NullPointerException if the fragment is not attached to an activity.
        val activity = this.activity!!

        // Inflated with no parent, so the root's layout attributes are not applied; hintList gives
        // the view its own default layout params on addView.
        @SuppressLint("InflateParams")
        val rootView = activity.layoutInflater.inflate(R.layout.renderer_movo_advice, null)

        rootView.findViewById<TextView>(R.id.adviseTitle).text = movoHint.title
        rootView.findViewById<TextView>(R.id.adviseDescription).text = movoHint.subtitle
        ImageLoader.load(rootView.findViewById<AppCompatImageView>(R.id.adviseImage), movoHint.iconUrl)

        // Each hint is appended to the end, so hints appear in the order they are added. The
        // presenter must call removePreviousHints first to avoid duplicates.
        this.hintList.addView(rootView)
    }

    override fun showPause(show: Boolean) {
        this.pauseButton.showIf(show)
    }

    override fun showGenericError() {
        // Uses requireContext, which throws IllegalStateException when detached, whereas both
        // popups below skip silently.
        GenericErrorDialog.show(requireContext())
    }

    override fun showOutOfZoneWarningPopup(title: TextWrapper,
                                           description: TextWrapper,
                                           onPositive: () -> Unit,
                                           onNegative: () -> Unit) {
        // With no context, no dialog is shown and neither onPositive nor onNegative ever runs.
        this.context?.let { context ->
            val imageRes = R.drawable.il_movo_out_of_the_zone

            // The title and the confirm button share the negative text color, while the cancel
            // button uses the accent color.
            val titleTextColor = ThemeUtils.getThemeColor(context, R.attr.textFBNegative)

            val mainButtonTitle = TextWrapper(R.string.movo_out_of_zone_popup_confirm_button_title)
            val secondaryButtonTitle = TextWrapper(R.string.movo_out_of_zone_popup_cancel_button_title)

            val mainButtonTextColor = ThemeUtils.getThemeColor(context, R.attr.textFBNegative)
            val secondaryButtonTextColor = ThemeUtils.getThemeColor(context, R.attr.accentRegular)

            // Both listeners get all four arguments, but each keeps only the one callback its
            // button runs.
            val mainButtonListener = OutOfZonePositiveListener(title, description, onPositive, onNegative)
            val secondaryButtonListener = OutOfZoneNegativeListener(title, description, onPositive, onNegative)

            MessageDialog(context,
                    image = imageRes,
                    title = title,
                    titleTextColor = titleTextColor,
                    description = description,
                    mainButtonTitle = mainButtonTitle,
                    secondaryButtonTitle = secondaryButtonTitle,
                    mainButtonListener = mainButtonListener,
                    secondaryButtonListener = secondaryButtonListener,
                    mainButtonTextColor = mainButtonTextColor,
                    secondaryButtonTextColor = secondaryButtonTextColor
            ).show()
        }
    }

    // icon is passed straight through as the dialog image resource. Every text comes from fixed
    // string resources, and the secondary button, labelled with the chat-contact string, runs
    // onNegative.
    override fun showOutOfZoneBlockingPopup(icon: Int,
                                           onPositive: () -> Unit,
                                           onNegative: () -> Unit) {
        this.context?.let { context ->
            val title = TextWrapper(R.string.movo_finish_out_of_zone_not_allowed_popup_title)
            val description = TextWrapper(R.string.movo_finish_out_of_zone_not_allowed_popup_subtitle)
            val mainButtonTitle = TextWrapper(R.string.movo_finish_out_of_zone_not_allowed_popup_button_title)
            val secondaryButtonTitle = TextWrapper(R.string.chat_contact_button)

            val mainButtonTextColor = ThemeUtils.getThemeColor(context, R.attr.textAction)
            val secondaryButtonTextColor = ThemeUtils.getThemeColor(context, R.attr.textFBNegative)

            val mainButtonListener = NotAllowedPositiveListener(onPositive)
            val secondaryButtonListener = NotAllowedNegativeListener(onNegative)

            MessageDialog(context,
                    image = icon,
                    title = title,
                    description = description,
                    mainButtonTitle = mainButtonTitle,
                    secondaryButtonTitle = secondaryButtonTitle,
                    mainButtonListener = mainButtonListener,
                    secondaryButtonListener = secondaryButtonListener,
                    mainButtonTextColor = mainButtonTextColor,
                    secondaryButtonTextColor = secondaryButtonTextColor
            ).show()
        }
    }

    /*
        PRIVATE CLASSES
     */

    private class NotAllowedPositiveListener(private val onPositive: () -> Unit)
        : Function1<MessageDialog, Unit> {

        /**
         * The callback runs before dismiss, so if it throws, the dialog stays open.
         */
        private fun invokeAndDismiss(dialog: MessageDialog) {
            this.onPositive()
            dialog.dismiss()
        }

        override fun invoke(dialog: MessageDialog) {
            this.invokeAndDismiss(dialog)
        }
    }

    // Mirrors NotAllowedPositiveListener, for the secondary button.
    private class NotAllowedNegativeListener(private val onNegative: () -> Unit)
        : Function1<MessageDialog, Unit> {

        private fun invokeAndDismiss(dialog: MessageDialog) {
            this.onNegative()
            dialog.dismiss()
        }

        override fun invoke(dialog: MessageDialog) {
            this.invokeAndDismiss(dialog)
        }
    }

    // Only onPositive is stored; the other constructor arguments are accepted and dropped.
    private class OutOfZonePositiveListener(@Suppress("UNUSED_PARAMETER") title: TextWrapper,
                                            @Suppress("UNUSED_PARAMETER") description: TextWrapper,
                                            private val onPositive: () -> Unit,
                                            @Suppress("UNUSED_PARAMETER") onNegative: () -> Unit)
        : Function1<MessageDialog, Unit> {

        private fun invokeAndDismiss(dialog: MessageDialog) {
            this.onPositive()
            dialog.dismiss()
        }

        override fun invoke(dialog: MessageDialog) {
            this.invokeAndDismiss(dialog)
        }
    }

    // Declared with the function type (MessageDialog) -> Unit, which is the same type as
    // Function1<MessageDialog, Unit> used by the other listeners. Only onNegative is kept.
    private class OutOfZoneNegativeListener(@Suppress("UNUSED_PARAMETER") title: TextWrapper,
                                            @Suppress("UNUSED_PARAMETER") description: TextWrapper,
                                            @Suppress("UNUSED_PARAMETER") onPositive: () -> Unit,
                                            private val onNegative: () -> Unit)
        : (MessageDialog) -> Unit {

        private fun invokeAndDismiss(dialog: MessageDialog) {
            // As with the other listeners, the callback runs first and dismiss second.
            this.onNegative()
            dialog.dismiss()
        }

        override fun invoke(dialog: MessageDialog) {
            this.invokeAndDismiss(dialog)
        }
    }
}
