/*
 * Turns credit on or off by passing the flag straight to CreditResource.enable.
 */
package app.credit.usecase2

import io.reactivex.Completable

class CreditEnableDelegate(private val creditResource: CreditResource) : CreditEnabler {

    override fun enable(enabled: Boolean): Completable {
        return creditResource.enable(enabled)
    }
}
