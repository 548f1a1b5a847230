/*
 * Hosts the new-user onboarding accessibility screen as a Compose view inside a fragment. The view
 * model comes from a factory fetched in onAttach, before the lazy viewModels delegate is first
 * read during composition. ContentBody collects state into accessibilityScreen, forwards clicks to
 * the view model, reports the screen view once per composition, and turns view-model events into
 * an alert dialog.
 */
package app.accessibility2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.dialogs.HorizontalAlertDialog
import app.imageloader.TextWrapper
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.whenResumed
import theme3.CydazaTheme

class NewUserOnboardingAccessibilityFragment : Fragment() {

    /**
     * This is set in onAttach, and reading viewModel before then throws because this lateinit is
     * still unset.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: AccessibilityViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = this.getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Content() }
        }
    }

    @Composable
    fun Content() {
        CydazaTheme {
            ContentBody()
        }
    }

    @Composable
    fun ContentBody() {
        // State is collected only while the lifecycle is at least started, and each new value
        // recomposes the screen.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        viewModel.eventFlow.collectEvents { event ->
            handleDialogAction(event)
        }

        // The Unit key runs onScreenViewed once each time this composition starts, including after the
        // view is recreated.
        LaunchedEffect(Unit) {
            viewModel.onScreenViewed()
        }
        // Skip is wired to onRetryClicked, which calls onNotNowClick, and continue saves through
        // onSave.
        accessibilityScreen(
            state = state,
            onSkipClick = ::onRetryClicked,
            onContinueClick = ::onPrimaryClicked,
            onOptionClick = ::onOptionChanged
        )
    }

    private fun onOptionChanged(option: AccessibilityOptionUi) {
        viewModel.onOptionChanged(option)
    }

    /**
     * Because it is used as an expression, this when must cover every AccessibilityAction, so a
     * new action needs a branch here.
     */
    private fun handleDialogAction(event: AccessibilityAction) = when (event) {
        AccessibilityAction.ShowAccessibilityOptionIsWIP -> showWipAlert()
    }

    private fun onRetryClicked() {
        viewModel.onNotNowClick()
    }

    private fun onPrimaryClicked() {
        viewModel.onSave()
    }

    private fun showWipAlert() {
        // The alert appears only when the host activity exists and is an AppCompatActivity, and
        // otherwise the event is dropped silently.
        activity?.let {
            if (it is AppCompatActivity) {
                whenResumed(it) { activity ->
                    it.runOnUiThread {
                        val dialog = HorizontalAlertDialog.factory.create(
                            HorizontalAlertDialogConfiguration(
                                descriptionText = TextWrapper(
                                    R.string.accessibility_feature_wip_alert_subtitle
                                ),
                                acceptButtonText = TextWrapper(
                                    R.string.accessibility_feature_wip_ok_button
                                )
                            )
                        )

                        // The dialog's class name serves as the fragment manager tag.
                        dialog.show(it.supportFragmentManager, HorizontalAlertDialog::class.java.name)
                    }
                }
            }
        }
    }
}
