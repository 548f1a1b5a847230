/*
 * Loads the sidebar menu from a fixed v3 endpoint on each subscription. The imported response type
 * is aliased as AnalyticsService2.
 */
package com.cydaza.rider.data.menu.secondary

import app.menu.secondary.SecondaryMenuResponse as AnalyticsService2
import http.response.RiderResponse
import retrofit2.http.GET
import io.reactivex.Observable as r_2

interface MenuSecondaryApiClientDefinition {

    @GET("/rider/api/v3/menus/sidebar")
    fun getSecondaryMenu():  r_2<RiderResponse<AnalyticsService2>>

}
