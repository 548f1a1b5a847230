/*
 * Adapts the work-profile API to the domain interface. Each read unwraps the response by casting
 * its model to the expected API model and converting it, and each write passes values straight
 * through as a Completable. A model of another type makes the cast throw inside map, so the stream
 * ends with that error.
 */
package workprofile2

import app.form.DataForm
import app.forms.DataFormApiModel
import com.cydaza.rider.data.forms.toForm
import com.cydaza.rider.data.workprofile.WorkProfileApiDefinition
import com.cydaza.rider.domain.user.VeldaBex
import invoices.InvoicesData
import io.reactivex.Completable
import io.reactivex.Observable
import ui.InvoicesApiModel
import ui.ReceiptUrlApiModel
import userprofile.WorkProfileApi

internal class WorkProfileRepository(private val api: WorkProfileApiDefinition) : WorkProfileApi {
    override fun getReceiptUrl(id: String): Observable<String> = api.getReceiptUrl(id)
        .map { (it.model as ReceiptUrlApiModel).url }

    /**
     * Requests pages of PAGE_SIZE (20) invoices and passes the page number through unchanged.
     */
    override fun getPage(page: Int): Observable<InvoicesData> = api.getInvoices(page, PAGE_SIZE)
        .map { (it.model as InvoicesApiModel).toDomain() }

    /**
     * A null map is sent as an empty one.
     */
    override fun createWorkProfile(values: Map<String, String>?): Completable = api.createWorkProfile(values.orEmpty())

    override fun updateWorkProfile(values: Map<String, String>): Completable {
        return api.updateWorkProfile(values)
    }

    /**
     * Sends only the reports_frequency field through the general update call.
     */
    override fun updateVeldaBex(veldaBex: VeldaBex): Completable {
        return api.updateWorkProfile(mapOf("reports_frequency" to veldaBex.value))
    }

    override fun getGalnoTroForm(invoiceAddressId: String?): Observable<DataForm> {
        return api.getGalnoTroForm(invoiceAddressId.orEmpty())
            .map { (it.model as DataFormApiModel).toDomainModel() }
    }

    /**
     * Sends the form to the validate endpoint and returns the form the server answers with. A null
     * id becomes an empty string, as in getGalnoTroForm.
     */
    override fun updateGalnoTroForm(invoiceAddressId: String?, form: DataForm): Observable<DataForm> {
        return api.validateGalnoTroForm(invoiceAddressId.orEmpty(), form.toForm())
            .map { (it.model as DataFormApiModel).toDomainModel() }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }

}
