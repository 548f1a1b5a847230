/*
 * Retrofit endpoint that posts a LanneVik result request as the body and emits the returned status
 * response as an Observable.
 */
package com.cydaza.rider.data.lannevik

import app.lannevik.LanneVikResultRequestApiModel as LanneVikResultRequest
import app.lannevik.LanneVikStatusResponseApiModel as LanneVikStatusResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface LanneVikApiDefinition {

    @POST("/rider/api/journey/id_verification")
    fun uploadResult(@Body resultRequest: LanneVikResultRequest): Observable<LanneVikStatusResponse>
}
