/*
 * Shows the GPS-disabled prompt in a slide-up panel by drawing Compose UI inside an inflated view
 * that hosts a ComposeView. The view model factory is fetched in onAttach, so it exists before the
 * lazily created view model is first read in onViewCreated. The Compose tree collects the view
 * model's state for the description and order-button text, and its events for the activate action.
 * While the state fields are null, both texts fall back to string resources. Button clicks go
 * straight to view model methods.
 */
package app.location2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.binding.ViewComposeBinding
import app.design.buttons.SecondaryButton
import app.design.buttons.TertiaryButton
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.requestLocationEnable
import com.cydaza.slideup.SliderContainer
import components.feedback.FeedbackPrompt
import mapstate.BaseStateFragment
import theme3.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class GPSDisabledFragment : BaseStateFragment() {

    override val viewModel: GPSDisabledViewModel by viewModels { viewModelFactory }

    override fun isSliderEnabled(): Boolean = true

    override val sliderConfig = SliderContainer.HandlerState(cornerRadius = 12f)

    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    lateinit var viewModelFactory: RiderViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The viewModels delegate reads this factory on first access, so it must be assigned here
        // before onViewCreated touches viewModel; reading it earlier would hit an uninitialized
        // lateinit.
        viewModelFactory = getRiderViewModelFactoryOwner().getViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_compose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view logs the screen view again.
        viewModel.trackScreenView()
        setupComposedViews()
    }

    private fun setupComposedViews() {
        binding.composeView.setContent {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        CydazaTheme(isDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        // Collection pauses while the lifecycle is below STARTED; reading the returned State
        // during composition makes text changes recompose the prompt.
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        viewModel.eventFlow.collectEvents {
            handleEvent(it)
        }
        FeedbackPrompt(
            modifier = Modifier.clip(RoundedCornerShape(12.dp, 12.dp)),
            icon = GpsDisabledComposableSingletons.iconLambda,
            title = stringResource(id = R.string.gps_disabled_state_title),
            description = descriptionText(state.unwrapState().description),
            content = { PromptContent(viewModel::onClickActivateGPS, viewModel::orderForAnotherAreaSelected, state) },
        )
    }

    /**
     * Description stays null until the view model receives a service type; the fallback is the
     * journey description with an empty argument where the view model would pass the user's name.
     */
    fun descriptionText(text: String?) = text
        ?: getString(R.string.gps_disabled_state_description, "")

    private fun State<GPSDisabledState>.unwrapState() = this.value

    private fun handleEvent(event: GpsAction) {
        // The when is returned as an expression with no else branch, so it must cover every
        // GpsAction case.
        return when (event) {
            GpsAction.AskForEnableGPS -> closeScreen()
        }
    }

    @Composable
    private fun ColumnScope.PromptContent(
        activateGps: () -> Unit,
        orderForAnotherArea: () -> Unit,
        state: State<GPSDisabledState>
    ) {
        SecondaryButton(
            text = stringResource(id = R.string.activate_gps_state_button),
            onClick = activateGps
        )
        TertiaryButton(
            modifier = Modifier.testTag("gps_disabled_order"),
            text = orderButtonText(state.unwrapState().action),
            onClick = orderForAnotherArea
        )
    }

    /**
     * Same null fallback as descriptionText, defaulting to the journey-ordering label.
     */
    fun orderButtonText(action: String?) = action
        ?: getString(R.string.order_journey_for_another_area_without_location_button)

    fun closeScreen() {
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.requestLocationEnable()
    }
}
