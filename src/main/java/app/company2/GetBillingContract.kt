package app.company2

import wl0.r_2

/**
 * Returns the billing emails and the optional billing form.
 */
interface GetBillingContract {
    fun execute(): r_2<MyCompanyBilling>
}
