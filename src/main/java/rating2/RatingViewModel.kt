/*
 * Runs the screen for rating a previous journey. onJourneyReceived stores the journey fields,
 * tracks a view event, and fills the three reason lists: first from local texts, then from fetched
 * options that replace them level by level. Picking a level resets the comment and the chosen
 * reasons. Submitting sends the driver rating and then the ticket request. Whether that succeeds
 * or fails, it stores a pending ScoreSelected action and emits ShowMessageEvent. Ratings below
 * excellent also open the returned ticket action.
 */
package rating2

import androidx.compose.runtime.mutableStateListOf
import analytics2.AnalyticsTracker
import app.addcomment.AddCommentContract
import app.disposal.addTo
import app.journey.ratings.JourneyRatingEvent
import app.journey.ratings.RatingScore
import app.mvi.BaseViewModel2
import app.state2.StateReader
import app.strings.StringProvider
import app.ui.compose.toggle
import io.reactivex.rxkotlin.subscribeBy
import app.util.isNotNullOrBlank
import app.util.toLowerCaseDefaultLocale as toLowerCaseLocale
import com.cydaza.rider.R
import com.cydaza.rider.presentation.addcomment.AddCommentAction
import kotlinx.collections.immutable.toImmutableList
import logging3.loggerOf
import pendingactions.PendingViewActionStore
import rating3.RatingLevel
import rating4.DriverRatingSubmitter
import rating4.JourneyRating
import rating4.RatingOption
import rating4.AlvaLinOptionsSource
import ratingfeedback.toFeedbackReason
import ratingfeedback.FeedbackReasonProvider
import evsavia.EvsaViaActionSource
import evsavia.EvsaViaRequest
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import java.util.Locale

