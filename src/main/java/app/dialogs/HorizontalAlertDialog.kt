/*
 * Shows an alert dialog in the DialogFragment style, with a Compose screen built from a
 * HorizontalAlertDialogConfiguration that newInstance puts in a field. onAttach dismisses the
 * dialog when no configuration is present and otherwise applies its cancelable flag. Cancelling
 * the dialog calls the configuration's onCancel callback when a configuration exists. The screen
 * receives dismiss as its close action.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialog.HorizontalAlertDialogScreen
import com.cydaza.rider.R
import logging3.loggerOf
import theme3.AppTheme

class HorizontalAlertDialog : AppCompatDialogFragment() {

    private var configuration: HorizontalAlertDialogConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads its style when it builds the dialog, which happens after onCreate,
        // so setting it here takes effect.
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }

    @Composable
    private fun AlertBody() {
        HorizontalAlertDialogScreen(
            onDismiss = ::dismiss,
            configuration = configuration!!,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // On null, dismiss and return early, so cancelability is not applied and onCancel does
        // nothing.
        configuration.also {
            if (it == null) {
                loggerOf(this).log("configuration is null")
                dismissAllowingStateLoss()
                return
            }

            isCancelable = it.cancelable
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This null check is what keeps the !! in onCancelled from throwing.
        if (configuration != null) onCancelled(dialog)
    }

    private fun onCancelled(di: DialogInterface) {
        // Called only when configuration is non-null.
        configuration!!.onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the view tree lifecycle, so it is disposed when the dialog's
        // view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                AlertBody()
            }
        }
    }

    companion object AlertDialogFactory {
        /**
         * Returns the companion itself, so it can be passed around as a factory value.
         */
        val factory: AlertDialogFactory get() = this

        /**
         * Same result as newInstance.
         */
        fun create(config: HorizontalAlertDialogConfiguration): HorizontalAlertDialog = newInstance(config)

        fun newInstance(
            config: HorizontalAlertDialogConfiguration,
        ): HorizontalAlertDialog {
            return HorizontalAlertDialog()
                .apply {
                    configuration = config
                }
        }
    }
}
