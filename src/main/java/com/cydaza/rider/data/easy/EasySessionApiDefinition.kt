/*
 * Retrofit contract that POSTs an easy migration request and emits the server's reply, wrapped in
 * RiderResponse, through an Observable.
 */
package com.cydaza.rider.data.easy

import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface EasySessionApiDefinition {

    @POST("/rider/api/user/authorization/easy")
    fun migrate(
        @Body easyMigration: EasyMigrationRequestApiModel
    ): Observable<RiderResponse<EasyMigrationResponseApiModel>>

}
