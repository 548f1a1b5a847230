/*
 * Shows a "not found" prompt inside a slide-up container, drawn with Compose inside an inflated
 * view. The factory is fetched in onAttach before anything reads viewModel, since the viewModels
 * delegate builds the view model from it on first access. onViewCreated records the shown event
 * and sets the Compose content, and each onResume asks the view model to rebuild the description.
 * The Compose tree collects the view model's state flow and shows a default string while the
 * description is null. The two buttons forward to keepSearching and quasaDex.
 */
package notfound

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.binding.ViewComposeBinding
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryDestructiveButton
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.slideup.SliderContainer
import components.feedback.FeedbackPrompt
import mapstate.BaseStateFragment
import theme4.CydazaTheme
import viewbinding.FragmentViewBindingProperty

class NotFoundFragment : BaseStateFragment() {
  private val binding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)
  /**
   * Must be assigned in onAttach before viewModel is first read, or the factory lambda throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModelFactory: RiderViewModelFactory
  override val viewModel: NotFoundViewModel by viewModels { viewModelFactory }
  /**
   * Uses the same value, 12, as the 12.dp top corners clipped on the Compose prompt.
   */
  override val sliderConfig: SliderContainer.HandlerState =
      SliderContainer.HandlerState(cornerRadius = 12.toFloat())

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View = inflater.inflate(R.layout.view_compose, container, false)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Runs once per view creation, so the analytics event fires again if the view is recreated.
    viewModel.trackNotFoundShown()
    setupComposedViews()
  }

  override fun onResume() {
    super.onResume()
    // Reloads on every resume, so the description is recomputed from the journey state's current
    // out-of-band data each time.
    viewModel.loadDescription()
  }

  private fun setupComposedViews() {
    // The binding is only valid after the view exists, which is why this is called from
    // onViewCreated and not earlier.
    binding.composeView.setContent {
      ThemedScreen()
    }
  }

  @Composable
  private fun ThemedScreen() {
    CydazaTheme(
        darkTheme = resources.getBoolean(R.bool.dark_theme_enabled),
    ) {
      FeedbackPromptContent()
    }
  }

  @Composable
  private fun FeedbackPromptContent() {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // remember keeps the same function reference across recompositions, so the buttons receive
    // stable onClick lambdas.
    val keepSearching = remember { viewModel::keepSearching }
    val quasaDex = remember { viewModel::quasaDex }
    // Only the top two corners are rounded; the bottom edge stays square.
    val modifier =
        Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                ),
            )

    FeedbackPrompt(
        modifier = modifier,
        title = stringResource(R.string.not_found_keep_searching_dialog_title),
        description = descriptionOrDefault(state.description),
        actions = {
          FeedbackPromptButtons(
              keepSearching = keepSearching,
              quasaDex = quasaDex,
          )
        }
    )
  }

  @Composable
  private fun FeedbackPromptButtons(
      keepSearching: () -> Unit,
      quasaDex: () -> Unit,
  ) {
    PrimaryButton(
        onClick = keepSearching,
        text = stringResource(R.string.keep_searching_action)
    )
    TertiaryDestructiveButton(
        onClick = quasaDex,
        text = stringResource(R.string.not_found_cancel_action)
    )
  }

  /**
   * The initial NotFoundState has a null description, so this default shows until loadDescription
   * updates the state.
   */
  fun descriptionOrDefault(description: CharSequence?): CharSequence =
      description ?: getString(R.string.not_found_dialog_keep_searching_description)
}
