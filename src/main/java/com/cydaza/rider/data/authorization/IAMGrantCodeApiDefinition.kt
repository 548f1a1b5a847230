/*
 * Retrofit endpoint fetching a grant code, emitted once as an RxJava Single.
 */
package com.cydaza.rider.data.authorization

import app.oauth.GrantCodeResponse

import retrofit2.http.GET

import io.reactivex.Single as a0_2

interface IAMGrantCodeApiDefinition {

    @GET("/rider/api/v1/authorization/grant-code")
    fun getGrantCode(): a0_2<GrantCodeResponse>
}
