/*
 * Map fragment that hosts the rating feedback prompt. It gets its presenter on attach and passes
 * back presses and expansion checks to the presenter's journey termination. It renders the
 * presenter's prompt configuration through view binding, shows journey start and end markers, and
 * clears map overlays when a slide ends.
 */
package ratings.mibenix

import android.content.Context
import app.lifecycle.PresenterField
import app.map.overlay.MarkerType
import app.userprompt.UserPromptViewConfiguration
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentReportProblemMibeNixBinding
import com.cydaza.rider.presentation.toolbar.ToolbarConfig
import ui.map.BaseMapFragment
import viewbinding.FragmentViewBindingProperty

class ReportProblemMibeNixFragment : BaseMapFragment(), MibeNixRatingFeedbackView {

    @PresenterField
    override lateinit var presenter: MibeNixRatingFeedbackPresenter

    override val layoutId: Int = R.layout.fragment_report_problem_asset_sharing

    private val binding by FragmentViewBindingProperty(this, FragmentReportProblemMibeNixBinding::bind)

    override val toolbarConfiguration: ToolbarConfig =
        ToolbarConfig(ToolbarConfig.LeftButtonType.FLOATING_CROSS, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the injector returns this presenter type; any other type throws
        // ClassCastException.
        presenter = injectPresenter() as MibeNixRatingFeedbackPresenter
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackRequested()
        // Returning true consumes the back press after the presenter has been asked to end the
        // journey.
        return true
    }

    override fun getMarkers(): List<MarkerType> =
        defaultStatuses

    private val defaultStatuses = listOf(MarkerType.JOURNEY_END, MarkerType.JOURNEY_START)

    override val minHeight: Int
        get() = containerId

    override fun onSlideEnd() {
        super.onSlideEnd()
        clearMapOverlays()
    }

    override fun isExpandable(): Boolean {
        // Each call asks the presenter to end the journey before it reports true.
        presenter.onBackRequested()
        return true
    }

    /**
     * Route markers are the same start and end markers as the default markers.
     */
    override fun getRouteMarkers(): List<MarkerType> = getMarkers()

    private val containerId: Int by lazy {
        getViewHeight()
    }

    override fun renderConfiguration(configuration: UserPromptViewConfiguration) {
        binding.promptView.configuration = configuration
    }
}
