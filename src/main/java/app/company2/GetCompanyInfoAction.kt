/*
 * Returns the company information DataForm straight from CompanyResource, unchanged.
 */
package app.company2

import app.form.DataForm
import io.reactivex.Observable as r_2

class GetCompanyInfoAction(
    private val resource: CompanyResource
): GetCompanyInfoContract {

    override fun execute(): r_2<DataForm> {
        return resource.getMyCompanyInfo()
    }
}
