/*
 * Retrofit interface for managing a company account: the account form, per-user forms and states,
 * user stats, billing and invoices. Reads return an Observable of a RiderResponse-wrapped model,
 * and PATCH writes return a Completable.
 */
package com.cydaza.rider.data.mycompany

import app.company.BillingInfoApiModel
import company.CheckoutEvent
import company.CompanyActivityModule
import company.FlowBuilderKt
import app.company.MyCompanyInfoUpdateApiModel
import app.company.MyCompanyInvoicesApiModel
import app.company.MyCompanyUserDataFormApiModel
import app.company.MyCompanyUserSectionApiModel
import app.company.MyCompanyUserStatsApiModel
import app.forms.DataFormApiModel
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface MyCompanyApiDefinition {

    /**
     * The account and per-user form reads both return DataFormApiModel, so the same form rendering
     * can serve both.
     */
    @GET("/rider/api/v1/user/micro/account/form")
    fun getMyCompanyInfo(): r_2<RiderResponse<DataFormApiModel>>

    /**
     * The update is a PATCH, so the body presumably carries only the changed fields.
     */
    @PATCH("/rider/api/v1/user/micro/account")
    fun editMyCompanyInfo(@Body
                          myCompanyInfoUpdateApiModel: MyCompanyInfoUpdateApiModel): b_2

    @GET("/rider/api/v1/user/micro/users/{user_id}")
    fun getUserDataForm(@Path("user_id") userId: String): r_2<RiderResponse<DataFormApiModel>>

    /**
     * This call shares its path with getUserDataForm. The HTTP method alone separates the read
     * from the update.
     */
    @PATCH("/rider/api/v1/user/micro/users/{user_id}")
    fun patchUserDataForm(@Path("user_id") userId: String,
                          @Body myCompanyUserDataFormApiModel: MyCompanyUserDataFormApiModel): b_2

    /**
     * A CheckoutEvent body is sent to the user's state sub-resource to change that user's state.
     */
    @PATCH("/rider/api/v1/user/micro/users/{user_id}/state")
    fun activateUser(@Path("user_id") userId: String,
                     @Body myCompanyActivateUserApiModel: CheckoutEvent): b_2

    /**
     * Here state is a query filter, whereas getMyCompanyNotifications places state in the path.
     */
    @GET("/rider/api/v1/user/micro/users")
    fun getMyCompanyUserSection(@Query("state") state: String): r_2<RiderResponse<MyCompanyUserSectionApiModel>>

    @GET("/rider/api/v1/user/micro/users/stats")
    fun getMyCompanyUserStats(): r_2<RiderResponse<MyCompanyUserStatsApiModel>>

    @GET("/rider/api/v1/user/micro/users/stats/{state}")
    fun getMyCompanyNotifications(@Path("state") state: String): r_2<RiderResponse<FlowBuilderKt>>

    @GET("/rider/api/v1/user/micro/billing")
    fun getMyCompanyBilling(): r_2<RiderResponse<BillingInfoApiModel>>

    /**
     * Invoices are paged: page selects the page and per sets the page size. For example, page 2
     * with per 20 asks for the second block of 20.
     */
    @GET("/rider/api/v1/user/micro/invoices")
    fun getMyCompanyNordaNia(@Query("page") page: Int,
                                    @Query("per") per: Int): r_2<RiderResponse<MyCompanyInvoicesApiModel>>


    /**
     * The invoice id fills the path, and the response model holds the download data.
     */
    @GET("rider/api/v1/user/micro/invoices/{invoice_id}/download")
    fun getReceiptUrl(@Path("invoice_id") id: String): r_2<RiderResponse<CompanyActivityModule>>
}
