/*
 * Shows a bottom-sheet prompt that asks the user to turn on price-drop alerts and passes the
 * choice to PriceWatcherPresenter. The sheet's view is a single Compose host. Its content collects
 * the presenter's state to enable or disable the two buttons, and it routes one-off events to
 * snackbar messages. The presenter factory is fetched in onAttach, so the lazily created presenter
 * can only be read after attachment. A success shows a message and then closes the sheet after a
 * short wait, while an error only shows a message.
 */
package app.pricewatcher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ViewComposeBinding
import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.imageloader.BackPressHandler
import app.imageloader.TextWrapper
import app.imageloader.setSystemBarsLight
import app.mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import components.feedback.FeedbackPrompt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import theme3.AppTheme
import viewbinding.FragmentViewBindingProperty

public class PriceWatchBottomSheetFragment : BottomSheetDialogFragment(), BackPressHandler {
    /**
     * Assigned in onAttach. Because it is lateinit, reading it earlier, including through
     * viewModel, throws.
     */
    public lateinit var viewModelFactory: RiderViewModelFactory

    private val binding: ViewComposeBinding by FragmentViewBindingProperty(this, ViewComposeBinding::bind)

    /**
     * ownerProducer returns this, so the presenter is scoped to this sheet and is not shared with
     * the host activity.
     */
    public val viewModel: PriceWatcherPresenter by viewModels(
            ownerProducer = { this },
            factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so the transparent theme is applied
        // here.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.view_compose, container, false)

    public override fun onStart() {
        super.onStart()
        setSystemBarsLight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties disposal of the composition to the fragment's view lifecycle, so the content is
        // torn down when the view is destroyed even if the fragment instance survives.
        binding.composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                PromptContent()
            }
        }
    }

    override fun onBackPressed(): Boolean = super.onBackPressed()

    @Composable
    private fun PromptContent() {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        viewModel.eventFlow.collectEvents { onPromptEvent(it) }
        FeedbackPrompt(
                modifier = Modifier,
                icon = ComposableSingletons.priceDropIcon,
                title = stringResource(R.string.activate_price_drop_dialog_title),
                description = stringResource(R.string.activate_price_drop_dialog_description),
                actions = { PromptButtons(state) }
        )
    }

    /**
     * The when is an expression over the sealed PromptEvent, so a new subtype will not compile
     * until a branch is added here.
     */
    private fun onPromptEvent(event: PromptEvent) = when (event) {
        PromptEvent.WhisperErrorEvent -> showErrorWhisper()
        PromptEvent.WhisperSuccessEvent -> showSuccessWhisper()
    }

    @Composable
    private fun ColumnScope.PromptButtons(state: State<PriceWatcherState>) {
        // Both buttons are disabled while state.loading is true. This stops the sheet from being
        // cancelled, or a second activation from being sent, while a request is running.
        TertiaryButton(
                onClick = { dismiss() },
                enabled = !state.value.loading,
                text = stringResource(R.string.activate_price_drop_dialog_negative_action)
        )
        PrimaryButton(
                text = stringResource(R.string.activate_price_drop_dialog_positive_action),
                onClick = { viewModel.enablePriceDropAlert() },
                enabled = !state.value.loading,
        )
    }

    private fun showErrorWhisper() {
        SnackbarHost.show(
                parent = binding.root,
                snackbarMessage = SnackbarMessage(
                        snackbarText = TextWrapper(getString(R.string.let_me_know_price_drop_whisper_error)),
                        snackbarType = SnackbarType.ERROR
                )
        )
    }

    public fun showSuccessWhisper() {
        SnackbarHost.show(
                parent = binding.root,
                snackbarMessage = SnackbarMessage(
                        snackbarText = TextWrapper(getString(R.string.let_me_know_price_drop_whisper_success)),
                        snackbarType = SnackbarType.SUCCESS
                )
        )
        // The 1000 ms wait lets the success message be seen before the sheet closes. The coroutine
        // resumes on lifecycleScope's main dispatcher for dismiss(), and it is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                delay(1000)
            }
            dismiss()
        }
    }

    public companion object Factory {
        public fun create(): PriceWatchBottomSheetFragment = PriceWatchBottomSheetFragment()
    }
}
