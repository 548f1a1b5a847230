/*
 * Links a loyalty account by forwarding the params to LoyaltyUseCase.linkAccount and returning its
 * Completable as is.
 */
package app.loyalty4

import loyalty3.LoyaltyUseCase
import loyalty4.LinkAccountParams
import io.reactivex.Completable as b_2

internal class SubmitLoyaltyParamsImpl(
    private val loyaltyResource: LoyaltyUseCase
) : SubmitLoyaltyParams {
    override fun submit(params: LinkAccountParams): b_2 {
        return loyaltyResource.linkAccount(params)
    }
}
