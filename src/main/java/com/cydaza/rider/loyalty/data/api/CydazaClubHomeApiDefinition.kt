/*
 * Retrofit definition for the Authenticated GET of the club home screen, which yields one
 * CabifyClubHome.
 */
package com.cydaza.rider.loyalty.data.api

import retrofit2.http.GET
import io.reactivex.Single as ApiCall
import app.marker.MethodMarker as Authenticated
import unnamed.CabifyClubHome

interface CydazaClubHomeApiDefinition {
    @Authenticated
    @GET("/api/v1/cydaza_club/home")
    fun getHome(): ApiCall<CabifyClubHome>
}
