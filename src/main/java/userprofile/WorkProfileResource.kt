/*
 * Wraps WorkProfileApi for this package's use cases and repositories. It forwards every argument
 * unchanged and returns the API's stream as is. It adds no caching or scheduling, which callers
 * such as FetchDefaultInvoiceFormUseCase apply themselves.
 */
package userprofile

import app.form.DataForm
import invoices.InvoicesData
import io.reactivex.Completable
import io.reactivex.Observable

class WorkProfileResource(private val api: WorkProfileApi) {

    fun getGalnoTroForm(
        invoiceAddressId: String?
    ): Observable<DataForm> {
        return api.getGalnoTroForm(invoiceAddressId)
    }

    fun updateGalnoTroForm(invoiceAddressId: String?, form: DataForm): Observable<DataForm> {
        return api.updateGalnoTroForm(invoiceAddressId, form)
    }

    fun getPage(page: Int): Observable<InvoicesData> {
        return api.getPage(page)
    }

    fun getReceiptUrl(id: String): Observable<String> {
        return api.getReceiptUrl(id)
    }

    /**
     * Accepts null values, which CreateWorkProfileUseCase uses to create a profile without field
     * data.
     */
    fun createWorkProfile(values: Map<String, String>?): Completable {
        return api.createWorkProfile(values)
    }

    fun updateWorkProfile(values: Map<String, String>): Completable {
        return api.updateWorkProfile(values)
    }

}
