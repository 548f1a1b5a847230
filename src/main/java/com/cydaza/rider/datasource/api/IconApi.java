/*
 * Returns a bitmap for an image URL, looking first in the application's memory cache and otherwise
 * downloading it with OkHttp and decoding it scaled to the caller's screen density. The cache key
 * is the URL as given, while the request goes to the URL after CydazaApplication.onServer rewrites
 * it. On an IOException the error is logged, null is returned and the cache is left untouched.
 */
package com.cydaza.rider.datasource.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cydaza.rider.CydazaApplication;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Loads vehicle-type icons by URL (on the environment setting's server when it is set), using that
 * same URL as the key in the application's memory cache. execute() blocks, so this must run off the main thread.
 */
public class IconApi {

    /**
     * Read as seconds, since both timeout setters below pass TimeUnit.SECONDS; reads get the same
     * 20 s limit as connects.
     */
    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = CONNECT_TIMEOUT;

    public Bitmap fetchIcon(String iconUrl, int density) {
        Bitmap bitmap = CydazaApplication.getInstance().getBitmapFromMemoryCache(iconUrl);
        if (bitmap == null) {

            String url = CydazaApplication.onServer(iconUrl);

            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

            Request request = new Request.Builder().url(url).build();
            try {
                // Synchronous call that blocks the calling thread; network failures surface as the
                // IOException caught below.
                Response response = client.newCall(request).execute();
                InputStream bodyStream = response.body().byteStream();

                // Treats the download as drawn for 240 dpi and scales it to the caller's density:
                // with density 480 a 48 px wide image decodes 96 px wide, and with 120 it decodes
                // 24 px wide.
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inScreenDensity = density;
                decodeOptions.inTargetDensity = density;
                decodeOptions.inScaled = true;
                decodeOptions.inDensity = 240;

                bitmap = BitmapFactory.decodeStream(bodyStream, null, decodeOptions);
                bodyStream.close();

                // Cached under the original iconUrl, not the rewritten url, so the lookup at the
                // top of the method finds it next time.
                CydazaApplication.getInstance().addBitmapToMemoryCache(iconUrl, bitmap);

            } catch (IOException exception) {
                Timber.e(exception, "Error parsing bitmap");
            }
        }
        return bitmap;
    }
}
