/*
 * Contract for switching credit on or off as a Completable operation.
 */
package app.credit.usecase2

import io.reactivex.Completable

interface CreditEnabler {
    fun enable(enabled: Boolean): Completable
}
