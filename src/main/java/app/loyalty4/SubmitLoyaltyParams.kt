package app.loyalty4

import loyalty4.LinkAccountParams
import io.reactivex.Completable as b_2

/**
 * Sends required information to link an Account
 */
interface SubmitLoyaltyParams {

    /**
     * Sends required information to link a Loyalty Account
     *
     * @param params to send.
     * @return a completable for the operation.
     */
    fun submit(params: LinkAccountParams): b_2
}
