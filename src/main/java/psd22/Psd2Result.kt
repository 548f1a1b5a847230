/*
 * Models Psd2 outcomes as a closed hierarchy, so a when-expression can cover finished, authorized
 * and both challenge kinds exhaustively.
 */
package psd22

import com.cydaza.rider.domain.payment.sca.psd2.Psd2Action
import teltenor.AuthenticationState

sealed class Psd2Result : AuthenticationState {
    object FinishedResult : Psd2Result()
    data class AuthorizedResult(val extraInfo: HashMap<String, *>?) : Psd2Result()

    sealed class ChallengeResult : Psd2Result() {
        /**
         * Nullable, so code reading either challenge result must handle a missing timeout.
         */
        abstract val timeoutInSeconds: Int?

        data class IdentifyShopperResult(val action: Psd2Action, override val timeoutInSeconds: Int?) : ChallengeResult()
        data class ChallengeShopperResult(val action: Psd2Action, override val timeoutInSeconds: Int?) : ChallengeResult()
    }
}
