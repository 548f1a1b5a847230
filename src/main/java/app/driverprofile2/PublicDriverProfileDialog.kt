/*
 * Lays out a public driver profile that fills its space: a header and a body that switches between
 * loading, error, loaded and empty views scroll together in one column, and a compact toolbar
 * fades in over them once the column passes 80 px. One ScrollState is shared by the column, the
 * toolbar visibility check and the end-of-scroll report, and back presses from both header and
 * toolbar go to onBackClick.
 */
package app.driverprofile2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import app.driverprofile4.PublicDriverProfileState
import driverprofile.PublicDriverProfileContent
import driverprofile.PublicDriverProfileErrorContent
import driverprofile.PublicDriverProfileFixedHeader
import driverprofile.PublicDriverProfileLoadingContent
import driverprofile.PublicDriverProfileToolbar
import theme4.AppTheme

@Composable
fun PublicDriverProfileDialog(
    modifier: Modifier = Modifier,
    state: PublicDriverProfileState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onContentScroll: () -> Unit
) {
    // The nested scroll interop connection lets a hosting Android View parent take part in this
    // column's scrolling; the toolbar is drawn after the column, so it sits on top of it.
    Box(
        modifier = modifier
            .testTag("pdp_dialog")
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        val scrollState = rememberScrollState()
        // derivedStateOf makes readers recompose only when the boolean flips, not on every
        // scrolled pixel; scrolling from 10 to 90 px gives one change.
        val screenContentScrolledPastTopBoundary = remember {
            derivedStateOf { scrollState.isScrolledPastThreshold() }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PublicDriverProfileFixedHeader(
                driverName = state.contentState.driverName,
                driverPhotoUrl = state.contentState.driverPhotoUrl,
                onBackClick = onBackClick
            )
            // Crossfade keys on the contentState value, so a switch such as Loading to Loaded
            // fades one view into the next; Empty draws nothing below the header.
            Crossfade(state.contentState, label = "PublicDriverProfile") { contentState ->
                when (contentState) {
                    is PublicDriverProfileState.ContentState.Loaded -> PublicDriverProfileContent(contentState)
                    is PublicDriverProfileState.ContentState.Error -> PublicDriverProfileErrorContent(
                        onRetryClick = onRetryClick,
                    )
                    is PublicDriverProfileState.ContentState.Loading -> PublicDriverProfileLoadingContent()
                    is PublicDriverProfileState.ContentState.Empty -> Unit
                }
            }
        }
        // Fades in from 40% opacity and fades out over 250 ms.
        AnimatedVisibility(
            visible = screenContentScrolledPastTopBoundary.isVisible,
            enter = fadeIn(initialAlpha = 0.4f),
            exit = fadeOut(animationSpec = tween(250))
        ) {
            PublicDriverProfileToolbar(
                driverName = state.contentState.driverName,
                onBackClick = onBackClick,
            )
        }
        // Reports the scroll once the running scroll gesture has finished
        if (scrollState.isScrollInProgress) {
            // The effect enters when a drag or fling starts and is disposed when
            // isScrollInProgress turns false, so onContentScroll fires once per scroll, and also
            // if the dialog leaves composition mid-scroll.
            DisposableEffect(Unit) {
                onDispose { onContentScroll() }
            }
        }
    }
}

// The toolbar is shown once the content is scrolled more than 80 px
private fun ScrollState.isScrolledPastThreshold(): Boolean {
    // value is the offset in pixels, so 80 gives false and 81 gives true.
    return value > 80
}

/**
 * Reading value during composition subscribes the caller to the derived state.
 */
private val State<Boolean>.isVisible: Boolean
    get() = value
