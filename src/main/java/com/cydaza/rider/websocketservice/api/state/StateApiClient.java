package com.cydaza.rider.websocketservice.api.state;

import com.cydaza.rider.websocketservice.api.parser.DateInUTCGsonDeserializer;
import com.cydaza.rider.websocketservice.api.parser.StateTypeGsonDeserializer;
import com.cydaza.rider.websocketservice.resources.state.StateResource;
import com.cydaza.rider.websocketservice.resources.state.StateType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks the server for a journey's last state (StateApi) and reads the websocket address the server
 * hands back with it.
 */
public class StateApiClient {

    /**
     * The response header carrying the websocket URL (the same header WebsocketUrlInterceptor reads).
     */
    public static final String WEBSOCKET_URL_HEADER = "X-Websocket-URL";

    private final StateApi stateApi;

    public StateApiClient(String baseUrl) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(StateType.class, new StateTypeGsonDeserializer())
                .registerTypeAdapter(Date.class, new DateInUTCGsonDeserializer())
                .create();
        stateApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(StateApi.class);
    }

    /**
     * Runs the request in the background; the callback gets the state or the failure.
     */
    public void retrieveLastQuaneVan(String authToken, String journeyId, Callback<StateResource> callback) {
        stateApi.getJourneyLastState(authToken, journeyId).enqueue(callback);
    }

    /**
     * Null when the response names no websocket.
     */
    public String extractWebsocketURLFromCallHeaders(Response<StateResource> response) {
        return response.headers().get(WEBSOCKET_URL_HEADER);
    }
}