class RatingViewModel(
    private val getRatingOptions: AlvaLinOptionsSource,
    private val sendNewRatingUseCase: DriverRatingSubmitter,
    private val getEvsaViaAction: EvsaViaActionSource,
    private val navigator: RatingNavigator,
    private val pendingViewActionStore: PendingViewActionStore,
    private val resultLoader: StateReader,
    private val resourceProvider: StringProvider,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<RatingIsolatedState, CheckoutEvent>(RatingIsolatedState()) {

    private fun prefillComment() {
        // Only a CommentAdded result changes state; any other value, or none, leaves the comment
        // and button text as they are.
        val action = resultLoader.takeState<app.state2.Action2>(AddCommentContract::class)
        if (action is AddCommentAction.CommentAdded) {
            // The placeholder uses the level already selected. A blank message sets hasComment to
            // false, so the level placeholder shows even though the comment field is updated.
            val buttonText = getCommentPlaceholder(
                currentOption = state.optionSelected,
                hasComment = action.message.isNotNullOrBlank()
            )
            updateState { state ->
                state.copy(
                    comment = action.message,
                    addCommentButtonText = buttonText
                )
            }
        }
    }

    private fun loadRatingOptions() {
        // Without a journey id nothing is fetched, so the local reason texts stay in place.
        val journeyId = state.journeyId ?: return

        getRatingOptions.fetchAlvaLinOptions(journeyId)
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    // Failures keep the reasons built by loadRatingTexts.
                },
                onNext = { list ->
                    val options = list
                        .groupBy(RatingOption::option)
                        .mapValues { entry -> entry.value.map { ratingOption -> ratingOption.ratingFeedbacks.map { it.toFeedbackReason() } }.flatten().toImmutableList() }

                    updateState { state ->
                        state
                            .run { if (options.containsKey("bad")) copy(badFeedbacks = options.getValue("bad")) else this }
                            .run { if (options.containsKey("regular")) copy(regularFeedbacks = options.getValue("regular")) else this }
                            .run { if (options.containsKey("excellent")) copy(excellentFeedbacks = options.getValue("excellent")) else this }
                    }
                }
            )
            .addTo(store)
    }

    /**
     * An existing comment takes priority. Without one, only EXCELLENT gets the good-title
     * placeholder, and every other level or null gets the not-good title.
     */
    fun getCommentPlaceholder(currentOption: RatingLevel?, hasComment: Boolean) =
        when {
            hasComment -> resourceProvider.getString(R.string.feedback_edit_comment_button)
            currentOption == RatingLevel.EXCELLENT -> resourceProvider.getString(R.string.rating_driver_message_placeholder_title_good)
            else -> resourceProvider.getString(R.string.rating_driver_message_placeholder_title_not_good)
        }

    /**
     * Maps the rating's reasons, comment, score and journey id into the ticket request sent after
     * the driver rating.
     */
    fun toSubmitParams(driverRating: JourneyRating) = EvsaViaRequest(
        ratingOptions = driverRating.reasons,
        comment = driverRating.comment,
        rating = driverRating.ratingScore,
        journeyId = driverRating.journeyId
    )

    /**
     * A null journey id is tracked as an empty string but stored as null, which makes
     * loadRatingOptions skip the fetch.
     */
    fun onJourneyReceived(journeyId: String?, serviceType: String?, stopsNumber: Int?) {
        analyticsService.track(JourneyRatingEvent.ViewRatingEvent(journeyId.orEmpty(), source = "previous_journey"))
        updateState { state -> state.copy(journeyId = journeyId, serviceType = serviceType, stopsNumber = stopsNumber) }
        // The local texts are set before the fetch starts, so fetched options can overwrite them
        // per level.
        loadRatingTexts()
        loadRatingOptions()
    }

    fun openTicket() {
        // Passes the current comment, or an empty string, to the add-comment screen.
        navigator.openAddComment(state.comment.orEmpty())
    }

    fun toggleFeedbackItem(feedbackItemKey: String) {
        // Mutates the state list in place instead of going through updateState. That list is
        // replaced whenever a level is picked.
        state.selectedOptions.toggle(feedbackItemKey)
    }

    fun onRatingOptionSelected(ratingOption: RatingLevel) {
        when {
            // The options view is tracked only on the first level pick, while optionSelected is
            // still null.
            state.optionSelected == null -> analyticsService.track(JourneyRatingEvent.OptionsViewEvent(state.journeyId.orEmpty()))
        }

        // The comment in the rate event comes from state before the reset below clears it.
        with(state) {
            analyticsService.track(
                JourneyRatingEvent.RateEvent(
                    journeyId = journeyId.orEmpty(),
                    rating = ratingOption.name.toLowerCaseLocale(),
                    source = "previous_journey",
                    comment = comment.orEmpty()
                )
            )
        }

        val buttonText = getCommentPlaceholder(ratingOption, false)
        // Switching level drops the comment and the chosen reasons, because the reason list shown
        // depends on the level.
        updateState { state ->
            state.copy(
                optionSelected = ratingOption,
                addCommentButtonText = buttonText,
                comment = null,
                selectedOptions = mutableStateListOf()
            )
        }
    }

    fun onCommentScreenShown() {
        prefillComment()
    }

    fun onSubmitClicked() {
        // Does nothing until a level is chosen.
        val ratingOption = state.optionSelected ?: return
        updateState { state -> state.copy(loading = true) }
        val journeyRatingResult = JourneyRating(
            journeyId = state.journeyId.orEmpty(),
            ratingScore = ratingOption.name.lowercase(Locale.ROOT),
            comment = state.comment.orEmpty(),
            reasons = state.selectedOptions.toList()
        )
        analyticsService.track(
            JourneyRatingEvent.SubmitRatingEvent(
                journeyRatingResult,
                source = "previous_journey",
                serviceType = state.serviceType.orEmpty(),
                stopNumber = state.stopsNumber ?: 0,
                selectedCategories = state.selectedOptions.toList()
            )
        )
        submitRating(journeyRatingResult)
    }

    fun loadRatingTexts() {
        val good = FeedbackReasonProvider.createGoodReasons(resourceProvider)
        val fair = FeedbackReasonProvider.createRegularReasons(resourceProvider)
        val bad = FeedbackReasonProvider.createBadReasons(resourceProvider)
        updateState { state -> state.copy(badFeedbacks = bad, regularFeedbacks = fair, excellentFeedbacks = good) }
    }

    fun finishWithRating(driverRating: JourneyRating) {
        // Stores the chosen score under the RatingState::class key in the pending store, then
        // emits the message event.
        pendingViewActionStore[RatingState::class] =
            RatingAction.ScoreSelected(driverRating.ratingScore)
        emitEvent(CheckoutEvent.ShowMessageEvent)
    }

    fun submitRating(driverRating: JourneyRating) {
        val ticketRequest = toSubmitParams(driverRating)
        // The ticket request starts only after the driver rating completes. An error in either
        // step goes to onError.
        sendNewRatingUseCase
            .submitDriverRating(driverRating)
            .andThen(getEvsaViaAction.submitRating(ticketRequest))
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    loggerOf(this).error(error, "Rating Failed")
                    finishWithRating(driverRating)
                },
                onNext = { evsaViaAction ->
                    finishWithRating(driverRating)
                    if (driverRating.ratingScore != RatingScore.EXCELLENT.ratingScore) {
                        // Only ratings below excellent open the rating ticket.
                        navigator.showEvsaVia(evsaViaAction)
                    }
                }
            )
            .addTo(store)
    }

    companion object
}
