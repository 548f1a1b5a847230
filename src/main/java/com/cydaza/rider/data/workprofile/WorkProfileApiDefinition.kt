/*
 * Work profile calls: get and validate a data form per invoice address, create or patch the
 * profile from key-value maps, page through invoices and get receipt URLs.
 */
package com.cydaza.rider.data.workprofile

import app.forms.DataFormApiModel
import http.response.RiderResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ui.InvoicesApiModel
import ui.ReceiptUrlApiModel

interface WorkProfileApiDefinition {

    @GET("/rider/api/user/work_profile/forms/{invoice_address_id}")
    fun getGalnoTroForm(@Path("invoice_address_id") invoiceAddressId: String): Observable<RiderResponse<DataFormApiModel>>

    /**
     * Same path as getGalnoTroForm; POSTs the form back and gets a form in return.
     */
    @POST("/rider/api/user/work_profile/forms/{invoice_address_id}")
    fun validateGalnoTroForm(@Path("invoice_address_id") invoiceAddressId: String, @Body form: DataFormApiModel): Observable<RiderResponse<DataFormApiModel>>

    @POST("/rider/api/user/work_profile")
    fun createWorkProfile(@Body values: Map<String, @JvmSuppressWildcards String?>): Completable

    @PATCH("/rider/api/user/work_profile")
    fun updateWorkProfile(@Body values: Map<String, @JvmSuppressWildcards String?>): Completable

    @GET("/rider/api/v1/user/work_profile/invoices")
    fun getInvoices(@Query("page") page: Int, @Query("per") per: Int): Observable<RiderResponse<InvoicesApiModel>>

    /**
     * This path lacks the leading slash its siblings have, so it resolves relative to the base URL
     * path.
     */
    @GET("rider/api/v1/user/work_profile/invoices/{invoice_id}/download")
    fun getReceiptUrl(@Path("invoice_id") id: String): Observable<RiderResponse<ReceiptUrlApiModel>>
}
