/*
 * Retrofit contract that POSTs an estimation request body and emits the external delivery popup
 * response through an RxJava Observable.
 */
package com.cydaza.rider.data.external_delivery

import api.models.EstimationRequestApiModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ExternalDeliveryApiDefinition {

    @POST("rider/api/product/delivery")
    fun getExternalDeliveryPopupDisplay(
        @Body estimationRequestApiModel: EstimationRequestApiModel
    ): Observable<ExternalDeliveryApiResponse>

}
