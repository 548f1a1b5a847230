/*
 * Wraps one socket message: an event name plus a state payload, of which only the payload has a
 * getter.
 */
package com.cydaza.rider.websocketservice.resources.websocket;

import com.google.gson.annotations.SerializedName;

public class WebSocketResource {

    private static final String EVENT_STATE = "state";

    @SerializedName("event")
    private String event;

    @SerializedName("data")
    private MinifiedStateResource data;

    public MinifiedStateResource getData() {
        return data;
    }
}
