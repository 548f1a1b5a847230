/*
 * Loads invoice pages by handing the page number unchanged to WorkProfileResource.getPage, with no
 * caching.
 */
package userprofile

import invoices.InvoicesData
import io.reactivex.Observable

class PageRepositoryImpl(
    private val resource: WorkProfileResource
) : PageRepository {

    override fun getPage(page: Int): Observable<InvoicesData> {
        return resource.getPage(page)
    }

}
