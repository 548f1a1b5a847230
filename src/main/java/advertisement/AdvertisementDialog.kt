/*
 * Shows an advertisement dialog whose content is drawn with Compose inside a ComposeView and
 * driven by AdBannerViewModel. The view model factory is fetched in onAttach, and the view model
 * is created lazily the first time it is accessed. Screen state flows from the view model's
 * stateFlow into AdvertisementDialogLayout, and button taps go back as view model calls. One-off
 * events arrive through eventFlow, where CloseDialog dismisses the dialog.
 */
package advertisement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.BackPressHandler
import app.ui.base.BaseDialogFragment
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import app.mvi.collectWhenStarted
import theme.CydazaTheme
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner

class AdvertisementDialog : BaseDialogFragment(), BackPressHandler {
    /**
     * Assigned in onAttach. The lazy viewModel delegate reads it on first access, so that access
     * must come after attach.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: AdBannerViewModel by viewModels { viewModelFactory }

    override fun getLayoutResId(): Int = -1

    /**
     * The explicit super qualifier selects BackPressHandler's own default implementation.
     */
    override fun onBackPressed(): Boolean = super<BackPressHandler>.onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().getViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. A host activity that is not an AppCompatActivity makes this
        // cast throw ClassCastException.
        RiderApplication.getActivityInjector(activity as AppCompatActivity)
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, so it belongs
        // in onCreate. Being cancelable lets back presses and outside taps dismiss the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragment)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context = context).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Inside apply, this is the ComposeView, which is passed in to read theme resources.
            setContent { AdvertisementDialogContent(view = this, adBannerDialog = this@AdvertisementDialog) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.eventFlow.collectWhenStarted(this) { onViewEvent(it) }
    }

    private fun onViewEvent(viewEvent: AdBannerEvent) {
        // Exhaustive over AdBannerEvent. CloseDialog is the only case handled.
        when (viewEvent) {
            is AdBannerEvent.CloseDialog -> dismiss()
        }
    }

    private companion object {
        @Composable
        fun AdvertisementDialogContent(view: ComposeView, adBannerDialog: AdvertisementDialog) {
            // Dark mode comes from a boolean resource rather than from the system setting.
            CydazaTheme(isDark = view.resources.getBoolean(R.bool.dark_theme_enabled)) {
                AdvertisementContent(adBannerDialog)
            }
        }

        @Composable
        private fun AdvertisementContent(adBannerDialog: AdvertisementDialog) {
            // Delegation recomposes on each new state, and collection follows the lifecycle.
            val state by adBannerDialog.viewModel.stateFlow.collectAsStateWithLifecycle()
            // The Unit key runs this once each time the composable enters composition, not on
            // recompositions. A recreated view calls onAdClicked again.
            LaunchedEffect(Unit) {
                adBannerDialog.viewModel.onAdClicked()
            }
            // Close and accept only notify the view model. The dialog itself is dismissed only
            // when a CloseDialog event arrives.
            AdvertisementDialogLayout(
                modifier = Modifier,
                imageUrl = state.imageUrl,
                title = state.title,
                description = state.description,
                buttonText = state.buttonText,
                onAccept = {
                    adBannerDialog.viewModel.onLearnMoreClicked()
                },
                onClose = {
                    adBannerDialog.viewModel.onCloseClicked()
                },
            )
        }
    }
}
