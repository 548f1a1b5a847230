/*
 * Shows an optional module with an expand-and-fade animation and keeps it drawn while it animates
 * away. Visibility follows whether module is non-null. The last non-null value is held in local
 * state, so after module turns null the content still renders that old value until the exit
 * animation finishes, and only then is it cleared.
 */
package journey2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Animates the appearance and growth of optional journey modules
 */
@Composable
internal fun <T> OptionalJourneyModule(
    modifier: Modifier = Modifier,
    module: T?,
    content: @Composable (T) -> Unit,
) {
    val transitionState = remember { MutableTransitionState(false) }
    transitionState.targetState = (module != null)

    val moduleState = remember { mutableStateOf<T?>(null) }
    // A null module leaves the held value in place, so the exit animation still has content to
    // draw.
    if (module != null) moduleState.value = module

    LaunchedEffect(transitionState.targetState, transitionState.currentState) {
        // The value is cleared only once both the target and current states are hidden, which
        // means the exit transition has settled.
        val done = !transitionState.targetState && !transitionState.currentState
        if (done) moduleState.value = null
    }

    AnimatedVisibility(
        modifier = modifier,
        visibleState = transitionState,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // The held value is null only before the first module arrives or after an exit completes,
        // and then nothing is drawn.
        moduleState.value?.let { content(it) }
    }
}
