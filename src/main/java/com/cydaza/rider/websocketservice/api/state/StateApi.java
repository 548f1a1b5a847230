/*
 * Retrofit endpoint that fetches a journey's latest state, taking the journey id in the path and a
 * token sent as the Authorization header.
 */
package com.cydaza.rider.websocketservice.api.state;

import com.cydaza.rider.websocketservice.resources.state.StateResource;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface StateApi {

    @GET("/api/journey/{journeyId}/state")
    Call<StateResource> getJourneyLastState(@Header("Authorization") String authToken, @Path("journeyId") String journeyId);

}
