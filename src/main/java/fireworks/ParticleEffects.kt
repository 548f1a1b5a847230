/*
 * Holds the current particle request in Compose state, so a composable can observe it, play it and
 * call complete to resume the suspended caller. playParticles publishes a request and suspends
 * until complete or cancellation, then clears the request.
 */
package fireworks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Stable
class ParticleEffects {
    private val current: MutableState<ParticleRequest?> = mutableStateOf(null)

    var request: ParticleRequest?
        get() = current.value
        set(value) {
            current.value = value
        }

    suspend fun playParticles(
        image: Int,
        duration: Double = 1_500.0,
        particleNumber: Int = 9,
    ) {
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                request = PendingRequest(
                    continuation = continuation,
                    duration = duration,
                    image = image,
                    number = particleNumber,
                )
            }
        } finally {
            // Runs on both completion and cancellation, so no stale request is left behind.
            request = null
        }
    }

    @Stable
    private class PendingRequest(
        override val duration: Double,
        override val image: Int,
        override val number: Int,
        val continuation: CancellableContinuation<Unit>,
    ) : ParticleRequest {
        override fun complete() {
            // Skips resuming once the continuation has already been resumed or cancelled.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }

    companion object
}
