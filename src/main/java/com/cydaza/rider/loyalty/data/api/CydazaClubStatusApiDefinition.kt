package com.cydaza.rider.loyalty.data.api

import retrofit2.http.GET
import unnamed.ApiCall
import unnamed.Authenticated

interface CydazaClubStatusApiDefinition {
    @Authenticated
    @GET("/api/v1/cydaza_club/status")
    fun getStatus(): ApiCall<Any>
}
