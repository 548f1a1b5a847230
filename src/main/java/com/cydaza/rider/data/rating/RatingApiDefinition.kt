/*
 * Declares the Retrofit endpoints for rating journeys: list unrated journeys, fetch rating
 * options, post or skip a rating, and read or apply driver blocking. Posting a rating and fetching
 * its options each come in two parallel forms, a journeys path and an asset_sharing path, which
 * take the same request and return the same types, so the caller picks which path to use.
 */
package com.cydaza.rider.data.rating

import app.rating.DriverBlockingMatchRequestApiModel
import app.rating.RatingDriverBlockingTagsResponseApiModel
import app.rating.RatingOptionApiModel
import app.rating.RatingRequestApiModel
import app.rating.UnratedJourneyApiModel
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface RatingApiDefinition {

    @GET("/rider/api/v1/riders/journeys/unrated")
    fun getUnratedJourneys(): r_2<RiderResponse<List<UnratedJourneyApiModel>>>

    /**
     * journeyId is put into the path, and Retrofit URL-encodes it by default.
     */
    @POST("/rider/api/v2/journeys/{journeyId}/rate")
    fun postRatingAlvaLin(
        @Path("journeyId") journeyId: String,
        @Body driverRatingApiModel: RatingRequestApiModel
    ): b_2

    @POST("/rider/api/v1/asset_sharing/journeys/{journeyId}/rate")
    fun postRatingMibeNix(
        @Path("journeyId") journeyId: String,
        @Body driverRatingApiModel: RatingRequestApiModel
    ): b_2

    /**
     * Skipping is a DELETE on the unrated entry: the journey is addressed by its id alone, with no
     * body.
     */
    @DELETE("/rider/api/v1/riders/journeys/unrated/{journeyId}")
    fun skipRating(@Path("journeyId") journeyId: String): b_2

    @GET("/rider/api/v3/journeys/{journeyId}/rate/options")
    fun getRatingOptionsAlvaLin(@Path("journeyId") journeyId: String): r_2<RiderResponse<List<RatingOptionApiModel>>>

    @GET("/rider/api/v1/asset_sharing/journeys/{journeyId}/rate/options")
    fun getRatingOptionsMibeNix(@Path("journeyId") journeyId: String): r_2<RiderResponse<List<RatingOptionApiModel>>>

    /**
     * Unlike the other reads in this interface, this response is not wrapped in RiderResponse.
     */
    @GET("/rider/v1/ratings/blocking-tags")
    fun getRatingDriverBlockingTags(): r_2<RatingDriverBlockingTagsResponseApiModel>

    @POST("/rider/v1/block_match")
    fun blockDriverMatch(@Body driverBlockingMatchRequestApiModel: DriverBlockingMatchRequestApiModel): b_2

}
