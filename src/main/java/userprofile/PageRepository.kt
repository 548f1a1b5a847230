/*
 * Contract for loading one page of InvoicesData by page number.
 */
package userprofile

import invoices.InvoicesData
import io.reactivex.Observable

interface PageRepository {

    fun getPage(page: Int): Observable<InvoicesData>

}
