/*
 * Manages one AndroidAsync websocket connection for a single user. connect stores the URL and
 * listener and opens a socket unless one is already open. On success it resets the retry count,
 * wires the string, close and pong callbacks, sends a bearer-token authentication message, starts
 * a ping timer and calls onConnect. Unknown-host and timeout failures trigger a silent reconnect,
 * socket exceptions reconnect and report, and other errors are only reported. After
 * maxReconnectionAttempts consecutive retries, the listener receives a SocketTimeoutException.
 */
package com.cydaza.rider.websocketservice.api.websocket;

import android.support.annotation.NonNull;
import android.util.Log;

import com.cydaza.rider.websocketservice.model.UserModel;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpGet;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.WebSocket;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class CydazaWebSocketImpl implements CydazaWebSocket {
    private static final String TAG = CydazaWebSocketImpl.class.getSimpleName();
    public static final int MAX_RECONNECTION_ATTEMPTS = 10;
    /**
     * Milliseconds, used as the timeout of the connection request.
     */
    public static final int TEN_SECONDS = 10000;

    private UserModel mUserModel;
    private WebSocketListener mListener;

    private WebSocket mWebSocket;
    private AsyncHttpClient.WebSocketConnectCallback webSocketConnectCallback;

    private final int maxReconnectionAttempts;
    private final int timeoutMS;
    /**
     * Reset to zero on every successful connection, so the limit counts only consecutive failed
     * attempts.
     */
    private int reconnectionAttempts;
    private String webSocketUrl;
    private HeartbeatScheduler heartbeatScheduler;

    public CydazaWebSocketImpl(UserModel mUserModel, int maxReconnectionAttempts, int timeoutMS) {
        this.mUserModel = mUserModel;
        this.maxReconnectionAttempts = maxReconnectionAttempts;
        this.timeoutMS = timeoutMS;
    }

    public CydazaWebSocketImpl(UserModel mUserModel) {
        this.mUserModel = mUserModel;
        this.maxReconnectionAttempts = MAX_RECONNECTION_ATTEMPTS;
        this.timeoutMS = TEN_SECONDS;
    }

    /**
     * Built once and reused for the first connect and every reconnect.
     */
    private AsyncHttpClient.WebSocketConnectCallback getConnectionCallback() {
        if (webSocketConnectCallback == null) {
            webSocketConnectCallback = new AsyncHttpClient.WebSocketConnectCallback() {
                @Override
                public void onCompleted(Exception ex, WebSocket webSocket) {
                    if (webSocket != null) {
                        handleConnectWebSocket(webSocket);
                    } else {
                        handleWebsocketException(ex);
                    }
                }
            };
        }
        return webSocketConnectCallback;
    }

    private void handleConnectWebSocket(WebSocket webSocket) {
        mWebSocket = webSocket;

        reconnectionAttempts = 0;

        // Callbacks are installed before authentication is sent, so any reply to it goes through
        // the string callback.
        setUpWebSocketCallbacks();
        // send writes to mWebSocket, so this must follow the assignment above.
        sendAuthentication();
        scheduleHeartbeat();

        if (mListener != null) {
            mListener.onConnect();
        }
    }

    private void setUpWebSocketCallbacks() {
        mWebSocket.setStringCallback(new WebSocket.StringCallback() {
            public void onStringAvailable(String s) {
                handleWebSocketResponse(s);
            }
        });

        mWebSocket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                handleWebSocketClose(ex);
            }
        });

        mWebSocket.setPongCallback(new WebSocket.PongCallback() {
            @Override
            public void onPongReceived(String payload) {
                Log.i(TAG, "<--- Pong received" + payload);
            }
        });
    }

    private void sendAuthentication() {
        send(buildAuthenticationJson(mUserModel.getAuthToken()));
    }

    private void handleWebSocketResponse(String response) {
        if (mListener != null) {
            try {
                // Exceptions thrown by the listener's own handler are passed to onError instead of
                // escaping into the socket callback.
                mListener.onMessage(mUserModel, response);
            } catch (Exception e) {
                mListener.onError(mUserModel, e);
            }
        }
    }

    private void handleWebSocketClose(Exception ex) {
        heartbeatScheduler.stop();
        // A close without an exception is a normal disconnect; one with an exception goes through
        // the error path, which may reconnect.
        if (ex != null) {
            handleWebsocketException(ex);
        } else {
            if (mListener != null) {
                mListener.onDisconnect(mUserModel);
            }
        }
    }

    private void handleWebsocketException(Exception ex) {
        // For example, UnknownHostException only reconnects, SocketException reconnects and also
        // calls onError, and an IOException only calls onError.
        boolean noConnectionAvailable = ex instanceof UnknownHostException || ex instanceof TimeoutException;

        if (noConnectionAvailable) {
            // Null when the very first connection attempt fails, because the heartbeat starts only
            // after a successful connect.
            if (heartbeatScheduler != null) {
                heartbeatScheduler.stop();
            }
            requestWsReconnection();
        } else {
            if (ex instanceof SocketException) {
                requestWsReconnection();
            }
            if (mListener != null) {
                mListener.onError(mUserModel, ex);
            }
        }
    }

    @Override
    public void connect(String webSocketUrl, WebSocketListener listener) {
        this.webSocketUrl = webSocketUrl;
        this.mListener = listener;

        connect();
    }

    private void connect() {
        // A call made while a socket is open does nothing, so repeated connects do not open a
        // second socket.
        if (isDisconnected()) {
            AsyncHttpClient client = AsyncHttpClient.getDefaultInstance();
            client.websocket(createWebSocketRequest(), (String) null, getConnectionCallback());
        }
    }

    private boolean isDisconnected() {
        return mWebSocket == null || (mWebSocket != null && !mWebSocket.isOpen());
    }

    private void requestWsReconnection() {
        // With a limit of 10 the counter goes 0 to 10 over ten immediate retries, and the eleventh
        // consecutive failure calls onReconnectionError.
        if (reconnectionAttempts < maxReconnectionAttempts) {
            Log.i(TAG, "---- Reconnecting ----");
            connect();
            reconnectionAttempts++;
        } else {
            onReconnectionError();
        }
    }

    /**
     * The stored timeoutMS bounds the connection request.
     */
    @NonNull
    private AsyncHttpRequest createWebSocketRequest() {
        // ASYNC uses HTTP GET method and needs to replace ws:// or wss:// for http:// or https://
        return new AsyncHttpGet(getSanitizedWebSocketUrl())
                .setTimeout(this.timeoutMS);
    }

    private String getSanitizedWebSocketUrl() {
        return webSocketUrl.replace("ws://", "http://").replace("wss://", "https://");
    }

    @Override
    public void send(String message) {
        // Requires a completed connection, since mWebSocket is only assigned in
        // handleConnectWebSocket.
        mWebSocket.send(message);
    }

    @Override
    public void disconnect() {
        try {
            // Any close or error callback that runs after mListener is cleared below is not
            // forwarded to the listener.
            mWebSocket.getSocket().close();
        } catch (Exception e) {
            Log.w(TAG, "Could not close the WS, it was already closed");
        }
        mListener = null;
    }


    private String buildAuthenticationJson(String userAuthToken) {
        // Produces {"auth":"Bearer abc"} for token abc, or an empty string if building the JSON
        // fails.
        String authenticationJson = "";
        try {
            authenticationJson = new JSONObject().put("auth", "Bearer " + userAuthToken).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return authenticationJson;
    }

    private void onReconnectionError() {
        Log.i(TAG, "Definitive closing");
        if (mListener != null) {
            // The reported exception is always a SocketTimeoutException, whatever the last
            // underlying error was.
            mListener.onError(mUserModel, new SocketTimeoutException("Couldn't reconnect the WS"));
        }
    }

    private void scheduleHeartbeat() {
        // A new scheduler is bound to the socket that just opened.
        heartbeatScheduler = new HeartbeatScheduler(mWebSocket);
        heartbeatScheduler.start();
    }

    private class HeartbeatScheduler {
        public static final int TWENTY_FIVE_SECONDS = 25000;
        public static final int FIFTY_SECONDS = 50000;
        private WebSocket webSocket;
        private Timer heartbeatTimer;
        private TimerTask heartbeatRunnable;

        public HeartbeatScheduler(final WebSocket webSocket) {
            this.webSocket = webSocket;
        }

        private void sendHeartbeat() {
            Log.i(TAG, "---> Sending ping ");
            webSocket.ping("");
        }

        public void start() {
            stop();
            heartbeatTimer = new Timer();
            heartbeatRunnable = new TimerTask() {
                @Override
                public void run() {
                    // stop clears heartbeatRunnable, so a run that fires after stop sends no ping.
                    if (heartbeatRunnable != null) {
                        sendHeartbeat();
                    }
                }
            };
            // Fixed rate, so pings go out at 25 s, 75 s, 125 s and so on after start.
            heartbeatTimer.scheduleAtFixedRate(heartbeatRunnable, TWENTY_FIVE_SECONDS, FIFTY_SECONDS);
        }

        public void stop() {
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                // A cancelled Timer cannot be reused, so the fields are cleared; this lets start
                // create a fresh one and makes a second stop a no-op.
                heartbeatTimer.purge();
                heartbeatRunnable = null;
                heartbeatTimer = null;
            }
        }
    }

}
