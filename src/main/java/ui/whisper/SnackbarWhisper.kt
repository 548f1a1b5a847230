/*
 * Holds a whisper's duration, type and message with a suspended caller's continuation, which
 * finish resumes with Dismissed.
 */
package ui.whisper

import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CancellableContinuation as n_2
import kotlin.coroutines.resume

@Stable
class SnackbarWhisper(
    override val duration: Long,
    override val whisperType: WhisperType,
    override val message: String,
    val continuation: n_2<SnackbarResult>,
) : Whisper {
    override fun finish() {
        // Resuming a continuation twice throws, so repeat finish calls are ignored.
        if (continuation.isActive)
            continuation.resume(SnackbarResult.Dismissed)
    }
}
