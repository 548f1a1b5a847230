/*
 * Returns CompanyResource's billing data: the emails plus an optional form.
 */
package app.company2

import io.reactivex.Observable as r_2

class GetBillingAction(
    private val resource: CompanyResource
) : GetBillingContract {

    override fun execute(): r_2<MyCompanyBilling> {
        return resource.getMyCompanyBilling()
    }
}
