/*
 * Sealed hierarchy of SCA states. Each ScaResult exposes an optional timeout in seconds, which is
 * 0 unless it is overridden. The two shopper variants wrap a Psd2Action and supply their own
 * timeout.
 */
package app.sca

import com.cydaza.rider.sca.provider.adyen.Psd2Action

/**
 * Strong customer authentication state
 */
sealed interface ScaState {
    sealed interface ScaResult : ScaState {
        val timeoutInSeconds: Int? get() = 0

        data class ChallengeShopper(
            val action: Psd2Action,
            override val timeoutInSeconds: Int?
        ) : ScaResult

        data class IdentifyShopper(
            val action: Psd2Action,
            override val timeoutInSeconds: Int?,
        ) : ScaResult
    }
}
