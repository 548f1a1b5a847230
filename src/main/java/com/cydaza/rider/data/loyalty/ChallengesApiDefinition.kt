/*
 * Retrofit interface that reads loyalty challenges through a list call and a detail call, with the
 * id placed into the path.
 */
package com.cydaza.rider.data.loyalty

import app.loyalty5.ChallengeDetailsApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single as a0_2

interface ChallengesApiDefinition {

    /**
     * The declared type is Any, so callers receive an untyped value and must inspect it
     * themselves.
     */
    @GET("/rider/api/v1/program/challenges")
    fun getChallengesInfo(): a0_2<Any>

    @GET("/rider/api/v1/program/challenges/{challengeId}")
    fun getChallengeDetails(
            @Path("challengeId") challengeId: String
    ): a0_2<ChallengeDetailsApiModel>

}
