/*
 * Shows a driver's public profile as a bottom-sheet dialog whose content is drawn with Compose
 * instead of an XML layout. newInstance puts a PublicDriverProfileArguments into the arguments
 * bundle, and profileArguments reads it back and passes it to the view model to load, retry and
 * track the profile. The Compose content collects the view model's state flow and renders it
 * through PublicDriverProfileDialog. onAttach must set the factory before viewModel is first read,
 * because the viewModels delegate calls the factory lambda on that first read.
 */
package app.driverprofile2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.driverprofile4.PublicDriverProfileState
import app.imageloader.BackPressHandler
import app.ui.base.BaseBottomSheetFragment
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import theme3.CydazaTheme

class PublicDriverProfileFragment : BaseBottomSheetFragment(), BackPressHandler {

    /**
     * Assigned in onAttach, so reading it, or viewModel, before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: DriverProfileViewModel by viewModels { viewModelFactory }

    /**
     * Looked up again on every access and throws IllegalArgumentException with this message when
     * the bundle is missing or holds another type, so fragments must be built through newInstance.
     */
    private val profileArguments
        get() = requireNotNull<PublicDriverProfileArguments>(
            arguments?.getSerializable(PROFILE_ARGUMENTS) as? PublicDriverProfileArguments
        ) { "Fragment created without Public Driver Profile Arguments" }

    // No XML layout: the content is built with Compose in onCreateView
    override fun getLayoutResId() = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onCreateDialog, because the `theme` passed to BottomSheetDialog
        // there is the style set here.
        setStyle(STYLE_NORMAL, R.style.PublicDriverProfileBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The setup is deferred to the show listener, so it runs only once the dialog is
            // actually shown.
            setOnShowListener { setupBottomSheet(this, false) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This ties the composition to the fragment's view lifecycle, so it is disposed when
            // the view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CydazaTheme(resources.getBoolean(R.bool.dark_theme_enabled)) { ProfileContent() } }
        }
    }

    @Composable
    private fun ProfileContent() {
        // The empty state is shown until the flow emits, and collection pauses while the lifecycle
        // is below STARTED.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle(PublicDriverProfileState())
        PublicDriverProfileDialog(
            state = state,
            onBackClick = ::dismiss,
            onRetryClick = {
                viewModel.retryLoadProfile(profileArguments)
            },
            onContentScroll = {
                viewModel.trackDriverProfileTap(profileArguments)
            }
        )
        // The Unit key runs this once per composition, so a recreated view calls requestProfile
        // again.
        LaunchedEffect(Unit) {
            viewModel.requestProfile(profileArguments)
        }
    }

    companion object {
        /**
         * The arguments are stored under PROFILE_ARGUMENTS, the same key profileArguments reads
         * back.
         */
        fun newInstance(
            driverPublicDriverProfileArguments: PublicDriverProfileArguments
        ) = PublicDriverProfileFragment().apply {
            arguments = bundleOf(
                PROFILE_ARGUMENTS to driverPublicDriverProfileArguments
            )
        }

        private const val PROFILE_ARGUMENTS = "public_driver_profile_arguments"
    }
}
