/*
 * Shows the no-location-permission prompt as Compose content inside a slider-hosted state
 * fragment. onAttach fetches the view-model factory, and the lazily created LorreRexViewModel is
 * first touched after that. onViewCreated reports the view as shown and then sets the Compose
 * content. That content collects the view model's state and falls back to local strings for any
 * text the state leaves null.
 */
package lorrerex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import components.feedback.FeedbackPrompt
import com.cydaza.rider.R
import com.cydaza.slideup.SliderContainer
import mapstate.BaseStateFragment
import theme3.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class LorreRexFragment :
    BaseStateFragment() {

    /**
     * Assigned in onAttach; the viewModels delegate reads it only on first access to viewModel, so
     * touching viewModel before attach throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * Binds the view_compose layout inflated in onCreateView, which supplies composeView.
     */
    private val binding: ViewComposeBinding by FragmentViewBindingProperty(
        this, ViewComposeBinding::bind)

    /**
     * Uses the same 12 radius as the top-corner clip applied to the prompt in PermissionsContent.
     */
    override val sliderConfig: SliderContainer.HandlerState =
        SliderContainer.HandlerState(cornerRadius = 12f)

    override val viewModel: LorreRexViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before anything reads viewModel, because the factory lambda in the viewModels
        // delegate captures this field.
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.view_compose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt after returning from the back stack
        // tracks the shown event again.
        viewModel.trackViewShown()
        setupComposedViews()
    }

    private fun setupComposedViews() = with(binding) {
        composeView.setContent {
            SetupContent()
        }
    }

    @Composable
    private fun SetupContent() = CydazaTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
        PermissionsContent()
    }

    @Composable
    private fun PermissionsContent() {
        // Collection pauses while the lifecycle is below STARTED; each new state emission
        // recomposes the prompt.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Remembering the method references keeps the same lambda instances across recompositions,
        // so the buttons do not receive a new onClick each time.
        val onActivate = remember { viewModel::onClickActivatePermissions }
        val onOrder = remember { viewModel::orderForAnotherAreaSelected }
        FeedbackPrompt(
            modifier = Modifier.clip(RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)),
            icon = NoLocationSingletons.composableLambda,
            title = stringResource(R.string.location_permissions_state_title),
            description = state.description.orDefaultDescription(),
            content = {
                SecondaryButton(
                    text = stringResource(R.string.activate_location_permissions_state_button),
                    onClick = onActivate
                )
                TertiaryButton(
                    modifier = Modifier.testTag("nl_order"),
                    text = state.action.orDefaultAction(),
                    onClick = onOrder
                )
            }
        )
    }

    /**
     * Used while the view model has not set a description, such as before onInitialize fills it;
     * the literal "User" is passed as the format argument.
     */
    private fun String?.orDefaultDescription() =
        this ?: getString(R.string.gps_disabled_state_description, "User")

    /**
     * Falls back to the same journey button text that the view model's withJourneyText sets.
     */
    private fun String?.orDefaultAction() =
        this ?: getString(R.string.order_journey_for_another_area_without_location_button)

}
