/*
 * Bottom sheet dialog that reads a Point and an epoch-millisecond time from its arguments and asks
 * the view model to load data for them. onCreate starts the first load through retryEstimate, and
 * the retry callback of DralaFenDialog calls loadEstimate with the same arguments. The UI is a
 * ComposeView in CydazaTheme, whose dark mode comes from a boolean resource, and it redraws from
 * the view model's state flow. Chart taps go straight to the view model.
 */
package dralafen.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.imageloader.BackPressHandler
import app.imageloader.setSystemBarsLight
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import com.cydaza.rider.R
import com.cydaza.rider.domain.deviceposition.model.Point
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date
import theme4.CydazaTheme

class DralaFenBottomSheetFragment : BottomSheetDialogFragment(), BackPressHandler {

    companion object {
        /**
         * getSelectionArgs reads the point back with getSerializable and a cast, so the Point must
         * be stored as a Serializable.
         */
        fun create(from: Point, time: Long): DralaFenBottomSheetFragment {
            return DralaFenBottomSheetFragment().apply {
                arguments = bundleOf(
                    "param_from" to from,
                    "param_time" to time
                )
            }
        }
    }

    /**
     * Created lazily on first access, which in onCreate comes after onAttach has set
     * viewModelFactory. Reading it before onAttach throws UninitializedPropertyAccessException.
     */
    private val viewModel: DralaFenBottomSheetViewModel by viewModels { viewModelFactory }

    lateinit var viewModelFactory: RiderViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().viewModelFactory()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
        // Runs on every onCreate, including recreation after a configuration change, even though
        // the retained view model may already hold a result.
        val (from, time) = getSelectionArgs()
        viewModel.retryEstimate(from, time)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view between onDestroyView and a later onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CydazaTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
                    DralaFenContent()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setSystemBarsLight()
    }

    @Composable
    private fun DralaFenContent() {
        // Collects only while the lifecycle is at least STARTED, and each new state recomposes the
        // dialog.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        DralaFenDialog(
            state = state,
            onBackClick = ::dismiss,
            onRetryClick = ::submitSelection,
            onChartTap = viewModel::onChartTapped
        )
    }

    private fun submitSelection() {
        val (from, time) = getSelectionArgs()
        viewModel.loadEstimate(from, time)
    }

    private fun getSelectionArgs(): Pair<Point, Date> {
        val from: Point? = arguments?.getSerializable("param_from") as? Point
        // getLong returns 0 for a missing key, so time is null only when arguments itself is null.
        // A missing param_time becomes Date(0), the epoch.
        val time = arguments?.getLong("param_time")

        if (from == null) throw IllegalArgumentException("Fragment created without point data")
        if (time == null) throw IllegalArgumentException("Fragment created without time data")

        return from to Date(time)
    }
}
