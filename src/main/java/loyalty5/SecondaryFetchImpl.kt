/*
 * execute unlinks the corporate account through the loyalty use case.
 */
package loyalty5

import loyalty3.LoyaltyUseCase
import io.reactivex.Completable as b_2

internal class SecondaryFetchImpl(private val resource: LoyaltyUseCase) : SecondaryFetch {

  override fun execute(): b_2 = resource.unlinkCorporateAccount()
}
