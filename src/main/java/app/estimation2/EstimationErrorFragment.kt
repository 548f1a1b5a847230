/*
 * Shows an estimation error screen over a map. The fragment reads serialized arguments from its
 * bundle and hands them to the presenter once the view exists. The presenter sends back an
 * EstimationErrorState through render, which is stored in Compose state so the composed screen
 * redraws. The presenter also moves the map camera through animateToPoint. The slider has a single
 * stop at the view's height, and any attempt to expand it navigates back instead.
 */
package app.estimation2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import app.lifecycle.PresenterField
import app.map.overlay.MapPoint
import app.map.overlay.ZoomLevel
import app.slideup.SliderStop
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentEstimationErrorBinding
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import com.cydaza.slideup.SliderContainer
import theme4.CydazaTheme
import ui.map.BaseMapFragment
import viewbinding.FragmentViewBindingProperty

class EstimationErrorFragment : BaseMapFragment(), EstimationErrorMapView {

    companion object {
        private const val ESTIMATION_ERROR_ARGUMENTS_KEY = "estimation_error_arguments"

        /**
         * The arguments are stored under the key that the estimationErrorArguments getter reads,
         * so a fragment built without this factory throws when its view is created.
         */
        fun newInstance(estimationErrorArguments: EstimationErrorArguments): EstimationErrorFragment {
            val fragment = EstimationErrorFragment()
            fragment.arguments = bundleOf(
                ESTIMATION_ERROR_ARGUMENTS_KEY to estimationErrorArguments
            )
            return fragment
        }
    }

    override val layoutId = R.layout.fragment_estimation_error

    override val toolbarConfiguration = ToolbarConfig(
        leftConfig = ToolbarConfig.LeftButtonType.FLOATING,
    )

    private val binding by FragmentViewBindingProperty(this, FragmentEstimationErrorBinding::bind)

    @PresenterField
    override lateinit var presenter: EstimationErrorPresenter

    override val sliderConfig = SliderContainer.HandlerState(
        isVisible = false,
        cornerRadius = 12f,
    )

    /**
     * This is computed on first access and then cached, so minHeight keeps the first measured
     * height while stops measures again on every read.
     */
    private val topPadding by lazy {
        getViewHeight()
    }

    /**
     * Assigning this Compose state in render makes the content set up in setupComposedViews
     * recompose with the new state.
     */
    private var estimationErrorState by mutableStateOf(EstimationErrorState())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is assigned here, before onViewCreated, which calls it.
        presenter = injectPresenter() as EstimationErrorPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupComposedViews()

        // This leads to render, which updates the state read by the composition set up just above.
        presenter.onArgumentsReceived(estimationErrorArguments)
    }

    private fun setupComposedViews() {
        binding.estimationErrorView.setContent {
            CydazaTheme(isSystemInDarkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
                EstimationErrorScreen(
                    state = estimationErrorState,
                    onActionClick = presenter::onActionClick,
                )
            }
        }
    }

    /**
     * Any expand attempt is consumed: it asks the presenter to navigate back and reports true.
     */
    override fun isExpandable(): Boolean {
        presenter.navigateBack()
        return true
    }

    override val minHeight: Int get() = topPadding

    override fun animateToPoint(mapPoint: MapPoint, animated: Boolean, zoomLevel: ZoomLevel) {
        runOnMap { it.centerMapCameraAtPoint(mapPoint, zoomLevel, animated) }
    }

    override val stops: List<SliderStop>
        get() = listOf(
            SliderStop(getViewHeight()),
        )

    override fun render(state: EstimationErrorState) {
        this.estimationErrorState = state
    }

    private val estimationErrorArguments: EstimationErrorArguments
        get() {
            // A missing bundle, a missing key or a value of another type all end in
            // IllegalArgumentException.
            return arguments?.getSerializable(ESTIMATION_ERROR_ARGUMENTS_KEY) as? EstimationErrorArguments
                ?: throw IllegalArgumentException("Fragment created without Estimation Error Arguments")
        }
}
