/*
 * Holds at most one OkHttp web socket per client and tracks it in mSocket and mConnected, both
 * guarded by the instance lock. connect() creates the socket. OkHttp's callbacks then mark the
 * client connected on open, answer a server close, and on close or failure clear the state and
 * report to the Listener. disconnect() only starts the closing handshake. Until onClosed or
 * onFailure arrives, the socket stays current and a new connect does nothing.
 */
package com.cydaza.rider.network;

import org.apache.http.message.BasicNameValuePair;

import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Raw web socket of the journey state (RawSocketClient): connects to a ws/wss URI with the given extra headers
 * over OkHttp and reports connection, text and binary messages, closing and failures to its {@link Listener}
 * (on OkHttp's socket thread). A connect while a socket is open or opening does nothing.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    private static final int NORMAL_CLOSURE = 1000;
    /**
     * One OkHttpClient, created lazily and shared by every WebSocketClient.
     */
    private static OkHttpClient sClient;

    private final URI mURI;
    private final Listener mListener;
    private final List<BasicNameValuePair> mExtraHeaders;
    /**
     * The current socket, from connect until it is released; callbacks from any other socket are
     * ignored.
     */
    private WebSocket mSocket;
    /**
     * True from onOpen until release.
     */
    private boolean mConnected;

    public WebSocketClient(URI uri, Listener listener, List<BasicNameValuePair> extraHeaders) {
        mURI = uri;
        mListener = listener;
        mExtraHeaders = extraHeaders;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public synchronized void connect() {
        if (mSocket != null) {
            return;
        }
        // OkHttp takes ws/wss as http/https.
        String url = mURI.toString().replaceFirst("^ws:", "http:").replaceFirst("^wss:", "https:");
        Request.Builder request = new Request.Builder().url(url);
        if (mExtraHeaders != null) {
            for (BasicNameValuePair header : mExtraHeaders) {
                // addHeader keeps repeated names as separate headers.
                request.addHeader(header.getName(), header.getValue());
            }
        }
        mSocket = client().newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // The socket check means an open from a socket already replaced doesn't mark this
                // client connected.
                setConnected(webSocket, true);
                mListener.onConnect();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                mListener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                mListener.onMessage(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Replies to the peer's close with 1000 so the closing handshake completes.
                webSocket.close(NORMAL_CLOSURE, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Only the current socket reports, and release clears it, so each socket reaches
                // the listener with at most one disconnect or error.
                if (release(webSocket)) {
                    mListener.onDisconnect(code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (release(webSocket)) {
                    // Throwables that aren't Exceptions, such as Errors, are wrapped so the
                    // listener always gets an Exception.
                    mListener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                }
            }
        });
    }

    private synchronized void setConnected(WebSocket webSocket, boolean connected) {
        if (mSocket == webSocket) {
            mConnected = connected;
        }
    }

    /** Forgets the given socket if it is the current one; true when it was. */
    private synchronized boolean release(WebSocket webSocket) {
        boolean current = (mSocket == webSocket);
        if (current) {
            mSocket = null;
            mConnected = false;
        }
        return current;
    }

    public synchronized void send(String message) {
        // Without a socket, the message is dropped.
        if (mSocket != null) {
            mSocket.send(message);
        }
    }

    public synchronized void disconnect() {
        if (mSocket != null) {
            // mSocket is kept here; it is cleared only when onClosed or onFailure releases it.
            mSocket.close(NORMAL_CLOSURE, null);
        }
    }

    public synchronized boolean isConnected() {
        return mConnected;
    }
}
