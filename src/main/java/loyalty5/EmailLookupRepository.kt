/*
 * Fulfils findByEmail by requesting email validation from the loyalty use case.
 */
package loyalty5

import loyalty3.LoyaltyUseCase
import io.reactivex.Completable as b_2

internal class EmailLookupRepository(private val resource: LoyaltyUseCase): EmailLookup {

  override fun findByEmail(email: String): b_2 {
    return resource.requestEmailValidation(email)
  }
}
