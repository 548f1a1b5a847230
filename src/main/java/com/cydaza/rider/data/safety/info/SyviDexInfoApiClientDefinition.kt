/*
 * Fetches safety info once as a Single SyviDexInfo, with no parameters.
 */
package com.cydaza.rider.data.safety.info

import io.reactivex.Single
import retrofit2.http.GET
import safety.home.info.SyviDexInfo

interface SyviDexInfoApiClientDefinition {

    @GET("/rider/v1/safety/info")
    fun getSafetyInfo(): Single<SyviDexInfo>
}
