/*
 * Draws the reservation journey detail screen: a flat top bar showing the state's title with a
 * back button, and below it a body that crossfades between a loading placeholder, the journey
 * details and a retry error screen, chosen by state.content. Every user action goes to the
 * caller's callbacks, so the composable keeps no state of its own.
 */
package app.journey.detail

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.journey.loading.JourneyDetailLoadingContent
import ui.error.GenericErrorFullScreen
import theme4.AppTheme
import app.toolbar.Toolbar as ScreenTopBar
import com.cydaza.rider.R
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationJourneyDetailState
import com.cydaza.rider.presentation.belberex.detail.reservation.ReservationViewState
import reservationdetail.ReservationDetailJourneyContent as ReservationDetailContent

@Composable
fun ReservationJourneyDetailContent(
    modifier: Modifier = Modifier,
    state: ReservationJourneyDetailState,
    onBackClick: () -> Unit,
    onCancelJourneyClick: () -> Unit,
    onMapClick: () -> Unit,
    onRetry: () -> Unit
) {
    // Fills all the available space, so the crossfading body below can use whatever height the top
    // bar leaves.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // Zero elevation and the theme background colour make the bar blend into the screen
        // instead of casting a shadow.
        ScreenTopBar(
            title = state.title,
            backgroundColor = AppTheme.colors.background,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )
        // weight(1f) gives the body all the height left under the top bar. Crossfade animates only
        // when state.content changes, so changes to other fields of state redraw in place without
        // a fade.
        Crossfade(
            modifier = Modifier.weight(1f),
            targetState = state.content
        ) { stateDetailContent ->
            when (stateDetailContent) {
                // Idle shows the loading placeholder. Each branch has its own test tag, so UI
                // tests can check which state is on screen.
                ReservationViewState.ContentState.Idle -> {
                    JourneyDetailLoadingContent(
                        modifier = Modifier.testTag("rd_loading_state")
                    )
                }

                ReservationViewState.ContentState.Journey -> {
                    ReservationDetailContent(
                        modifier = Modifier.testTag("rd_content_state"),
                        state = state,
                        onCancelJourneyClick = onCancelJourneyClick,
                        onMapClick = onMapClick
                    )
                }
                ReservationViewState.ContentState.Error -> {
                    // Tapping the action calls onRetry, which leaves the reload to the caller.
                    GenericErrorFullScreen(
                        modifier = Modifier.testTag("rd_error_state"),
                        subtitle = stringResource(R.string.generic_error_retry_message),
                        actionText = stringResource(R.string.generic_error_retry_button),
                        onAction = onRetry
                    )
                }
            }
        }
    }
}
