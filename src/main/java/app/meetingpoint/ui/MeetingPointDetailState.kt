/*
 * Declares the meeting point detail state as a StatefulView with no members of its own.
 */
package app.meetingpoint.ui

import app.ui.base.StatefulView

interface MeetingPointDetailState : StatefulView
