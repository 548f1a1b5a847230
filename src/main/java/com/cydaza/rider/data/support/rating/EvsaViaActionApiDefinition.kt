/*
 * Posts an EvsaViaRequestApiModel to the support ratings actions endpoint and emits the
 * EvsaViaActionApiModel the server returns.
 */
package com.cydaza.rider.data.support.rating

import io.reactivex.Observable
import rating.ticket.EvsaViaActionApiModel
import rating.ticket.EvsaViaRequestApiModel
import retrofit2.http.Body
import retrofit2.http.POST

interface EvsaViaActionApiDefinition {

    @POST("/rider/api/v1/support/ratings/actions")
    fun getEvsaViaAction(@Body request: EvsaViaRequestApiModel): Observable<EvsaViaActionApiModel>
}
