/*
 * Fetches support conversation menu info as a HelpTicketCounterApiModel through one parameterless
 * GET.
 */
package com.cydaza.rider.data.support.ticket

import app.support.HelpTicketCounterApiModel
import io.reactivex.Observable
import retrofit2.http.GET

interface HelpTicketCounterApiClientDefinition {

    @GET("/rider/api/v1/support/conversations/rider/menu_info")
    fun getTicketCounter(): Observable<HelpTicketCounterApiModel>
}
