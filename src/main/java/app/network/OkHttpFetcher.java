/*
 * Glide DataFetcher that downloads a GlideUrl as an InputStream through an OkHttp Call.Factory.
 * loadData builds a request carrying the URL's headers, keeps Glide's callback and enqueues the
 * call through the Firebase Performance wrapper with this object as the OkHttp Callback.
 * onResponse or onFailure later report to that callback from OkHttp's thread. cleanup releases the
 * stream and body that onResponse opened, and cancel may run on another thread, which is why call
 * is volatile.
 */
package app.network;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.bumptech.glide.load.model.GlideUrl;

public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {

    public final Call.Factory client;
    public final GlideUrl requestInfo;
    public InputStream stream;
    public ResponseBody responseBody;
    public volatile Call call;
    public DataFetcher.DataCallback<? super InputStream> callback;

    public OkHttpFetcher(Call.Factory client, GlideUrl requestInfo) {
        this.client = client;
        this.requestInfo = requestInfo;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;

    }

    @Override
    public void cleanup() {
        try {
            // A close failure is swallowed so the response body below still gets closed.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        // Reads the volatile field once so the null check and cancel act on the same Call.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder builder = new Request.Builder().url(requestInfo.toStringUrl());
        for (Map.Entry<String, String> headerKeyValue : requestInfo.getHeaders().entrySet()) {
            builder.addHeader(headerKeyValue.getKey(), headerKeyValue.getValue());
        }
        Request request = builder.build();
        // Set before enqueue, since a response may arrive on another thread as soon as the call is
        // queued.
        this.callback = callback;
        call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Only the level check remains; nothing is logged.
        Log.isLoggable("OkHttpFetcher", 3);
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept even for unsuccessful responses so cleanup can close the body.
        responseBody = response.body();
        if (response.isSuccessful()) {
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // Codes outside 200 to 299, for example 404, become an HttpException carrying the
            // status message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }
}
