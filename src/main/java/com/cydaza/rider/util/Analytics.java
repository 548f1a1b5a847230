/*
 * Builds a description of the device when constructed, then POSTs analytics events as JSON through
 * the app's shared Volley request queue. The constructor fills the six Gson-exposed fields.
 * sendInitEvent serializes just those fields into a "device" object next to the event name
 * "start", while sendEvent posts only an event name. onFirstRun activates Facebook app events on
 * every call but lets one Analytics instance send the start event only once. Responses are only
 * logged, with no retry.
 */
package com.cydaza.rider.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.facebook.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Analytics Class. Will send analytics events to server.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final String MAKE = "Android";
    private static final String APP_NAME = "RideApp";
    /**
     * Single endpoint for both the start event and named events; every request is a POST to it.
     */
    private static final String URL = "https://rides.example/api/analytics/event";
    private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

    @Expose
    @SerializedName("make")
    private String mMake;
    @Expose
    @SerializedName("model")
    private String mModel;
    @Expose
    @SerializedName("app_name")
    private String mAppName;
    @Expose
    @SerializedName("app_version")
    private String mAppVersionName;
    @Expose
    @SerializedName("system_name")
    private String mOsVersionName;
    @Expose
    @SerializedName("system_version")
    private String mOsVersionCode;
    /**
     * Set before the first start event is queued and never cleared, so a failed send is not
     * repeated by this instance.
     */
    private boolean mIsSendingStartEvent;

    /**
     * Every exposed field must be set here, since sendInitEvent serializes the object as it
     * stands; none of these steps reads another's result, so their order does not matter.
     */
    public Analytics() {
        setMake();
        setModel();
        setAppData();
        setOsVersionData();
    }

    private void setMake() {
        mMake = MAKE;
    }

    private void setModel() {
        mModel = Build.MANUFACTURER + " " + Build.MODEL;
    }

    private void setAppData() {
        mAppName = APP_NAME;
        mAppVersionName = "3.2.0";
    }

    /**
     * system_name gets a readable release name from getOsVersionName, while system_version carries
     * the Build.VERSION.RELEASE string.
     */
    private void setOsVersionData() {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        mOsVersionName = getOsVersionName(sdkInt);
        mOsVersionCode = android.os.Build.VERSION.RELEASE;
    }

    /**
     * Returns the platform's per-device ANDROID_ID setting, which the start payload carries as
     * android_uuid.
     */
    private String getAndroidUuid(@NonNull Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getMake() {
        return mMake;
    }

    public String getModel() {
        return mModel;
    }

    /**
     * Posts {"name": eventName} with the same listeners as the start event, and the request is
     * tagged with TAG when queued; new Handler() requires the calling thread to have a Looper.
     */
    public void sendEvent(final String eventName) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });

        JSONObject payload = new JSONObject();
        try {
            payload.put(Constants.JSON_NAME, eventName);

            CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.POST, URL,
                    payload, onPostSuccess(), onPostError());
            Timber.d("Posting init event with data: %s", payload.toString());
            CydazaApplication.getInstance().addToRequestQueue(request, TAG);
        } catch (JSONException e) {
            Timber.e(e, "Error creating the payload object with data: ");
        }
    }

    /**
     * Activates the Facebook app events and sends the start event once.
     *
     * @param advertisingUuid Keeps device advertising id
     */
    public void onFirstRun(String advertisingUuid) {
        // Runs on every call, before and independently of the once-only guard below.
        AppEventsLogger.activateApp(CydazaApplication.getAppContext(), FACEBOOK_APP_ID);

        // The flag is raised before sending, so any later call on this instance skips the start
        // event.
        if (!mIsSendingStartEvent) {
            mIsSendingStartEvent = true;
            sendInitEvent(advertisingUuid, CydazaApplication.getAppContext());
        }
    }

    private void sendInitEvent(String advertisingUuid, Context context) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        // Turns the exposed fields into a JSON string, which is parsed back into a JSONObject so
        // extra keys can be added.
        String myJson = gson.toJson(this);

        JSONObject payload = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(myJson);
            // advertising_uuid is included only when one was given; android_uuid is always added.
            if (advertisingUuid != null) {
                jsonObject.put("advertising_uuid", advertisingUuid);
            }
            jsonObject.put("android_uuid", getAndroidUuid(context));
            // Resulting body: {"name":"start","device":{make, model, app_name, app_version,
            // system_name, system_version, optional advertising_uuid, android_uuid}}.
            payload.put(Constants.JSON_NAME, "start");
            payload.put("device", jsonObject);

            CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.POST, URL,
                    payload, onPostSuccess(), onPostError());
            Timber.d("Posting init event with data: %s", payload.toString());
            CydazaApplication.getInstance().addToRequestQueue(request, TAG);
        } catch (JSONException e) {
            Timber.e(e, "Error creating the payload object with data: ");
        }
    }

    private Response.Listener<JSONObject> onPostSuccess() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Timber.d("Successfully sent Analytics data to server");
            }
        };
    }

    private Response.ErrorListener onPostError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // A ParseError is logged the same way as success; any other error is logged as a
                // failure and dropped.
                if (error instanceof ParseError) {
                    Timber.d("Successfully sent Analytics data to server");
                } else {
                    Timber.d("Unable to send start analytics event, aborting");
                }
            }
        };
    }

    /**
     * Scans the public constants of Build.VERSION_CODES for one whose int value equals sdkVersion,
     * and appends its name in title case to "Android". Example: sdkVersion 21 matches LOLLIPOP,
     * and "L" plus "ollipop" gives "Android Lollipop". With no match the result is just "Android".
     */
    private String getOsVersionName(int sdkVersion) {
        String name = "";
        Field[] fields = Build.VERSION_CODES.class.getFields();
        StringBuilder builder = new StringBuilder(MAKE);

        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;

            try {
                // The constants are static, so the instance argument is ignored; if reading fails
                // the value stays -1, which cannot match a real SDK level.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Illegal Argument Exception");
            } catch (IllegalAccessException e) {
                Timber.e(e, "Illegal Access Exception");
            } catch (NullPointerException e) {
                Timber.e(e, "Npe!");
            }

            if (fieldValue == sdkVersion) {
                name = fieldName;
                String fistChar = name.substring(0, 1);
                name = name.substring(1).toLowerCase(Locale.US);
                fistChar = fistChar.toUpperCase();
                name = fistChar + name;
                builder.append(" ").append(name);
                // Stops at the first match in the order getFields returns, so only one name is
                // appended.
                break;
            }
        }

        return builder.toString();
    }

    private enum AnalyticsEvent {
        START,
        LOGIN
    }
}
