/*
 * Renders the meeting-point screen from a MeetingPointState given by the caller: a Crossfade shows
 * the detail view for Content, a full-screen error with a close button for ErrorState, and a
 * placeholder skeleton for LoadingState. The screen keeps no state of its own; onRetry is wired
 * only to the error action, while onBackClicked goes to both the detail view and the error close
 * button.
 */
package com.cydaza.rider.presentation.meetingpoint

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.CloseRoundedButton

import theme4.ThemeAccess

import ui.error.GenericErrorFullScreen

import ui.placeholder.Placeholder

@Composable
fun LoadingMeetingPointScreen(modifier: Modifier = Modifier) {
    // The skeleton is one 150dp block then five 30dp rows with 24dp gaps, so 150 + 5×30 + 5×24 =
    // 420dp of content inside 16dp padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // repeat(1) keeps the tall header block in the same form as the row loop below, so either
        // count can be changed alone.
        repeat(1) {
            Placeholder(height = 150.dp)
        }

        repeat(5) {
            Placeholder(height = 30.dp)
        }

    }
}

@Composable
fun MeetingPointScreen(
    modifier: Modifier = Modifier,
    meetingPointState: MeetingPointState,
    onRetry: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // The themed background fills the whole screen behind every state, so the fade never shows
    // what lies beneath.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeAccess.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Crossfade compares states with equals, so a new Content holding equal data does not fade
        // again, while a switch between Loading, Error and Content does.
        Crossfade(meetingPointState, label = "swap_content") { state ->
            when (state) {
                is MeetingPointState.Content -> {
                    // Only here is the back action passed on; the detail view decides where it
                    // shows it.
                    MeetingPointDetail(
                        state = state,
                        onBackClick = onBackClicked,
                    )
                }

                is MeetingPointState.ErrorState -> {
                    // the close button is drawn after the error screen so it sits on top of it
                    Box(contentAlignment = Alignment.TopStart) {
                        // The retry button calls onRetry, which the caller is expected to route to
                        // the view model's retry with the same id and source.
                        GenericErrorFullScreen(
                            title = stringResource(id = R.string.signin_generic_error_title),
                            subtitle = stringResource(id = R.string.error_generic_message),
                            actionText = stringResource(id = R.string.error_generic_action),
                            onAction = onRetry,
                        )

                        // Padding comes before the shadow, so the 2dp circular shadow wraps the
                        // button itself and not the 16dp inset around it.
                        CloseRoundedButton(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp)
                                .shadow(elevation = 2.dp, shape = CircleShape)
                                .align(Alignment.TopStart),
                            onClick = onBackClicked,
                        )
                    }
                }

                is MeetingPointState.LoadingState -> {
                    // Called without a modifier, so the skeleton fills the parent Box with its own
                    // default size and padding.
                    LoadingMeetingPointScreen()
                }
            }
        }
    }
}
