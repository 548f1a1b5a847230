/*
 * execute resends the account validation code through the loyalty use case.
 */
package loyalty5

import loyalty3.LoyaltyUseCase
import io.reactivex.Completable as b_2

internal class PrimaryFetchImpl(private val resource: LoyaltyUseCase) : PrimaryFetch {

  override fun execute(): b_2 = resource.resendValidateAccountCode()
}
