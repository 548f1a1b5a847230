/*
 * Three screen states; only Content carries data, while loading and error are singletons.
 */
package com.cydaza.rider.presentation.meetingpoint

import app.collections.immutable.PersistentList
import app.meetingpoint.ui.MeetingPointStepUI
import app.mvi.ViewEvent

sealed class MeetingPointState : ViewEvent {

    data class Content(
        val headerImage: String?,
        val title: String,
        val steps: PersistentList<MeetingPointStepUI>,
        val footerImage: String?,
    ) : MeetingPointState()

    data object LoadingState : MeetingPointState() {
        /**
         * Shorter names than the default object names when states are logged.
         */
        override fun toString() = "Loading"
    }

    data object ErrorState : MeetingPointState() {
        override fun toString() = "Error"
    }
}
