/*
 * Contract for producing an AccountSummary as a deferred single result.
 */
package account

import accounts.AccountSummary
import io.reactivex.Single as a0_2

interface AccountListProvider {
    fun invoke(): a0_2<AccountSummary>
}
