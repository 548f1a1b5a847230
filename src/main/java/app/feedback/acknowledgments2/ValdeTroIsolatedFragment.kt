/*
 * Shows a bottom sheet that renders the feedback acknowledgment from a presenter's Compose state.
 * newInstance stores the action's arguments in the bundle under a fixed key. onAttach gets the
 * presenter and passes it those arguments, read back from the bundle. onPreSetup sets the Compose
 * content, which reads the presenter's state and sends button taps back to it. The presenter
 * answers through close, which dismisses the sheet.
 */
package app.feedback.acknowledgments2

import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import app.binding.ViewComposeBinding
import app.feedback.acknowledgments.ValdeTroArguments
import app.feedback.acknowledgments.toArguments
import app.lifecycle.PresenterField
import app.ui.base.BaseBottomSheetFragment
import com.cydaza.rider.R
import valdetro.ValdeTroIsolatedDialog
import evsavia.EvsaViaAction
import theme4.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class ValdeTroIsolatedFragment : BaseBottomSheetFragment(), ValdeTroView {

    override fun getLayoutResId(): Int = R.layout.view_compose
    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    @PresenterField
    lateinit var presenter: ValdeTroIsolatedPresenter

    override fun onPreSetup() {
        super.onPreSetup()
        binding.composeView.setContent {
            CydazaTheme(isDarkSystemTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // Reading the MutableState value during composition makes the dialog recompose
                // whenever applyArguments replaces it.
                val uiState = presenter.uiState.value
                // The loyalty banner is always hidden here, so its click handler does nothing.
                ValdeTroIsolatedDialog(
                    valdeTroUI = uiState,
                    onActionClick = presenter::onActionTapped,
                    isLoyaltyBannerVisible = false,
                    onLoyaltyBannerClick = {}
                )
            }
        }
    }

    fun getFeedbackArguments(): ValdeTroArguments? {
        return arguments?.run {
            // API 33 and above use the typed overload. Older versions use the untyped call with a
            // safe cast. Either way the result is null if the key is missing or holds another
            // type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("feedback_acknowledgments_arguments", ValdeTroArguments::class.java)
            } else {
                getSerializable("feedback_acknowledgments_arguments") as? ValdeTroArguments
            }
        }
    }

    override fun close() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if getPresenter returns any other presenter type.
        presenter = getPresenter() as ValdeTroIsolatedPresenter
        // A null result still gives the presenter a valid state, because it falls back to a
        // disabled action.
        presenter.applyArguments(getFeedbackArguments())
    }

    companion object {
        fun newInstance(evsaViaAction: EvsaViaAction): ValdeTroIsolatedFragment {
            return ValdeTroIsolatedFragment().apply {
                // This key must match the one read in getFeedbackArguments.
                arguments = bundleOf(
                    "feedback_acknowledgments_arguments" to evsaViaAction.toArguments()
                )
            }
        }
    }
}
