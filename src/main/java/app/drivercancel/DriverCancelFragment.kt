/*
 * Hosts the driver-cancel screen as a Compose feedback prompt inside a fragment. On attach it
 * obtains the view model factory; on view creation it asks the view model to load the cancel
 * state, then sets content that collects the state flow. The prompt shows an image, title,
 * description and one composable per action, with taps sent to onActionSelected. Each size change
 * of the prompt schedules a state update and slider collapse for the next layout change.
 */
package app.drivercancel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.databinding.ViewComposeBinding
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import app.ui.utils.runOnNextLayoutChange
import com.cydaza.rider.R
import components.feedback.FeedbackPrompt
import image.RemoteImage
import mapstate.BaseStateFragment
import theme3.AppTheme
import viewbinding.FragmentViewBindingProperty

class DriverCancelFragment : BaseStateFragment() {

    private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)
    /**
     * Must be assigned in onAttach before viewModel is first read, since the viewModels lambda
     * reads it lazily; an earlier read throws an uninitialized-property error.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory
    override val viewModel: DriverCancelViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner(this).riderViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_compose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is requested before the content is set; the composable collects stateFlow, so it
        // renders the current state and then follows later updates.
        viewModel.loadCancelState()
        setupComposedViews()
    }

    @Composable
    fun DriverCancelImage(
        modifier: Modifier = Modifier,
        imageUrl: String?,
        useDefaultImage: Boolean
    ) {
        // The default drawable wins over imageUrl: useDefaultImage true shows it even with a URL,
        // while false with a null URL draws no icon at all.
        if (useDefaultImage) {
            val painter = painterResource(id = R.drawable.il_journey_canceled)
            val contentDescription = null
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier
            )
        } else if (imageUrl != null) {
            RemoteImage(
                url = imageUrl,
                contentDescription = null,
                modifier = modifier
                    .fillMaxWidth()
                    .height(120.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }
    }

    /**
     * Defers updateState and collapse(0) to the composed view's next layout change instead of
     * running them now.
     */
    private fun updateSlider() {
        binding.composedView.runOnNextLayoutChange {
            updateState()
            sliderListener?.collapse(0)
        }
    }

    private fun setupComposedViews() {
        binding.composedView.setContent {
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // started, and a missing title or description renders as an empty string.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                // Each size change of the prompt calls updateSlider, so a new layout pass is
                // awaited every time the content resizes.
                FeedbackPrompt(
                    modifier = Modifier
                        .onSizeChanged { updateSlider() },
                    icon = {
                        DriverCancelImage(
                            imageUrl = state.imageUrl,
                            useDefaultImage = state.useDefaultImage
                        )
                    },
                    title = state.title.orEmpty(),
                    description = state.description.orEmpty(),
                    actions = {
                        for (action in state.actions) {
                            // Every action is laid out full width and reports selections through
                            // onActionSelected.
                            action.assembleComposable(
                                Modifier.fillMaxWidth(),
                                viewModel::onActionSelected
                            )
                        }
                    }
                )
            }
        }
    }
}
