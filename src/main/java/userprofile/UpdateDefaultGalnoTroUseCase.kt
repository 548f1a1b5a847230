/*
 * Submits an edited GalnoTro form for the current user's default invoice address and emits the
 * DataForm the resource returns, on schedulers from SchedulerProvider2.
 */
package userprofile

import account.CurrentUserRepository
import app.form.DataForm
import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class UpdateDefaultGalnoTroUseCase(
        private val getCurrentUser: CurrentUserRepository,
        private val resource: WorkProfileResource,
        private val threadScheduler: SchedulerProvider2
) : UpdateGalnoTroUseCase {

    override fun updateGalnoTro(form: DataForm): Observable<DataForm> {
        // The invoice id is read at call time and becomes null when the user's workProfile is
        // null.
        return resource
                .updateGalnoTroForm(invoiceAddressId = getCurrentUser.getCurrentUser().workProfile?.defaultInvoiceId,
                        form = form)
                .applySchedulersObservable(threadScheduler)
    }

}
