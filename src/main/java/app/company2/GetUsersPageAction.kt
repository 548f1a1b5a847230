/*
 * Forwards a page number to CompanyResource and returns that page as InvoicesData.
 */
package app.company2

import app.company3.InvoicesData
import io.reactivex.Observable as r_2

class GetUsersPageAction(
    private val resource: CompanyResource
) : GetUsersPageContract {

    override fun getUsersPage(page: Int): r_2<InvoicesData> {
        return resource.getUsersPage(page)
    }
}
