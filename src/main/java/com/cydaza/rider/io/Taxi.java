/*
 * Holds one taxi shown on the rider map, filled from a JSON object whose keys are named by the
 * constants below and carried as a Serializable. The icon name drives bitmap loading.
 * getIconBitmap and fetchBitmap first look in the application's in-memory bitmap cache under the
 * key "<icon>.png". On a miss they download the image with OkHttp on a background thread, decode
 * it scaled to the device density and store it in that cache. getIconBitmap falls back to a
 * bundled drawable from getIconFromFile, and getVehicleColorId turns the color string into a color
 * resource id.
 */
package com.cydaza.rider.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Class that represent the taxi of the rider map
 */
public class Taxi implements Serializable {

    /**
     * Receives the result of fetchBitmap; on the network path both methods run through the
     * caller's Handler, while empty-icon and cache-hit cases call back directly on the calling
     * thread.
     */
    public interface FetchCallback {
        void onFailure();

        void onSuccess(Bitmap bitmap);
    }

    /**
     * Connect timeout in seconds, applied to every OkHttpClient this class builds.
     */
    private static final int CONNECT_TIMEOUT = 20;
    /**
     * In seconds, like the connect timeout.
     */
    private static final int READ_TIMEOUT = CONNECT_TIMEOUT;

    /**
     * JSON keys read by parseAttributes; driver_id, type and distance are read there but not kept
     * in any field.
     */
    private static final String ID = "_id";
    private static final String NAME = "name";
    private static final String REG_PLATE = "reg_plate";
    private static final String COLOR = "color";
    private static final String DISTANCE = "distance";
    private static final String LOC = "loc";
    private static final String ICON = "icon";
    private static final String DRIVER_ID = "driver_id";
    private static final String TYPE = "type";

    /**
     * Icon names recognised by getIconFromFile, compared ignoring case; easy and lite both map to
     * the lite drawable.
     */
    private static final String ICON_EASY = "easy";
    private static final String ICON_EXECUTIVE = "executive";
    private static final String ICON_GROUP = "group";
    private static final String ICON_LUXURY = "luxury";
    private static final String ICON_LITE = "lite";

    private static final long serialVersionUID = 2045168358310199256L;

    private String mId;
    private String mName;
    private String mRegPlate;
    private String mColor;
    private Point mLocation;
    private String mIcon;

    /**
     * Leaves every field null, so the taxi counts as new until an id is parsed.
     */
    public Taxi() {
    }

    public Taxi(JSONObject data) {
        this();
        updateAttributes(data);
    }

