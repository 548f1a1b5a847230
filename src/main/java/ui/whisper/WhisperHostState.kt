/*
 * Holds the whisper shown on screen as Compose state, and lets callers show one through suspending
 * calls that wait on a mutex so they run one after another. showError and showSuccess pass a fixed
 * type to showWhisper. showWhisper stores a SnackbarWhisper that carries the suspended caller's
 * continuation. The caller stays suspended until that continuation is resumed or the caller is
 * cancelled, and then the slot is cleared.
 */
package ui.whisper

import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Stable
class WhisperHostState {
        /**
         * The host composable reads this, and only showWhisper writes it.
         */
        var currentWhisper by mutableStateOf<Whisper?>(null)
                private set

        private val mutex = Mutex()

        suspend fun showError(message: String): SnackbarResult {
                return showWhisper(
                        message = message,
                        whisperType = WhisperType.ERROR,
                )
        }

        suspend fun showSuccess(message: String): SnackbarResult {
                return showWhisper(
                        message = message,
                        whisperType = WhisperType.SUCCESS,
                )
        }

        suspend fun showWhisper(
                message: String,
                whisperType: WhisperType,
        ): SnackbarResult {
                // If the message already shown is requested again, the call returns
                // ActionPerformed at once without taking the lock. For example, two identical
                // errors in a row show only once.
                if (currentWhisper?.message == message) {
                        return SnackbarResult.ActionPerformed
                } else mutex.withLock {
                        // Holding the mutex for the whole suspension makes a later call wait until
                        // this whisper ends.
                        try {
                                return suspendCancellableCoroutine { continuation ->
                                        currentWhisper = SnackbarWhisper(
                                                duration = 3000,
                                                whisperType = whisperType,
                                                message = message,
                                                continuation = continuation,
                                        )
                                }
                        } finally {
                                // This runs on both resume and cancellation, so the slot is freed
                                // either way before the lock is released.
                                currentWhisper = null
                        }
                }
        }

        companion object
}
