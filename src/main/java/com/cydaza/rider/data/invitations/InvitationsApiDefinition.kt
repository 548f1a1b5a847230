/*
 * Retrofit GET with no parameters that fetches the invitation list wrapped in a RiderResponse, as
 * an Observable.
 */
package com.cydaza.rider.data.invitations

import app.invitations.InvitationsResponseApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import io.reactivex.Observable as r_2

interface InvitationsApiDefinition {

    @GET("/rider/api/v2/invitations/list")
    fun getInvitations(): r_2<RiderResponse<InvitationsResponseApiModel>>
}
