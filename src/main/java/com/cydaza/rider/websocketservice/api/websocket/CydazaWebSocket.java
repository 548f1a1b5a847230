/*
 * Contract for a websocket client that connects to a URL and reports connection, disconnection,
 * incoming messages and errors to a listener that receives the user.
 */
package com.cydaza.rider.websocketservice.api.websocket;

import com.cydaza.rider.websocketservice.model.UserModel;

public interface CydazaWebSocket {

    void connect(String webSocketUrl, WebSocketListener listener);

    void disconnect();

    void send(String message);

    public interface WebSocketListener {

        void onConnect();

        void onDisconnect(UserModel user);

        void onMessage(UserModel user, String message);

        void onError(UserModel user, Exception exception);

    }

}
