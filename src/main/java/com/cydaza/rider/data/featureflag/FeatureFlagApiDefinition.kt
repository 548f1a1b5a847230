/*
 * Retrofit endpoint that reads feature flags as a map of flag name to enabled state.
 */
package com.cydaza.rider.data.featureflag

import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable as r_2

interface FeatureFlagApiDefinition {

    /**
     * The requested features go in one query string.
     */
    @GET("rider/api/feature_flags")
    fun getFeatureFlag(@Query("features") request: String): r_2<HashMap<String, Boolean>>
}
