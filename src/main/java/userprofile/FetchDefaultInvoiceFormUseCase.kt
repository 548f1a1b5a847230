/*
 * Loads the GalnoTro form for the current user's default invoice address through
 * WorkProfileResource, with threading applied from SchedulerProvider2.
 */
package userprofile

import account.CurrentUserRepository
import app.form.DataForm
import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class FetchDefaultInvoiceFormUseCase(
        private val getCurrentUser: CurrentUserRepository,
        private val resource: WorkProfileResource,
        private val threadScheduler: SchedulerProvider2
) : InvoiceFormUseCase {

    override fun execute(): Observable<DataForm> {
        // The current user is read when execute is called, not on subscription. A user whose
        // workProfile is null passes a null invoiceAddressId.
        return resource
                .getGalnoTroForm(invoiceAddressId = getCurrentUser.getCurrentUser().workProfile?.defaultInvoiceId)
                .applySchedulersObservable(threadScheduler)
    }

}
