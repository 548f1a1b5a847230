/*
 * Shows an alert whose content comes from a VerticalAlertDialogConfiguration. Factory.create
 * stores the configuration on a new instance. onAttach dismisses the dialog when no configuration
 * is present. onCreate applies the dialog style, and onCreateView returns a ComposeView that wraps
 * VerticalAlertDialogScreen in AppTheme. The screen's dismiss request calls dismiss.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.dialog.VerticalAlertDialogScreen
import com.cydaza.rider.R
import logging3.loggerOf
import theme4.AppTheme

/**
 * A non-cancelable dialog fragment that renders an alert with Compose from its configuration.
 */
class VerticalAlertDialog : AppCompatDialogFragment() {

    /**
     * Kept only in this field, not in the arguments Bundle. A fragment that the system recreates
     * through the no-argument constructor therefore starts with null here, and onAttach handles
     * that case.
     */
    private var configuration: VerticalAlertDialogConfiguration? = null

    companion object Factory {
        val factory: Factory get() = this

        internal fun create(configuration: VerticalAlertDialogConfiguration): VerticalAlertDialog {
            val alertDialogFragment = VerticalAlertDialog().apply {
                this.configuration = configuration
            }
            return alertDialogFragment
        }

        @Composable
        private fun ViewContent(composeView: ComposeView, dialog: VerticalAlertDialog) {
            // The dark theme flag comes from a boolean resource, so it follows whichever resource
            // qualifiers match the current configuration.
            val darkThemeEnabled = composeView.resources.getBoolean(R.bool.dark_theme_enabled)
            AppTheme(darkTheme = darkThemeEnabled) {
                AlertContent(dialog)
            }
        }

        @Composable
        private fun AlertContent(dialog: VerticalAlertDialog) {
            VerticalAlertDialogScreen(
                configuration = dialog.configuration!!,
                onDismissRequest = dialog::dismiss
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (configuration == null) {
            loggerOf(this).log("configuration is null")
            dismissAllowingStateLoss()
        }
        // This runs on both paths. Back presses and outside touches never close the alert, so only
        // the screen's onDismissRequest ends it.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return requireContext().let { context ->
            ComposeView(context).apply {
                // The composition is disposed when the lifecycle of the fragment's view tree is
                // destroyed, not when the ComposeView detaches from the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { ViewContent(this, this@VerticalAlertDialog) }
            }
        }
    }
}
