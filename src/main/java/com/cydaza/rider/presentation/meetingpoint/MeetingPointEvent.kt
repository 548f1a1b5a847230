/*
 * Defines UI actions for the meeting point screen; CloseScreen makes the activity finish.
 */
package com.cydaza.rider.presentation.meetingpoint

import app.mvi.UiAction

sealed class MeetingPointEvent : UiAction {
    data object CloseScreen : MeetingPointEvent()
}
