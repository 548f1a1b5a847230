/*
 * Parses websocket message text into a WebSocketResource with Gson and returns its data payload as
 * a MinifiedStateResource.
 */
package com.cydaza.rider.websocketservice.api.websocket;

import com.cydaza.rider.websocketservice.api.parser.DateInUTCGsonDeserializer;
import com.cydaza.rider.websocketservice.api.parser.StateTypeGsonDeserializer;
import com.cydaza.rider.websocketservice.resources.state.StateType;
import com.cydaza.rider.websocketservice.resources.websocket.MinifiedStateResource;
import com.cydaza.rider.websocketservice.resources.websocket.WebSocketResource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class ResponseParser {

    /**
     * Custom adapters make every StateType and Date field in the payload use the project's own
     * deserializers.
     */
    private final Gson gsonParser = new GsonBuilder()
            .registerTypeAdapter(StateType.class, new StateTypeGsonDeserializer())
            .registerTypeAdapter(Date.class, new DateInUTCGsonDeserializer())
            .create();

    public MinifiedStateResource parseStateResponse(String response) throws Exception {
        WebSocketResource stateResponse = gsonParser.fromJson(response, WebSocketResource.class);
        // Gson returns null for empty input, so an empty response fails here with a
        // NullPointerException; malformed JSON propagates as a Gson exception.
        return stateResponse.getData();
    }

}
