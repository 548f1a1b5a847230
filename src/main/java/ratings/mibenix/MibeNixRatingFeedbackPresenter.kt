/*
 * Drives the feedback screen shown after a rating. It reads the stored view state once and builds
 * a prompt configuration from it when the view appears. When the user dismisses the prompt, it
 * ends the journey through the action dispatcher. If the state has a report URL, the prompt adds a
 * report link; tapping it logs an analytics event and opens the URL. The action button is enabled
 * when the presenter starts and on each map refresh. Terminate subscriptions are added to the
 * inherited disposables.
 */
package ratings.mibenix

import analytics2.AnalyticsTracker
import app.disposal.addTo
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import app.presentation.navigation.UrlNavigator
import app.trip.TripAction
import app.userprompt.UserPromptActionStyle
import app.userprompt.UserPromptViewActionConfiguration
import app.userprompt.UserPromptViewConfiguration
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.movo.domain.configuration.AssetProvider
import com.cydaza.rider.R
import journey.control.JourneyActionDispatcher
import logging3.loggerOf
import reachability.ReachabilityStatusSource
import ui.map.MapPresenter
import viewstate.ViewStateLookup

class MibeNixRatingFeedbackPresenter(
    reachability: ReachabilityStatusSource,
    private val viewStateLoader: ViewStateLookup,
    private val analyticsService: AnalyticsTracker,
    private val webNavigator: UrlNavigator,
    private val sendMovoActionUseCase: JourneyActionDispatcher
) : MapPresenter<MibeNixRatingFeedbackView>(reachability) {

    /**
     * Fetched with popViewState on first access and then reused. If no state is stored, a
     * placeholder is used with journey id "empty", provider Movo and no report URL, so a terminate
     * request would be sent for journey "empty".
     */
    private val viewState by lazy {
        viewStateLoader.popViewState<MibeNixRatingFeedbackViewState>(MibeNixRatingFeedbackView::class)
            ?: MibeNixRatingFeedbackViewState("empty", AssetProvider.Movo, "", null)
    }

    override fun onViewWillAppear() {
        super.onViewWillAppear()
        // The prompt is rebuilt each time the view appears. Because viewState is cached, each
        // rebuild uses the same report URL.
        view?.renderConfiguration(buildFeedbackState(viewState.reportUrl))
    }

    override fun onPresenterStarted() {
        view?.enableActionButton()
    }

    override fun refreshMap() {
        super.refreshMap()
        view?.enableActionButton()
    }

    fun onBackRequested() {
        terminateJourney()
    }

    private fun buildFeedbackState(reportUrl: String?): UserPromptViewConfiguration {
        // Any non-null URL selects the two-action variant: a report link and a continue action.
        return if (reportUrl != null) {
            UserPromptViewConfiguration(
                image = ImageSource.ResourceSource(R.drawable.il_success_thanks),
                title = TextWrapper(R.string.rating_as_thank_you_title),
                message = TextWrapper(R.string.rating_as_thank_you_description_regular),
                actions = listOf(
                    UserPromptViewActionConfiguration(
                        actionId = "report_click",
                        message = TextWrapper(R.string.previous_journeys_report_issue),
                        style = UserPromptActionStyle.LINK,
                        actionUrl = reportUrl
                    ),
                    UserPromptViewActionConfiguration(
                        actionId = "continue_id",
                        message = TextWrapper(R.string.rating_as_understood),
                        style = UserPromptActionStyle.SECONDARY
                    )
                ),
                onActionTapped = { action ->
                    if (action.actionId == "report_click") {
                        // The report tap opens the URL carried by the action, which is the
                        // reportUrl set above. Any other action id, such as continue_id,
                        // terminates the journey.
                        action.actionUrl?.let {
                            openReportUrl(it)
                        }
                    } else {
                        terminateJourney()
                    }
                }
            )
        } else {
            // Without a report URL only one dismiss action is offered, and any tap terminates the
            // journey whatever its action id.
            UserPromptViewConfiguration(
                image = ImageSource.ResourceSource(R.drawable.il_success_thanks),
                title = TextWrapper(R.string.rating_as_thank_you_title),
                message = TextWrapper(R.string.rating_as_thank_you_description_regular),
                actions = listOf(
                    UserPromptViewActionConfiguration(
                        message = TextWrapper(R.string.rating_as_understood),
                        style = UserPromptActionStyle.SECONDARY
                    )
                ),
                onActionTapped = { terminateJourney() }
            )
        }
    }

    fun openReportUrl(reportUrl: String) {
        // The event is tracked before navigation and uses the provider's name and the asset type
        // from the cached view state.
        analyticsService.track(MibeNixRatingEvent.AssetReportEvent(viewState.provider.name, viewState.assetType))
        // Unlike the continue action, reporting does not terminate the journey, so the prompt's
        // actions stay available.
        webNavigator.openUrl(url = reportUrl, authenticated = true)
    }

    fun terminateJourney() {
        // Sends TERMINATE for the stored journey id. A failure is only logged as a warning and
        // success does nothing, so callers get no result back.
        sendMovoActionUseCase
            .dispatch(
                journeyId = viewState.journeyId,
                action = TripAction.TERMINATE
            ).subscribeBy(
                { loggerOf(this).w(it, "Terminate Journey Action Failed") },
                {}
            ).addTo(disposables)
    }
}
