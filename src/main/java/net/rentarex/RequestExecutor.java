/*
 * Runs protocol requests in the background against one URL and JweCodec, handing every result to
 * the same callback. sendRequest takes the Callable from ApiRequest2, wraps it in a CallableTask
 * together with the callback, and submits it to a thread pool owned by this instance.
 */
package net.rentarex;

import atd.http.CallableTask;
import atd.http.ResponseCallback;
import crypto.jwe.JweCodec;
import app.message.BaseMessage;
import app.message.ProtocolMessage;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RequestExecutor {
    private final ApiRequest2 request;

    private final ExecutorService executor = createExecutor();

    private static ExecutorService createExecutor() {
        // Three fixed threads share an unbounded queue. Core thread timeout lets idle threads exit
        // after 60 seconds, so an idle executor holds no threads.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private final ResponseCallback<ProtocolMessage> callback;

    public RequestExecutor(String urlString, JweCodec encrypter, ResponseCallback<ProtocolMessage> callback) {
        this.request = new ApiRequest2(urlString, encrypter);
        this.callback = callback;
    }

    public void sendRequest(BaseMessage msg1) {
        Callable<ProtocolMessage> callable = this.request.createCallable(msg1);
        CallableTask<ProtocolMessage> callableTask = new CallableTask<ProtocolMessage>(this.callback, callable);
        executor.submit(callableTask);
    }
}
