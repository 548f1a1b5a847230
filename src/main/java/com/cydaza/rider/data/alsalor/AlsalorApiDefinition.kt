/*
 * Declares a Retrofit endpoint that POSTs an action for one journey and emits a single
 * AlsalorResponse.
 */
package com.cydaza.rider.data.alsalor

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path
import alsalor.AlsalorResponse

interface AlsalorApiDefinition {

    @POST("/rider/api/v1/journeys/{journeyId}/actions/alsalor")
    fun alsalorJourney(@Path("journeyId") journeyId: String): Single<AlsalorResponse>
}