    /**
     * Any JSONException is only printed, so fields parsed before the failing key keep their new
     * values and later keys are left as they were.
     */
    public void updateAttributes(JSONObject data) {
        try {
            parseAttributes(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isNull is true both for a missing key and for JSON null, so absent keys leave the current
     * value untouched and an update can carry only the changed fields.
     */
    private void parseAttributes(JSONObject data) throws JSONException {
        if (!data.isNull(ID))
            mId = data.getString(ID);

        if (!data.isNull(NAME))
            mName = data.getString(NAME);

        if (!data.isNull(REG_PLATE))
            mRegPlate = data.getString(REG_PLATE);

        if (!data.isNull(COLOR))
            mColor = data.getString(COLOR);

        if (!data.isNull(ICON))
            mIcon = data.getString(ICON);

        // These values are fetched and discarded, but a malformed entry can still throw and stop
        // parsing of the keys after it.
        if (!data.isNull(DRIVER_ID))
            data.getString(DRIVER_ID);

        if (!data.isNull(TYPE))
            data.getString(TYPE);

        // loc must be an array of at least two numbers; element 0 and element 1 are passed to
        // Point in that order, and a shorter array throws before mLocation is replaced.
        if (!data.isNull(LOC)) {
            JSONArray position = data.getJSONArray(LOC);
            mLocation = new Point(position.getDouble(0), position.getDouble(1));
        }

        if (!data.isNull(DISTANCE))
            data.getString(DISTANCE);
    }

    /**
     * The id is kept, so a cleared taxi is still not new. The location is zeroed in place rather
     * than nulled, so getPositionAsLatLng keeps working after clear.
     */
    public void clear() {
        mIcon = null;
        mName = null;
        mRegPlate = null;
        mColor = null;
        mIcon = null;
        if (null != mLocation) {
            mLocation.setLatitude(0);
            mLocation.setLongitude(0);
        }
    }

    public String getId() {
        return mId;
    }

    /**
     * True only while no id has been set by parsing.
     */
    public boolean isNew() {
        return mId == null;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getRegPlate() {
        return mRegPlate;
    }

    public void setRegPlate(String regPlate) {
        mRegPlate = regPlate;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public String getIcon() {
        return mIcon;
    }

    /**
     * Builds the cache key and file name from the icon, for example "group" becomes "group.png".
     */
    public Bitmap getMarkerBitmap(int deviceDpi) {
        String icon = mIcon + ".png";
        return getIconBitmap(icon, deviceDpi);
    }

    /**
     * Returns whatever the cache holds when the method ends. On a miss the download is only
     * enqueued, so the caller gets the cached value only if it was already stored; the downloaded
     * or fallback bitmap is cached for later calls.
     */
    public Bitmap getIconBitmap(final String icon, final int deviceDpi) {
        if (CydazaApplication.getInstance().getBitmapFromMemoryCache(icon) == null) {
            Timber.d("Getting bitmap from cache failed");
            String url = "https://rides.example/images/icons/vehicle_type/" + icon;
            Timber.d("Getting taxi bitmap from: %s", url);
            final OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);// connect timeout
            client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);      // socket timeout

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // Network failure: cache the bundled drawable under the same key so later
                    // lookups stop retrying the download.
                    Timber.e(e, "Failed to create request: %s", request);
                    // Create the bitmap from the file stored
                    CydazaApplication.getInstance()
                            .addBitmapToMemoryCache(icon, getIconFromFile());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // A non-2xx response also caches the bundled drawable; the body is closed
                    // first to release the connection.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        CydazaApplication.getInstance()
                                .addBitmapToMemoryCache(icon, getIconFromFile());
                        return;
                    }
                    InputStream is = response.body().byteStream();
                    // Scales from high density (240 dpi) to the device: with deviceDpi 480 a
                    // 48-pixel image decodes to 96 pixels, and with 160 it decodes to 32.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScreenDensity = deviceDpi;
                    options.inTargetDensity = deviceDpi;
                    options.inScaled = true;
                    options.inDensity = DisplayMetrics.DENSITY_HIGH;

                    try {
                        CydazaApplication.getInstance().addBitmapToMemoryCache(
                                icon,
                                BitmapFactory.decodeStream(is, null, options));
                    } finally {
                        // Closing the stream in finally releases the response even if decoding
                        // throws.
                        is.close();
                    }
                }
            });
        }
        return CydazaApplication.getInstance().getBitmapFromMemoryCache(icon);
    }

    /**
     * Asynchronous form of getIconBitmap that reports through the callback instead of returning a
     * possibly empty cache value; it never falls back to a bundled drawable.
     */
    public void fetchBitmap(final int deviceDpi, final FetchCallback callback, final Handler handler) {
        // With no icon name there is nothing to fetch, so failure is reported at once on the
        // calling thread.
        if (TextUtils.isEmpty(mIcon)) {
            callback.onFailure();
        } else {
            final String icon = mIcon + ".png";

            if (CydazaApplication.getInstance().getBitmapFromMemoryCache(icon) == null) {
                Timber.d("Getting bitmap from cache failed");
                String url = "https://rides.example/images/icons/vehicle_type/" + icon;
                Timber.d("Getting taxi bitmap from: %s", url);

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);// connect timeout
                client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);      // socket timeout

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        Timber.e(e, "Failed to create request: %s", request);
                        // OkHttp calls back on its own thread, so the result is posted to the
                        // given Handler, usually the UI thread's.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        if (response.isSuccessful()) {
                            InputStream is = response.body().byteStream();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inScreenDensity = deviceDpi;
                            options.inTargetDensity = deviceDpi;
                            options.inScaled = true;
                            options.inDensity = DisplayMetrics.DENSITY_HIGH;

                            try {
                                CydazaApplication.getInstance().addBitmapToMemoryCache(
                                        icon,
                                        BitmapFactory.decodeStream(is, null, options));
                            } finally {
                                is.close();
                            }

                            // The bitmap is read back from the cache after it is stored, so the
                            // callback gets the same instance later lookups will return.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(CydazaApplication.getInstance()
                                            .getBitmapFromMemoryCache(icon));
                                }
                            });
                        } else {
                            // Routes an unsuccessful status through onFailure so the failure is
                            // logged and posted to the callback exactly once.
                            response.body().close();
                            onFailure(response.request(), new IOException("Error fetching the bitmap"));
                        }
                    }
                });
            } else {
                // Cache hit: reports success synchronously, without going through the handler.
                callback.onSuccess(CydazaApplication.getInstance()
                        .getBitmapFromMemoryCache(icon));
            }
        }
    }

    /**
     * Takes a file name, not a full address, and appends it to the icon path. execute blocks until
     * the response arrives, so on Android this must run off the main thread. The result is not
     * cached.
     */
    public Bitmap bitmapFromUrl(String url, int deviceDpi) throws IOException {
        url = "https://rides.example/images/icons/vehicle_type/" + url;
        Timber.d("Getting taxi bitmap from: %s", url);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);// connect timeout
        client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);      // socket timeout

        Response response = client.newCall(request).execute();
        InputStream is = response.body().byteStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScreenDensity = deviceDpi;
        options.inTargetDensity = deviceDpi;
        options.inScaled = true;
        options.inDensity = DisplayMetrics.DENSITY_HIGH;

        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            is.close();
        }
    }

    /**
     * Maps the icon name to a bundled drawable; a null or unrecognised name keeps the executive
     * default.
     */
    public Bitmap getIconFromFile() {
        int icon = R.drawable.ic_car_executive_black;

        if (ICON_EASY.equalsIgnoreCase(mIcon)) {
            icon = R.drawable.ic_car_lite_black;
        } else if (ICON_EXECUTIVE.equalsIgnoreCase(mIcon)) {
            icon = R.drawable.ic_car_executive_black;
        } else if (ICON_GROUP.equalsIgnoreCase(mIcon)) {
            icon = R.drawable.ic_car_group_black;
        } else if (ICON_LUXURY.equalsIgnoreCase(mIcon)) {
            icon = R.drawable.ic_car_luxury_black;
        } else if (ICON_LITE.equalsIgnoreCase(mIcon)) {
            icon = R.drawable.ic_car_lite_black;
        }
        return BitmapFactory.decodeResource(CydazaApplication
                .getAppContext()
                .getResources(), icon);
    }

    /**
     * Requires a location to have been parsed or set, since mLocation starts null.
     */
    public LatLng getPositionAsLatLng() {
        return mLocation.toLatLng();
    }

    /**
     * Treats the color string as a resource name of type "color" in the app package, for example
     * "red" gives R.color.red if that resource exists.
     */
    public int getVehicleColorId() {
        int id = R.color.black;
        if (!TextUtils.isEmpty(mColor)) {
            id = CydazaApplication.getAppContext().getResources()
                    .getIdentifier(mColor,
                            COLOR,
                            CydazaApplication.getAppContext().getPackageName());
        }
        // getIdentifier returns 0 when no resource has that name, so unknown colors fall back to
        // black.
        return id != 0 ? id : R.color.black;
    }
}
