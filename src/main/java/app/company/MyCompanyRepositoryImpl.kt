/*
 * Implements CompanyApi over the MyCompanyApiDefinition service by forwarding each call and
 * reshaping the result. Read methods map the service's RiderResponse stream through a companion
 * helper that unwraps the model with !!, casts it to the expected API model and converts it to a
 * domain object; a null model or a wrong type throws, and RxJava map turns that into an error on
 * the stream. Write methods build request bodies from domain input and return the service's
 * Completable. The class keeps no state beyond the injected service.
 */
package app.company

import app.company2.BillingContactEmail
import app.company2.CompanyApi
import app.company2.MyCompanyBilling
import app.company3.InvoicesData
import app.company3.UserSection
import app.company3.UserState
import app.company3.UserStatsData
import app.form.DataForm
import app.forms.DataFormApiModel
import com.cydaza.rider.data.mycompany.MyCompanyApiDefinition
import company.CheckoutEvent
import company.CompanyActivityModule
import company.FlowBuilderKt as MyCompanyNotificationsApiModel
import http.response.RiderResponse
import io.reactivex.Completable
import io.reactivex.Observable

class MyCompanyRepositoryImpl(private val api: MyCompanyApiDefinition) : CompanyApi {

    override fun getMyCompanyInfo(): Observable<DataForm> {
        return api.getMyCompanyInfo().map(::mapInfoResponse)
    }

    override fun getUsersByState(state: UserState): Observable<UserSection> {
        return api.getMyCompanyUserSection(state.rawName)
            .map(::mapUserSectionResponse)
    }

    override fun getMyCompanyUserStats(): Observable<UserStatsData> {
        return api.getMyCompanyUserStats().map(::mapUserStatsResponse)
    }

    override fun getMyCompanyBilling(): Observable<MyCompanyBilling> {
        return api.getMyCompanyBilling().map(::mapBillingResponse)
    }

    override fun getReceiptUrl(id: String): Observable<String> {
        return api.getReceiptUrl(id).map(::mapReceiptUrlResponse)
    }

    override fun getPendingUsersCount(state: UserState): Observable<Int> {
        // Counts pending users for the given state through the notifications endpoint, reading the
        // number with toCount.
        return api.getMyCompanyNotifications(state.rawName).map(::mapCount)
    }

    override fun updateUserState(userId: String, state: UserState): Completable {
        // Wraps the state's rawName in a CheckoutEvent as the request body.
        return api.activateUser(userId, CheckoutEvent(state.rawName))
            .onErrorResumeNext(::rethrowOnError)
    }

    override fun getUserDataForm(userId: String): Observable<DataForm?> {
        return api.getUserDataForm(userId).map(::mapUserDataFormResponse)
    }

    override fun getUsersPage(page: Int): Observable<InvoicesData> {
        // Page size is fixed at 20; page is passed through as given.
        return api.getMyCompanyNordaNia(page, 20).map(::mapInvoicesResponse)
    }

    /**
     * Either argument may be null; null emails stay null in the body instead of becoming an empty
     * list, and each contact maps to its address and principal flag.
     */
    override fun updateUserFormAndEmails(
        form: Map<String, String>?,
        emails: List<BillingContactEmail>?
    ): Completable = api.editMyCompanyInfo(
        MyCompanyInfoUpdateApiModel(
            form,
            emails?.map(::toEmailEntry)
        )
    )

    override fun updateUserData(userId: String, dataForm: Map<String, String>): Completable =
        api.patchUserDataForm(userId, MyCompanyUserDataFormApiModel(dataForm))

    companion object {
        private fun mapInfoResponse(response: RiderResponse<*>) =
            (response.model!! as DataFormApiModel).toDomainModel()

        private fun mapUserSectionResponse(response: RiderResponse<*>) =
            (response.model!! as MyCompanyUserSectionApiModel).toDomain()

        private fun mapUserStatsResponse(response: RiderResponse<*>) =
            (response.model!! as MyCompanyUserStatsApiModel).toDomain()

        private fun mapBillingResponse(response: RiderResponse<*>) =
            (response.model!! as BillingInfoApiModel).toDomain()

        private fun mapReceiptUrlResponse(response: RiderResponse<*>) =
            (response.model!! as CompanyActivityModule).toUrl()

        private fun mapCount(response: RiderResponse<*>) =
            (response.model!! as MyCompanyNotificationsApiModel).toCount()

        private fun mapInvoicesResponse(response: RiderResponse<*>) =
            (response.model!! as MyCompanyInvoicesApiModel).toInvoices()

        private fun mapUserDataFormResponse(response: RiderResponse<*>) =
            (response.model!! as DataFormApiModel).toDomainModel()

        // Re-emits the caught error as a failed Completable, so updateUserState still fails with
        // the original error.
        private fun rethrowOnError(error: Throwable): Completable = Completable.error(error)

        private fun toEmailEntry(data: BillingContactEmail) =
            BillingEmailApiModel(data.email, data.isPrincipal)
    }
}
