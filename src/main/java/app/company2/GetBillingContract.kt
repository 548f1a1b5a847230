/*
 * Contract that emits the company's billing emails and optional form.
 */
package app.company2

import io.reactivex.Observable as r_2

interface GetBillingContract {
    fun execute(): r_2<MyCompanyBilling>
}
