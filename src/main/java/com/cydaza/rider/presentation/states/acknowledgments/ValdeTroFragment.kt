/*
 * Shows an acknowledgment prompt over a map that marks the journey's end and start. The presenter
 * is taken from the injected instance on attach, and it then receives back presses, the
 * finish-button click and a notice after each marker update. setupViews fills the prompt view with
 * a fixed image, title, subtitle and one button. Lifecycle hooks forward to base-class helpers,
 * and the map is refreshed once the view has appeared.
 */
package com.cydaza.rider.presentation.states.acknowledgments

import android.content.Context
import com.cydaza.rider.R
import com.cydaza.rider.domain.state.ui.StateUI
import com.cydaza.rider.injector.Inject2
import com.cydaza.rider.presentation.base.StateFragment
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifier
import com.cydaza.rider.presentation.customviews.map.MapMarkerIdentifierBounds
import com.cydaza.rider.presentation.customviews.user_prompt_view.ButtonStyle
import com.cydaza.rider.presentation.customviews.user_prompt_view.InfoBoxAction
import com.cydaza.rider.presentation.customviews.user_prompt_view.UserPromptViewConfiguration
import com.cydaza.rider.presentation.utils.ImageModel
import com.cydaza.rider.presentation.utils.TextWrapper
import kotlinx.android.synthetic.main.fragment_feedback_acknowledgments.*

class ValdeTroFragment : StateFragment(), ValdeTroView {

    override val layoutRes: Int = R.layout.fragment_feedback_acknowledgments

    @Inject2
    override lateinit var presenter: ValdeTroPresenter

    private val markerIdentifiers: List<MapMarkerIdentifier> =
            listOf(MapMarkerIdentifier.JOURNEY_END, MapMarkerIdentifier.JOURNEY_START)

    // The same list as the rendered markers, so the map bounds frame exactly the journey's end and
    // start.
    private val boundsMarkers: List<MapMarkerIdentifier> = markerIdentifiers

    override val bounds: MapMarkerIdentifierBounds = MapMarkerIdentifierBounds(boundsMarkers)

    // Read from visibleHeight on first access and then kept, so later height changes do not alter
    // it.
    override val initialVisibleHeight: Int by lazy { visibleHeight }

    private val errorViewConfiguration: UserPromptViewConfiguration
        get() {
            val image = ImageModel.DrawableImage(R.drawable.il_success_thanks)
            val title = TextWrapper(R.string.ratings_bad_feedback_acknowledgments_screen_title)
            val subtitle = TextWrapper(R.string.ratings_bad_feedback_acknowledgments_screen_subtitle)
            val buttonText = TextWrapper(R.string.ratings_bad_feedback_acknowledgments_screen_finish)
            val buttonStyle = ButtonStyle.SECONDARY

            return UserPromptViewConfiguration(
                    image = image,
                    titleText = title,
                    subtitleText = subtitle,
                    actions = listOf(
                            InfoBoxAction(buttonText = buttonText, buttonStyle = buttonStyle)
                    ),
                    action = { presenter.onFinishClicked() })
        }

    // The presenter's result is returned as the interception flag.
    override fun interceptOnBackPressed(): Boolean = presenter.onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter = injectedPresenter as ValdeTroPresenter
    }

    override fun onStop() {
        super.onStop()
        handleStop()
    }

    override fun viewDidAppear() {
        super.viewDidAppear()
        map.refresh()
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        prepareAppearance()
    }

    override fun setupViews() {
        super.setupViews()
        promptView.setConfiguration(errorViewConfiguration)
    }

    override fun renderState(state: StateUI) {
        super.renderState(state)
        // Runs after the base rendering. The callback notifies the presenter once the two markers
        // are drawn for this state.
        renderStateMarkers(markerIdentifiers, state) { presenter.onMarkersUpdated() }
    }
}
