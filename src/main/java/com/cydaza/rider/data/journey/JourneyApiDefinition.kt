package com.cydaza.rider.data.journey

import app.journey8.JourneyApiModel
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rider.journey.api.JourneyRequestApiModel
import io.reactivex.Observable as r_2

interface JourneyApiDefinition {

    /**
     * Uses PUT to a caller-chosen journey id. show_alsalor comes from the boolean flag.
     */
    @PUT("/rider-cp/api/journey/{journeyId}")
    fun create(
        @Path("journeyId") journeyId: String,
        @Body nordaVan: JourneyRequestApiModel,
        @Query("show_alsalor") allowAlsalor: Boolean
    ): r_2<JourneyApiModel>
}
