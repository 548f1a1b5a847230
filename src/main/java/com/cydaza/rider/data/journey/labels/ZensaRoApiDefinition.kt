/*
 * Retrofit interface that fetches labels from a full URL supplied by the caller and emits the
 * wrapped response as an Observable.
 */
package com.cydaza.rider.data.journey.labels

import zensaro.AssetMatcher
import http.response.RiderResponse
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Observable as r_2

interface ZensaRoApiDefinition {

    @GET
    fun searchLabels(@Url url: String): r_2<RiderResponse<AssetMatcher>>
}
