/*
 * Shows a bottom sheet whose content is a Compose screen built from a
 * BottomSheetDialogConfiguration. newInstance sets that configuration in a field, not in the
 * arguments, so an instance made any other way, such as one the framework recreates with the
 * no-arg constructor, reaches onAttach with null and is dismissed. Before setup, cancelability is
 * read from the configuration and a show listener is attached. When the sheet appears, the
 * listener expands it, removes its background and turns off dragging.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bottomsheet.BottomSheetDialogConfiguration
import app.dialog.FullBottomSheetDialogScreen
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import logging3.loggerOf
import theme3.AppTheme

class FullBottomSheetDialog : BaseBottomSheetFragment() {

    private var themeResId: Int = 0
    private var configuration: BottomSheetDialogConfiguration? = null

    override fun onPreSetup() {
        super.onPreSetup()
        configureDialog()
    }

    override fun getLayoutResId() = themeResId

    fun configureDialog() {
        // With no configuration, the dialog defaults to not cancelable.
        isCancelable = configuration?.dialogCancellable ?: false
        // If dialog is still null at this point, the safe call skips it, no show listener is
        // attached and the sheet is not expanded on show.
        dialog?.setOnShowListener { onDialogShown(it) }
    }

    private fun onDialogShown(di: DialogInterface) {
        // design_bottom_sheet is the Material sheet container. Its behavior is set to expanded,
        // sized to its content and not draggable, so the user cannot swipe it down.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            it.background = null
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
                isDraggable = false
            }
        }

        expandSheet()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (configuration == null) {
            loggerOf(this).log("configuration is null")
            dismissAllowingStateLoss()
        }
    }

    @Composable
    private fun SheetBody() {
        // configuration is read with !!, so composing without one throws; onAttach dismisses
        // instances that lack it. dismiss is passed as the screen's close action.
        FullBottomSheetDialogScreen(
            configuration = configuration!!,
            dismissAction = ::dismiss,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties
        // it to the fragment's view rather than to the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Dark mode follows the dark_theme_enabled boolean resource, not the system setting.
            AppTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                SheetBody()
            }
        }
    }

    companion object BottomSheetFactory {
        /**
         * Returns the companion itself, so callers can keep it as a factory value.
         */
        val factory: BottomSheetFactory get() = this

        /**
         * An alias for newInstance.
         */
        fun create(configuration: BottomSheetDialogConfiguration): FullBottomSheetDialog = newInstance(configuration)

        fun newInstance(
            config: BottomSheetDialogConfiguration,
        ): FullBottomSheetDialog = FullBottomSheetDialog()
            .apply {
                configuration = config
            }
    }
}
