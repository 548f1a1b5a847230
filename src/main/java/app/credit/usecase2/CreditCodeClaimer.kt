/*
 * Redeems a credit code, reporting success or failure through the returned Completable.
 */
package app.credit.usecase2

import io.reactivex.Completable

interface CreditCodeClaimer {
    fun claimCode(code: String): Completable
}
