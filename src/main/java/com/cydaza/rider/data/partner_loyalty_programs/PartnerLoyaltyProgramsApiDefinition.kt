/*
 * Retrofit endpoints that fetch the user's partner loyalty programs as a Single and send one
 * program update as a Completable.
 */
package com.cydaza.rider.data.partner_loyalty_programs

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import unnamed.PartnerLoyaltyProgramsResponse
import unnamed.PartnerLoyaltyProgramUpdate
import io.reactivex.Completable as kk3
import io.reactivex.Single as u1h

interface PartnerLoyaltyProgramsApiDefinition {
    @GET("/rider/api/v1/user/partner_loyalty_programs")
    fun getUserPartnerLoyaltyPrograms() : u1h<PartnerLoyaltyProgramsResponse>

    /**
     * This is the same relative user path the emergency-contact update uses. With no leading
     * slash, it resolves against the base URL's path.
     */
    @PATCH("rider/api/user")
    fun updateUserPartnerLoyaltyProgram(
        @Body update: PartnerLoyaltyProgramUpdate
    ) : kk3
}
