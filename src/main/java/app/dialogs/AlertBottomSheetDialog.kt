/*
 * Hosts a Compose alert inside a bottom sheet fragment. newInstance stores an AlertConfiguration
 * in a field. onAttach uses that field to set whether the sheet can be cancelled, or dismisses the
 * sheet if the field is empty. onCreateView maps the configuration onto
 * VerticalAlertDialogConfiguration inside a ComposeView. onDismiss forwards the end of the sheet
 * to the configuration's own callback. All four steps read the same field, so the sheet only works
 * when it is created through newInstance.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bottomsheet.AlertConfiguration
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialog.VerticalAlertDialogScreen
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging3.loggerOf
import theme4.AppTheme

/**
 * Shows an [AlertConfiguration] in a bottom sheet, drawn as the vertical alert: title, message
 * and the positive button.
 */
class AlertBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Held only in a field, not in the arguments, so it is null after the system recreates the
     * fragment; the sheet then dismisses itself.
     */
    private var configuration: AlertConfiguration? = null

    companion object {
        /**
         * The configuration is assigned right after construction, before the fragment is attached.
         * A sheet created with the bare constructor reaches onAttach with a null field and closes
         * itself.
         */
        fun newInstance(configuration: AlertConfiguration): AlertBottomSheetDialog =
            AlertBottomSheetDialog().apply { this.configuration = configuration }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val configuration = configuration
        // A null configuration means there is nothing to show, so the sheet logs the fact and
        // leaves.
        if (configuration == null) {
            loggerOf(this).log("configuration is null")
            // This uses the state-loss variant because onAttach can run while the host's state is
            // already saved, and a plain dismiss would throw in that case.
            dismissAllowingStateLoss()
            return
        }
        // A cancelable flag of false stops back presses and outside taps from closing the sheet.
        // The early return above skips this line when the configuration is null.
        isCancelable = configuration.cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so the composition is
            // disposed of when the view is destroyed, even if the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // If the configuration is null, the content stays empty. This covers the window
                // between dismissAllowingStateLoss and teardown.
                val alert = configuration ?: return@setContent
                // The dark-theme choice is read from a boolean resource. It therefore follows
                // whichever resource qualifiers are active at the time of composition.
                AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                    // The screen's dismiss request is routed to the fragment's dismiss. That
                    // dismissal then reaches onDismiss below, which runs the configuration's
                    // callback.
                    VerticalAlertDialogScreen(
                        configuration = VerticalAlertDialogConfiguration(
                            titleText = alert.title,
                            descriptionText = alert.message,
                            acceptButtonText = alert.positiveButtonText,
                            onAccept = alert.onPositiveClick,
                        ),
                        onDismissRequest = ::dismiss
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The two safe calls mean nothing runs if the configuration is missing or has no onDismiss
        // callback.
        configuration?.onDismiss?.invoke()
    }
}
