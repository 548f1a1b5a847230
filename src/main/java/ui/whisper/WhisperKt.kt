/*
 * Draws the host state's current whisper as an overlay that slides in from the top. Whisper
 * connects a WhisperHostState to WhisperHost and uses WhisperBody as the content. WhisperHost
 * shows or hides an AnimatedVisibility depending on whether a whisper is set, and calls finish on
 * each whisper once its duration has passed. It also copies the whisper into a separately
 * remembered state, so the exit animation still has something to draw after the host state is
 * cleared. WhisperHostContent reads that remembered state and draws it through the given content
 * lambda.
 */
package ui.whisper

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun Whisper(
        modifier: Modifier = Modifier,
        hostState: WhisperHostState = remember { WhisperHostState() },
        dismissible: Boolean = false,
) {
        WhisperHost(
                modifier = modifier,
                hostState = hostState,
                whisperContent = { currentWhisper ->
                        WhisperBody(
                                hostState = hostState,
                                dismissible = dismissible,
                                whisper = currentWhisper,
                        )
                },
        )
}

@Composable
fun WhisperBody(
        hostState: WhisperHostState,
        dismissible: Boolean,
        whisper: Whisper,
) {
        WhisperContent(
                modifier = Modifier.padding(12.dp),
                message = whisper.message,
                whisperType = whisper.whisperType,
                showAction = dismissible,
                onAction = remember(hostState) { { hostState.currentWhisper?.finish() } },
        )
}

@Composable
fun WhisperHost(
        modifier: Modifier = Modifier,
        hostState: WhisperHostState,
        whisperContent: @Composable (Whisper) -> Unit,
) {
        val currentWhisper = hostState.currentWhisper

        val transitionState = remember { MutableTransitionState(false) }
        // Setting a whisper starts the enter animation, and clearing it starts the exit.
        transitionState.targetState = currentWhisper != null

        // Keeps the last whisper displayed while the exit animation runs
        val rememberedWhisper = remember { mutableStateOf<Whisper?>(null) }
        if (currentWhisper != null) {
                rememberedWhisper.setWhisper(currentWhisper)
        }

        // The effect is keyed on the whisper instance, so a new whisper restarts the timer and
        // clearing it cancels the pending finish. For example, a duration of 3000 calls finish
        // 3000 ms after the whisper is set.
        LaunchedEffect(currentWhisper) {
                if (currentWhisper != null) {
                        delay(currentWhisper.duration)
                        currentWhisper.finish()
                }
        }

        LaunchedEffect(transitionState.targetState, transitionState.currentState) {
                // Both flags are false only after the 500 ms exit has finished. Only then is the
                // remembered whisper dropped, so the content does not disappear partway through
                // the slide.
                if (!transitionState.targetState && !transitionState.currentState) {
                        rememberedWhisper.setWhisper(null)
                }
        }
        // Each slide takes 500 ms, and the offset lambda returns minus the full height, so the
        // overlay enters from above and leaves upward.
        AnimatedVisibility(
                visibleState = transitionState,
                modifier = modifier,
                enter = slideInVertically(animationSpec = tween(500)) { -it },
                exit = slideOutVertically(animationSpec = tween(500)) { -it },
                label = "whisperOverlay",
        ) {
                WhisperHostContent(
                        state = rememberedWhisper,
                        whisperContent = whisperContent,
                        scope = this,
                )
        }
}

@Composable
fun WhisperHostContent(
        state: MutableState<Whisper?>,
        whisperContent: @Composable (Whisper) -> Unit,
        scope: AnimatedVisibilityScope,
) {
        val currentWhisper = state.getWhisper()
        // Nothing is drawn until a whisper has been remembered.
        if (currentWhisper != null) {
                whisperContent(currentWhisper)
        }
}

fun MutableState<Whisper?>.getWhisper() = value
fun MutableState<Whisper?>.setWhisper(whisper: Whisper?) {
        value = whisper
}
