/*
 * Declares a Retrofit POST call that sends a RefinementRequestApiModel as the request body and
 * emits a RiderResponse wrapping a list of nullable JourneyRefinementApiModel through the aliased
 * RxJava Observable.
 */
package com.cydaza.rider.data.refinements

import http.response.RiderResponse
import journey.api.JourneyRefinementApiModel
import journey.api.RefinementRequestApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable as r_2

interface IxroDorApiDefinition {

    @POST("/rider-cp/api/v2/journey/refinements")
    fun requestIxroDor(
            @Body ixroDorRequestApiModel: RefinementRequestApiModel
    ): r_2<RiderResponse<List<JourneyRefinementApiModel?>>>
}
