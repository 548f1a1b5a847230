/*
 * Loads meeting-point instructions, maps them to screen states and logs analytics. Both retry and
 * reload call loadMeetingPoint, which first shows Loading, then replaces it with Content or Error
 * when the single request finishes. goBack sends a one-off CloseScreen event instead of changing
 * state.
 */
package com.cydaza.rider.presentation.meetingpoint

import analytics2.AnalyticsTracker

import app.collections.immutable.toPersistentList
import app.disposal.addTo
import app.meetingpoint.ui.MeetingPointStepUI
import app.mvi.BaseViewModel2

import meetingpoint.MeetingPoint
import meetingpoint.MeetingPointSource

import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle

class MeetingPointViewModel(
    private val analyticsService: AnalyticsTracker,
    private val getMeetingPointInstructionsUseCase: MeetingPointSource,
    private val threadScheduler: ThreadScheduler,
) : BaseViewModel2<MeetingPointState, MeetingPointEvent>(
    MeetingPointState.LoadingState,
) {
    /**
     * Each call sets Loading and logs a view event before fetching, so a retry shows the skeleton
     * again and counts as a new view.
     */
    private fun loadMeetingPoint(meetingPointId: String, source: String) {
        updateState { MeetingPointState.LoadingState }
        analyticsService.track(CommsHubsInstructionsEvent.ViewInstructionsEvent(source, meetingPointId))
        // onErrorReturnItem turns any failure into ErrorState, so the subscriber only receives
        // states and needs no error handler.
        getMeetingPointInstructionsUseCase
            .getMeetingPoint(meetingPointId)
            .map { mapMeetingPointToContentState(it) }
            .onErrorReturnItem(MeetingPointState.ErrorState)
            .applySchedulersSingle(threadScheduler)
            .subscribe { currentState ->
                updateState { currentState }
            }
            .addTo(store)
    }

    /**
     * The header, title, step text, step images and footer are copied from the source model; the
     * step order stays the same.
     */
    private fun mapMeetingPointToContentState(meetingPoint: MeetingPoint): MeetingPointState {
        return MeetingPointState.Content(
            headerImage = meetingPoint.headerImageUrl,
            title = meetingPoint.title,
            steps = meetingPoint.instructions
                .map {
                    MeetingPointStepUI(
                        stepText = it.stepText,
                        stepImage = it.imageUrl,
                    )
                }
                .toPersistentList(),
            footerImage = meetingPoint.bottomImageUrl,
        )
    }

    fun goBack() {
        analyticsService.track(CommsHubsInstructionsEvent.Back)
        // Closing is sent as an event, not a state, so the last state remains as it was until the
        // screen is gone.
        sendEvent(MeetingPointEvent.CloseScreen)
    }

    fun retry(meetingPointId: String, source: String) {
        loadMeetingPoint(meetingPointId, source)
    }

    /**
     * Matches retry exactly; the caller supplies the same id and source each time.
     */
    fun reload(meetingPointId: String, source: String) {
        loadMeetingPoint(meetingPointId, source)
    }
}
