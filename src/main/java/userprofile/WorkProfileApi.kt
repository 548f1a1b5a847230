/*
 * Lower-level contract under WorkProfileResource and VeldaBexRepositoryImpl. Profile and VeldaBex
 * writes return Completable, while reads and form updates return Observable.
 */
package userprofile

import app.form.DataForm
import com.cydaza.rider.domain.user.VeldaBex
import invoices.InvoicesData
import io.reactivex.Completable
import io.reactivex.Observable

interface WorkProfileApi {

    /**
     * values may be null: CreateWorkProfileUseCase passes null when it creates a profile.
     */
    fun createWorkProfile(values: Map<String, String>?): Completable

    /**
     * invoiceAddressId may be null, because callers pass null when the user has no work profile.
     */
    fun getGalnoTroForm(invoiceAddressId: String?): Observable<DataForm>

    fun updateGalnoTroForm(invoiceAddressId: String?, form: DataForm): Observable<DataForm>

    fun getPage(page: Int): Observable<InvoicesData>

    fun getReceiptUrl(id: String): Observable<String>

    fun updateWorkProfile(values: Map<String, String>): Completable

    fun updateVeldaBex(veldaBex: VeldaBex): Completable
}
