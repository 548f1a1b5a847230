/*
 * Shows a price breakdown as a bottom sheet whose content is a Compose screen. The data arrives
 * through the constructor, either directly or through newInstance, and is handed unchanged to
 * PriceBreakdownScreen. onPreSetup registers a show listener that expands the sheet, clears its
 * background and locks dragging before onBottomSheetShown is called, and the screen's close button
 * dismisses the dialog.
 */
package app.rating.pricebreakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import theme3.AppTheme

internal class PriceBreakdownDialog(
    private val breakdownData: PriceBreakdownData
) : BaseBottomSheetFragment() {

    /**
     * Left at 0 because the content view is built in onCreateView as a ComposeView rather than
     * supplied as a layout resource.
     */
    override var layoutRes: Int = 0

    override fun getLayoutResId(): Int = layoutRes

    override fun onPreSetup() {
        super.onPreSetup()
        // The show listener can only be registered if the dialog already exists when onPreSetup
        // runs, because setupBottomSheet reaches it through dialog?.
        setupBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it goes
            // away with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The dark-mode flag is read from a boolean resource, not from the system setting.
                val isDarkMode = resources.getBoolean(R.bool.dark_theme_enabled)

                AppTheme(darkMode = isDarkMode) {
                    PriceBreakdownScreen(
                        priceBreakdownData = breakdownData,
                        onCloseClicked = ::dismiss
                    )
                }
            }
        }

        return composeView
    }

    private fun setupBottomSheet() {
        // Shows the sheet expanded, transparent and not draggable
        dialog?.setOnShowListener {
            // design_bottom_sheet is the Material container that wraps the fragment's content
            // inside the bottom sheet dialog.
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.apply {
                background = null
                // STATE_EXPANDED opens the sheet fully at once, fit-to-contents sizes it to the
                // Compose content, and disabling drag stops the user from swiping it away, which
                // leaves the close button.
                BottomSheetBehavior.from(this).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isFitToContents = true
                    isDraggable = false
                }
            }

            // Called after the behavior has been configured, and still called when the container
            // view is not found.
            onBottomSheetShown()
        }
    }

    companion object {
        /**
         * Passes the data straight to the constructor.
         */
        fun newInstance(breakdownData: PriceBreakdownData): PriceBreakdownDialog =
            PriceBreakdownDialog(breakdownData)
    }
}
