/*
 * Retrofit GET with no parameters that returns the help menu wrapped in RiderResponse.
 */
package com.cydaza.rider.data.help

import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET

internal interface HelpApiDefinition {

    @GET("/rider/api/menus/help")
    fun getHelp(): Observable<RiderResponse<HelpApiMenuModel>>

}
