/*
 * Hosts a Compose price-confirmation screen inside a slider and connects it to
 * ConfirmPriceViewModel, whose state is rendered while its one-off effects are turned into marker
 * rendering, PSD2 error dialogs or an error snackbar. Setup runs in lifecycle order: onAttach
 * fetches the factory and observer, onCreate registers the observer, and onViewCreated starts
 * effect and event collection before setting the content. onResume starts the NordaVan flow,
 * isExpandable cancels it, and onDestroy disposes the view model's work. Size changes and route
 * readiness both re-run the slider update after the next layout pass.
 */
package app.confirmprice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.gardafen.AuthChallengeType
import app.alerts.showPsd2CreationError
import app.alerts.showPsd2TimeoutError
import app.imageloader.TextWrapper
import app.journey.SliderScreen
import app.journey3.NordaVan
import app.lifecycle.doOnActivityResume
import app.map.overlay.MarkerType
import app.mvi.collectWhenStarted
import app.observer.FragmentObserver
import app.observer.ObserverComponent
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.ui.utils.runOnNextLayoutChange
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import checkout.events.CheckoutEventHandler
import confirmprice.ConfirmPriceViewModel
import com.cydaza.rider.R
import com.cydaza.rider.databinding.ViewComposeBinding
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.slideup.SliderContainer
import journey.creation.NordaVanUI
import kotlinx.coroutines.launch
import mapstate.BaseStateFragment
import theme3.CydazaTheme
import viewbinding.FragmentViewBindingProperty

internal class ConfirmPriceFragment :
    BaseStateFragment(),
    SliderScreen,
    CheckoutEventHandler {

    /**
     * Assigned in onAttach; the viewModels lambda reads it lazily on first access to viewModel, so
     * viewModel must not be touched before onAttach.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    override val viewModel by viewModels<ConfirmPriceViewModel> { viewModelFactory }
    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    override val toolbarConfiguration: ToolbarConfig = ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING)

    /**
     * Set in onAttach, registered in onCreate, unregistered in onDestroy and cleared in onDetach,
     * so the lifecycle never keeps it after detach.
     */
    private var screenObserver: FragmentObserver? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory
        screenObserver = ObserverComponent.of(this).fragmentObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenObserver?.also { lifecycle.addObserver(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the container only supplies layout params, and the
        // fragment attaches the view itself.
        return inflater.inflate(R.layout.view_compose, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors start before setContent, so effects emitted while the first composition runs
        // are still received.
        viewModel.trackJourneyDetails()
        observeEffects()
        collectEvents()
        binding.composedView.setContent {
            CydazaTheme(
                isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)
            ) {
                // Collection pauses while the lifecycle is below STARTED and resumes with the
                // latest state.
                val states by viewModel.stateFlow.collectAsStateWithLifecycle()

                // Each size change of the screen schedules a slider update, which waits for the
                // next layout pass.
                ConfirmPriceScreen(
                    modifier = Modifier.onSizeChanged { updateSlider() },
                    state = states,
                    onConfirmClicked = viewModel::confirmNordaVan
                )
            }
        }
    }

    /**
     * Maps each effect to a UI action; both SCA dialogs forward the NordaVan and challenge type so
     * the callback can log them.
     */
    private fun observeEffects() =
        viewModel.eventFlow.collectWhenStarted(this@ConfirmPriceFragment) { event ->
            when (event) {
                is ConfirmPriceEffect.RenderMarkers -> showJourney(event.nordaVanUI)
                is ConfirmPriceEffect.ShowSCAErrorDialog -> createJourney(event.nordaVan, event.action)
                is ConfirmPriceEffect.ShowSCATimeoutDialog -> updateJourney(event.nordaVan, event.action)
                is ConfirmPriceEffect.ShowGenericError -> showError()
            }
        }

    override fun onRouteReady() {
        super.onRouteReady()
        updateSlider()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the screen whose result onActivityResult
        // handles.
        viewModel.startNordaVan()
    }

    override val sliderConfig = SliderContainer.HandlerState(cornerRadius = 12f)
    private val initialSteps = listOf(MarkerType.JOURNEY_START)
    /**
     * Evaluated during construction, so initialSteps must be declared above it; otherwise
     * getMarkers would return null here.
     */
    private val steps = getMarkers()

    override fun getMarkers(): List<MarkerType> = initialSteps
    override fun getRouteMarkers(): List<MarkerType> = steps

    /**
     * Always reports expandable, and every query also cancels the NordaVan flow.
     */
    override fun isExpandable(): Boolean {
        viewModel.cancelNordaVan()
        return true
    }

    /**
     * Once the markers are rendered, the callback enables the action button.
     */
    fun showJourney(nordaVan: NordaVanUI) =
        renderMarkers(getMarkers(), nordaVan, false) { enableActionButton() }

    /**
     * Tapping the snackbar action navigates back.
     */
    private fun showError() = SnackbarHost.show(
        container = binding.composedView,
        message = SnackbarMessage(
            text = TextWrapper(R.string.error_generic_message_short),
            type = SnackbarType.ERROR
        )
    ).onAction { viewModel.navigateBack() }

    private fun updateJourney(nordaVan: NordaVan?, action: AuthChallengeType) {
        showPsd2TimeoutError {
            viewModel.logJourneyCancelled(nordaVan, action)
        }
    }

    private fun createJourney(nordaVan: NordaVan?, action: AuthChallengeType) {
        showPsd2CreationError {
            viewModel.logJourneyCreated(nordaVan, action)
        }
    }

    private fun collectEvents() {
        // Scoped to the view lifecycle, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents(viewModel.createJourneyEventFlow)
        }
    }

    /**
     * Waits for the next layout change so updateState sees measured sizes; the animation call is
     * skipped when no slider listener is set.
     */
    private fun updateSlider(): Unit = binding.composedView.runOnNextLayoutChange {
        updateState()
        sliderListener?.initStopToStopAnimation(0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Retries only for this request code with RESULT_OK, and waits until the activity has
        // resumed.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            requireActivity().doOnActivityResume {
                viewModel.retryCreation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal happens when the fragment is destroyed, not when its view is destroyed, so it
        // survives view recreation.
        viewModel.disposeAll()
        screenObserver?.also { lifecycle.removeObserver(it) }
    }

    override fun onDetach() {
        super.onDetach()
        screenObserver = null
    }
}
