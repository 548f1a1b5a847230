/*
 * Holds one vehicle type parsed from a server JSON object and resolves its icon, either as a
 * bundled white or black drawable chosen by icon name or as a bitmap downloaded over HTTP.
 * Downloaded bitmaps go into one static map shared by all instances and keyed by file name, so
 * only a miss starts a download. getIconBitmap returns whatever the map holds at call time and
 * never waits, while fetchWhiteBitmap reports its result through a FetchCallback. Both download
 * paths build a fresh OkHttp client with the same timeouts and decode with the same density
 * scaling.
 */
package com.cydaza.rider.io;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.R;
import com.cydaza.rider.util.ParserUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class VehicleType implements Serializable {

    private static final long serialVersionUID = 4290598254996863L;

    /**
     * Seconds a connected icon download may wait for data.
     */
    private static final int READ_TIMEOUT = 20;
    /**
     * Seconds allowed to open the connection for an icon download; both timeouts are set on each
     * client the download methods create.
     */
    private static final int CONNECT_TIMEOUT = 20;

    public Context mContext;

    private String mId;

    private String mName;

    private String mDescription;

    private String mIcon;
    /**
     * Stays false unless the JSON carries reserved_only.
     */
    private boolean mIsReservedOnly;
    private String mRegionId;

    /**
     * Icon names the resource lookups compare without regard to case; easy and lite select the
     * same drawable.
     */
    private static final String ICON_EASY = "easy";
    private static final String ICON_LITE = "lite";
    private static final String ICON_EXECUTIVE = "executive";
    private static final String ICON_GROUP = "group";
    private static final String ICON_TAXI = "taxi";
    private static final String ICON_LUXURY = "luxury";

    /**
     * Static, so every instance shares it. Keyed by icon file name, so vehicle types with the same
     * icon share one bitmap. Synchronized, as the downloads store their bitmaps from network threads.
     */
    private static Map<String, Bitmap> mIconsCache;

    /* Constructor */

    public VehicleType(JSONObject vehicleTypeJson) {
        // Delegates to updateAttributes, so a new instance and a later update parse the same keys
        // the same way.
        updateAttributes(vehicleTypeJson);
    }

    /**
     * Copies each key only when it is present and not JSON null, so absent keys keep their current
     * values and an update can be partial. The keys are read in a fixed order and one exception
     * ends the method, so a bad value leaves earlier fields updated and later ones unchanged. The
     * json argument must not be null.
     */
    public void updateAttributes(JSONObject json) {
        try {
            if (!json.isNull("name")) {
                mName = json.getString("name");
            }
            if (!json.isNull("description")) {
                mDescription = json.getString("description");
            }

            if (!json.isNull("_id")) {
                mId = json.getString("_id");
            }

            if (!json.isNull("icon")) {
                mIcon = json.getString("icon");
            }

            if (!json.isNull("reserved_only")) {
                // getBoolean accepts a boolean or the text true or false; anything else throws
                // into the catch below.
                mIsReservedOnly = json.getBoolean("reserved_only");
            }

            if (!json.isNull("region_id")) {
                mRegionId = json.getString("region_id");
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing vehicle type json response from server ");
        }
    }

    public VehicleType() {
        // Only the icon gets a default, so the icon URLs and bitmap names have a value; id, name
        // and description stay null.
        mIcon = "executive";
    }

    /**
     * Returns the bundled white drawable for an icon name, ignoring case. Unknown names and null
     * fall back to the executive drawable, since equalsIgnoreCase returns false for null; for
     * example TAXI gives the taxi drawable and EASY the lite one.
     */
    public static int getIconWhiteResourceId(String icon) {
        int res = R.drawable.ic_car_executive_white;
        if (ICON_EASY.equalsIgnoreCase(icon) || ICON_LITE.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_lite_white;
        } else if (ICON_EXECUTIVE.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_executive_white;
        } else if (ICON_GROUP.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_group_white;
        } else if (ICON_TAXI.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_taxi_white;
        } else if (ICON_LUXURY.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_luxury_white;
        }
        return res;
    }

    /**
     * Same mapping and executive fallback as the white lookup, returning the black drawables.
     */
    public static int getIconBlackResourceId(String icon) {
        int res = R.drawable.ic_car_executive_black;
        if (ICON_EASY.equalsIgnoreCase(icon) || ICON_LITE.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_lite_black;
        } else if (ICON_EXECUTIVE.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_executive_black;
        } else if (ICON_GROUP.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_group_black;
        } else if (ICON_TAXI.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_taxi_black;
        } else if (ICON_LUXURY.equalsIgnoreCase(icon)) {
            res = R.drawable.ic_car_luxury_black;
        }
        return res;
    }



    /* VEHICLE ID AND NAME */
    public String getId() {
        return mId;
    }

    public void setId(String mVehicleTypeId) {
        this.mId = mVehicleTypeId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mVehicleTypeName) {
        this.mName = mVehicleTypeName;
    }

    public String getScreenName() {
        // Every occurrence of the fixed word is removed before trimming, then the rest goes to
        // ParserUtils.toLowerCamel; mName must be set or this throws NullPointerException.
        String plainName = mName.replace("Ridely", "").trim();
        return ParserUtils.toLowerCamel(plainName);
    }
    // Description methods: an empty or "null" description is reported as null
    public String getDescription() {
        return mDescription != null && !mDescription.equals("") && !mDescription.equals("null") ? mDescription : null;
    }

    /* ICON */
    public String getIconName() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }


    /**
     * Wraps whatever the cache holds right now, so on a first call, before the download finishes,
     * the drawable wraps null.
     */
    public Drawable getVehicleTypeWhiteDrawable(Resources r, int density) {
        return new BitmapDrawable(r, getWhiteBitmap(density));
    }


    private Bitmap getWhiteBitmap(final int density) {
        // White icons use the icon name plus _wt.png, e.g. taxi becomes taxi_wt.png.
        return getIconBitmap(mIcon + "_wt.png", density);
    }

    /**
     * Returns the cached bitmap for a file name, or on a miss starts an asynchronous download and
     * returns at once. density is the target screen density used to scale the decoded image.
     */
    public Bitmap getIconBitmap(final String name, final int density) {
        if (mIconsCache == null) {
            // Created on first use; the synchronized wrapper covers the puts made from OkHttp
            // callback threads.
            mIconsCache = Collections.synchronizedMap(new HashMap<>());
        }

        if (mIconsCache.get(name) == null) {
            Timber.d("Cache miss");
            // The request URL is the fixed icon path plus the file name, passed through
            // CydazaApplication.onServer.
            final String URL = "https://images.ridely.example/images/icons/vehicle_type/" + name;
            OkHttpClient okHttpClient = new OkHttpClient();

            okHttpClient.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

            Request request = new Request.Builder()
                    .url(CydazaApplication.onServer(URL))
                    .build();

            // enqueue runs the call and its callback on OkHttp's threads, not the caller's.
            okHttpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Request request, IOException exception) {
                    Timber.e(exception, "Failed to create request: %s", request);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    InputStream inputStream = response.body().byteStream();

                    // Source images are treated as high density (240 dpi) and scaled to the given
                    // density, e.g. density 480 doubles each side and 120 halves it.
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inScreenDensity = density;
                    bmOptions.inTargetDensity = density;
                    bmOptions.inScaled = true;
                    bmOptions.inDensity = DisplayMetrics.DENSITY_HIGH;

                    /* The new entry is added to the cache */
                    try {
                        // decodeStream returns null for data it cannot decode, which leaves the
                        // entry null, so the next call treats the name as a miss and downloads
                        // again.
                        mIconsCache.put(name, BitmapFactory.decodeStream(inputStream, null, bmOptions));
                    } finally {
                        // Closed in finally so the stream is released even if decoding throws.
                        inputStream.close();
                    }

                }
            });
        }
        // On a miss this usually returns null, because the download has only been queued; callers
        // see the bitmap on a later call after the put.
        return mIconsCache.get(name);
    }

    /**
     * Result callbacks for fetchWhiteBitmap; after a download they run on the supplied Handler's
     * thread.
     */
    public static interface FetchCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /**
     * Fetches the white bitmap, from the cache or with an HTTP GET request.
     *
     * @param density  to be used in the {@link BitmapFactory.Options}
     * @param callback to be notified on success or failure
     * @param handler  on which the callback is posted after a request
     */
    public void fetchWhiteBitmap(final int density, final FetchCallback callback, final Handler handler) {
        // Same key as getWhiteBitmap, so both share one cache entry per icon.
        final String name = mIcon + "_wt.png";

        if (mIconsCache == null) {
            mIconsCache = Collections.synchronizedMap(new HashMap<>());
        }

        if (mIconsCache.get(name) == null) {
            final String URL = "https://images.ridely.example/images/icons/vehicle_type/" + name;
            OkHttpClient okHttpClient = new OkHttpClient();

            okHttpClient.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

            Request request = new Request.Builder()
                    .url(CydazaApplication.onServer(URL))
                    .build();

            okHttpClient.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Request request, IOException exception) {
                    Timber.e(exception, "Failed to create request: %s", request);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure();
                        }
                    });
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // isSuccessful is true only for HTTP 2xx; any other status goes to onFailure
                    // without caching anything.
                    if (response.isSuccessful()) {
                        // Success
                        InputStream inputStream = response.body().byteStream();

                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        bmOptions.inScreenDensity = density;
                        bmOptions.inTargetDensity = density;
                        bmOptions.inScaled = true;
                        bmOptions.inDensity = DisplayMetrics.DENSITY_HIGH;

                        /* The new entry is added to the cache */
                        try {
                            mIconsCache.put(name, BitmapFactory.decodeStream(inputStream, null, bmOptions));
                        } finally {
                            inputStream.close();
                        }

                        // Posted after the put, so the runnable reads the bitmap just stored,
                        // which may be null if decoding failed.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(mIconsCache.get(name));
                            }
                        });
                    } else {
                        // The body is closed here because the failure path never reads it.
                        response.body().close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure();
                            }
                        });
                    }
                }
            });
        } else {
            // A cache hit calls onSuccess directly on the caller's thread, skipping the Handler.
            callback.onSuccess(mIconsCache.get(name));
        }
    }

    /**
     * URL of the white icon file; getBlackUrl differs only in dropping the _wt suffix, e.g. group
     * gives group_wt.png and group.png.
     */
    public String getWhiteUrl() {
        return "https://images.ridely.example/images/icons/vehicle_type/" + (mIcon + "_wt.png");
    }

    public String getBlackUrl() {
        return "https://images.ridely.example/images/icons/vehicle_type/" + mIcon + ".png";
    }
}
