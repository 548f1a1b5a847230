/*
 * Retrofit call fetching country document types as a RiderResponse-wrapped Observable.
 */
package com.cydaza.rider.data.verification.countrydocument

import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface CountryDocumentTypeApiDefinition {

    @GET("/rider/api/country_document_types")
    fun getCountryDocumentTypes(): Observable<RiderResponse<CountryDocumentTypeApiModel>>
}
