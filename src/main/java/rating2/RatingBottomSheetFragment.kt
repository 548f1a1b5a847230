/*
 * Shows the rating screen as Compose content inside a bottom sheet dialog, backed by
 * RatingViewModel. The journey id, service type and stop count travel in the arguments bundle
 * built by newInstance and are handed to the view model in onCreate. The view model factory has to
 * be set in onAttach before the view model is first read. The UI renders the view model's state
 * and sends user actions back to it. A CheckoutEvent.ShowMessageEvent tells the optional
 * RatingListener the rating is done and dismisses the sheet.
 */
package rating2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.BackPressHandler
import app.imageloader.applyBottomSheetOnShow
import app.imageloader.setSystemBarsLight
import mvi.collectEvents
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import theme4.AppTheme
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.ReadOnlyProperty

class RatingBottomSheetFragment :
    BottomSheetDialogFragment(),
    BackPressHandler {

    /**
     * Set only through setRatingListener and not stored in the arguments, so it is null after the
     * system recreates the fragment until it is set again.
     */
    private var ratingListener: RatingListener? = null

    /**
     * Read by the viewModels factory lambda; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The delegate reads the bundle on every access instead of caching; a missing bundle or key
     * gives an empty string.
     */
    private val journeyIdArg: String by ReadOnlyProperty<Any, String> { _, _ ->
        arguments?.getString(KEY_PARAM_JOURNEY_ID) ?: ""
    }
    private val serviceTypeArg: String by ReadOnlyProperty<Any, String> { _, _ ->
        arguments?.getString(KEY_PARAM_SERVICE_TYPE) ?: ""
    }
    /**
     * Null only when there is no arguments bundle; a bundle without the key gives -1.
     */
    private val stopsNumberArg: Int? by ReadOnlyProperty<Any, Int?> { _, _ ->
        arguments?.getInt(KEY_PARAM_STOP_NUMBER, -1)
    }

    /**
     * The lazy delegate first runs the factory lambda in onCreate, after onAttach has set
     * viewModelFactory.
     */
    private val viewModel: RatingViewModel by viewModels { viewModelFactory }

    private fun notifyAndDismiss() {
        ratingListener?.onRatingDone()
        dismiss()
    }

    fun setRatingListener(ratingListener: RatingListener) {
        this.ratingListener = ratingListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner(this).viewModelFactory()
    }

    override fun onBackPressed(): Boolean = super.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
        // This runs on every onCreate, including after recreation, so the view model gets the
        // journey again.
        viewModel.onJourneyReceived(journeyIdArg, serviceTypeArg, stopsNumberArg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.applyBottomSheetOnShow()
        setSystemBarsLight()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(
        requireContext()
    ).apply {
        // Ties the composition to the fragment's view lifecycle so it is disposed when the view is
        // destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                // Collects only while the view lifecycle is at least STARTED.
                val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                viewModel.eventFlow.collectEvents(onEvent = { event ->
                    when (event) {
                        CheckoutEvent.ShowMessageEvent -> notifyAndDismiss()
                    }
                })
                RatingIsolatedScreen(
                    state = state,
                    onRatingOptionSelect = viewModel::onRatingOptionSelected,
                    onAddCommentClick = viewModel::openTicket,
                    onSendRatingClick = viewModel::onSubmitClicked,
                    onFeedBackItemClick = viewModel::toggleFeedbackItem
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from another screen such as the comment
        // screen.
        viewModel.onCommentScreenShown()
    }

    companion object Factory {
        internal const val KEY_PARAM_JOURNEY_ID = "param_journey_id"
        internal const val KEY_PARAM_SERVICE_TYPE = "param_service_type"
        internal const val KEY_PARAM_STOP_NUMBER = "param_stops_number"

        /**
         * Storing the values in arguments keeps them across recreation, and stopsNumber is always
         * written, so stopsNumberArg finds the key.
         */
        fun newInstance(
            journeyId: String,
            serviceType: String,
            stopsNumber: Int
        ): RatingBottomSheetFragment {
            return RatingBottomSheetFragment().apply {
                arguments = bundleOf(
                    KEY_PARAM_JOURNEY_ID to journeyId,
                    KEY_PARAM_SERVICE_TYPE to serviceType,
                    KEY_PARAM_STOP_NUMBER to stopsNumber
                )
            }
        }
    }
}
