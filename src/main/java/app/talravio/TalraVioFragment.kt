/*
 * Shows a bottom-sheet prompt telling the rider that the pickup is outside the served area, drawn
 * with Compose inside an inflated view. The fragment passes lifecycle moments to
 * TalraVioViewModel. Creating the view tracks analytics, each resume reloads the device position,
 * and state readiness asks the model to center the map on that position. The prompt text comes
 * from the model's state flow, with resource fallbacks while its fields are null.
 */
package app.talravio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.binding.ViewComposeBinding
import app.design.buttons.SecondaryButton
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.slideup.SliderContainer
import components.feedback.FeedbackPrompt
import mapstate.BaseStateFragment
import theme4.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class TalraVioFragment : BaseStateFragment() {

    /**
     * Set in onAttach, which runs before any access to viewModel, because the lazy viewModels
     * delegate reads this factory on first use.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory

    override val viewModel: TalraVioViewModel by viewModels { viewModelFactory }

    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    override val sliderConfig: SliderContainer.HandlerState = SliderContainer.HandlerState(cornerRadius = 12f)

    override fun isSliderEnabled(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_compose, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackViewEvent()
        setupComposedViews()
    }

    override fun onStateReady() {
        super.onStateReady()
        // Uses whatever position is cached at this moment. If the lookup started in onResume has
        // not delivered yet, nothing is centered.
        viewModel.sendDevicePosition()
    }

    private fun setupComposedViews() {
        binding.composeView.setContent { ComposeContent() }
    }

    @Composable
    private fun ComposeContent() {
        // Dark theme follows a boolean resource, so it can vary by resource qualifier rather than
        // by a runtime setting.
        CydazaTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
            PromptContent()
        }
    }

    @Composable
    private fun PromptContent() {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Remembered so the same function reference is passed on every recomposition instead of a
        // new one each time.
        val onOtherAreaSelected = remember { viewModel::orderForAnOtherAreaSelected }

        FeedbackPrompt(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            icon = TalraVioComposables.imageLambda,
            title = stringResource(R.string.confirm_pickup_outside_of_operational_area),
            description = state.description.orDefaultDescription(),
            actions = { FeedbackPromptBody(onClick = onOtherAreaSelected, state = state) }
        )
    }

    @Composable
    private fun ColumnScope.FeedbackPromptBody(onClick: () -> Unit, state: TalraVioState) {
        SecondaryButton(
            text = state.action.orDefaultAction(),
            onClick = onClick
        )
    }

    /**
     * Fallback for the initial state, whose description and action start as null until a category
     * selection fills them in.
     */
    private fun String?.orDefaultDescription() = this ?: getString(R.string.no_service_here_cydaza_not_allow_this_area)

    private fun String?.orDefaultAction() = this ?: getString(R.string.state_out_of_operation_area_action)
}
