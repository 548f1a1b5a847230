/*
 * Keeps a web socket open to the journey server and feeds its "state" events into the shared
 * State. The constructor rewrites the https URL to wss and connects at once; each connect sends
 * the auth token and journey id, and incoming text messages are parsed and applied unless State is
 * ignoring updates. Reconnection runs through a Handler runnable on a 5-second delay: disconnects
 * and errors schedule it only while keepAlive is set, which connect() sets and stop() clears. A
 * successful connect removes any pending reconnect.
 */
package com.cydaza.rider.network;

import android.os.Handler;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.State;

import java.net.URI;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This socket client is responsible of updating the journey state over a raw web socket
 */
public class RawSocketClient {

    private final WebSocketClient mSocketClient;
    List<BasicNameValuePair> extraHeaders;
    private boolean keepAlive;
    private final Session mSession;
    /**
     * Read from State once, when the client is built; every init afterwards sends the id of this
     * same Journey object.
     */
    private State mState = State.getInstance();
    private Journey mJourney = mState.getJourney();
    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper and the
     * reconnect runnable runs on that thread; that thread must have a Looper.
     */
    private Handler mHandler = new Handler();

    /**
     * stopRunnable's removeCallbacks clears every pending post of this runnable at once, however
     * many were queued.
     */
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if(keepAlive){
                connect();
            }

            // The runnable re-posts itself even when keepAlive is false, so it keeps firing every
            // 5 seconds until stopRunnable removes it on connect or stop.
            mHandler.postDelayed(reconnectRunnable, 5000);
        }
    };

    public RawSocketClient(String url, Session session) {
        String logServer = url.replace("https://", "wss://");
        this.mSession = session;
        Timber.d("Socket url: %s", logServer);
        mSocketClient = new WebSocketClient(URI.create(logServer), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
                Timber.d("Connected!");
                // Credentials are resent on every connect, reconnects included, using the session
                // given to the constructor.
                init(mSession);
                // A live connection cancels any reconnect still queued.
                stopRunnable();
            }

            @Override
            public void onMessage(String message) {
                Timber.d("Got string message! %s", message);
                parseSocketMessage(message);
            }

            @Override
            public void onMessage(byte[] data) {
                Timber.d("Got binary message! %s", data);
            }

            @Override
            public void onDisconnect(int code, String reason) {
                Timber.d("Disconnected! Code: %d Reason: %s", code, reason);
                // keepAlive starts false and only connect() sets it, so losing the connection
                // opened by the constructor alone does not schedule a reconnect.
                if (keepAlive) {
                    scheduleReconnect();
                }
            }

            @Override
            public void onError(Exception error) {
                Timber.w(error, "socket: error!");
                // Errors go through the disconnect path, so they schedule a reconnect under the
                // same keepAlive rule, reported with code 0.
                onDisconnect(0, "Socket: error, mSocket is null");
            }
        }, extraHeaders);
        mSocketClient.connect();
    }

    /**
     * Initializes the socket by sending the auth token and the journey id
     *
     * @param session the session of the logged user
     */
    public void init(final Session session) {
        JSONObject jsonParam = new JSONObject();
        // The logged user must be non-null; getAuthToken on a null user throws
        // NullPointerException, which the JSONException catch does not handle.
        LoggedUser user = session.getLoggedUser();
        try {
            jsonParam.put("auth_token", user.getAuthToken());
            jsonParam.put("journey_id", mJourney.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload carries the auth token, so only the journey id is logged
        Timber.d("socket: Sending data for journey: %s", mJourney.getId());
        // Sent even if a put above failed, in which case the payload lacks that key.
        mSocketClient.send(jsonParam.toString());
    }

    private void stopRunnable() {
        mHandler.removeCallbacks(reconnectRunnable);
    }

    public void parseSocketMessage(String stringMessage) {
        try {
            final JSONObject message = new JSONObject(stringMessage);
            // Only messages with both keys and an event equal to "state" in any letter case are
            // applied, e.g. {"event":"STATE","data":{...}}; anything else is dropped without a
            // log.
            final boolean validStateMessage = message.has("event") && message.has("data") &&
                    message.getString("event").equalsIgnoreCase("state");
            if (validStateMessage) {
                // While State reports ignoreUpdates, state events are discarded rather than
                // queued.
                if (!mState.ignoreUpdates()) {
                    mState.updateAttributes(message.getJSONObject("data"));}
                 else {
                    Timber.d("Ignoring updates...");
                }
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing Json response");
        }
    }

    private void scheduleReconnect() {
        mHandler.postDelayed(reconnectRunnable, 5000);
    }

    /**
     * Reconnects the socket and keeps reconnecting it on disconnection
     */
    public void connect() {
        // keepAlive is set before connecting, so a failure of this very attempt already schedules
        // a retry.
        keepAlive = true;
        mSocketClient.connect();
    }

    /**
     * Tries to gracefully close the socket connection
     */
    public void stop() {
        Timber.d("Explicit call to stop. Closing sockets");
        // Cleared first so the disconnect callback caused by disconnect() below does not schedule
        // a reconnect.
        keepAlive = false;
        // Drops any reconnect already queued, which would otherwise still run once and re-post
        // itself.
        stopRunnable();
        if (mSocketClient != null) {
            synchronized (mSocketClient) {
                if (mSocketClient != null) {
                    mSocketClient.disconnect();

                }
            }
        }
    }

    public boolean isConnected() {
        return (mSocketClient != null && mSocketClient.isConnected());
    }
}
