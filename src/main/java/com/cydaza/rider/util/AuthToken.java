package com.cydaza.rider.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydaza.rider.io.Point;

/**
 * Stores a user's authentication token and related values in SharedPreferences.
 */
@SuppressLint("CommitPrefEdits")
public class AuthToken {

    private static final String PREFS_LONGITUDE = "longitude";
    private static final String PREFS_LATITUDE = "latitude";
    private static final String PREFS_IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";
    public static final String PREFS_VEHICLE_TYPE = "vehicleType";

    /**
     * The first context passed to getInstance creates the instance; later contexts are ignored.
     */
    private static AuthToken sInstance;

    private SharedPreferences mSettings;
    private String mToken;
    private String mVehicleType;
    private SharedPreferenceSaver mSharedPreferenceSaver;

    /**
     * Default constructor of AuthToken; prefer {@link #getInstance(Context)}.
     *
     * @param context Context of application
     */
    public AuthToken(@NonNull Context context) {
        // Token and vehicle type are cached when the object is built; read() returns the cache, so
        // later changes to the preferences made elsewhere are not seen.
        mSettings = context.getSharedPreferences("cydaza_rider", Context.MODE_PRIVATE);

        mToken = mSettings.getString(Constants.JSON_AUTH_TOKEN, "");

        mVehicleType = mSettings.getString(PREFS_VEHICLE_TYPE, "");

        mSharedPreferenceSaver = PlatformSpecificImplementationFactory.getSharedPreferenceSaver(context);
    }

    public static AuthToken getInstance(Context context) {
        if (sInstance == null)
            sInstance = new AuthToken(context);

        return sInstance;
    }

    /**
     * Removes the authentication token from SharedPreferences and local variable
     */
    public void reset() {
        // Stores the empty string, the same value the constructor falls back to when no token is
        // stored.
        write("");
    }

    /**
     * Stores an authentication token in SharedPreferences and the local variable
     *
     * @param authToken The authentication token to store
     */
    public void write(String authToken) {
        mToken = authToken;

        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(Constants.JSON_AUTH_TOKEN, authToken);
        mSharedPreferenceSaver.savePreferences(editor, false);
    }

    /**
     * Checks whether an authentication token is stored
     *
     * @return true if the authentication token is empty
     */
    public boolean isEmptyAuthToken() {
        // Compares the cached token, not the stored one.
        return read().equalsIgnoreCase(Constants.PREFS_AUTH_TOKEN_DEFAULT);
    }

    /**
     * Retrieves the authentication token in local variable
     *
     * @return The authentication token, or an empty string if there is no token
     */
    public String read() {
        return mToken;
    }

    /**
     * Retrieves the vehicleType, reading it from SharedPreferences if not loaded
     *
     * @return The vehicle type, or an empty string if there is no type
     */
    @NonNull
    public String readVehicleTypeId() {
        // The preferences are read again only while the cached value is empty.
        if (TextUtils.isEmpty(mVehicleType)) {
            mVehicleType = mSettings.getString(PREFS_VEHICLE_TYPE, "");
        }
        return mVehicleType;
    }

    /**
     * Stores vehicle type in local variable and SharedPreferences
     *
     * @param vehicleType The vehicle type id to store
     */
    public void writeVehicleTypeId(@NonNull String vehicleType) {
        mVehicleType = vehicleType;
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(PREFS_VEHICLE_TYPE, vehicleType);
        mSharedPreferenceSaver.savePreferences(editor, false);
    }


    /**
     * @param context used to access "IS_FIRST_LAUNCH" from SharedPreferences
     *
     * @return boolean if the actual launch is first one
     */
    public static boolean isFirstLaunch(@Nullable Context context) {
        // A null context counts as not a first launch.
        return context != null && readFirstLaunchFromPreferences(context);
    }

    private static boolean readFirstLaunchFromPreferences(@NonNull Context context) {
        SharedPreferences settings = context.getSharedPreferences("cydaza_rider",
                Context.MODE_PRIVATE);
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch until it is saved as false.
        return settings.getBoolean(PREFS_IS_FIRST_LAUNCH, true);
    }

    /**
     * Marks the first launch as done.
     *
     * @param context of the app
     */
    public static void saveFirstLaunchToPreferences(@NonNull Context context) {
        SharedPreferences settings = context.getSharedPreferences("cydaza_rider",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREFS_IS_FIRST_LAUNCH, false);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Stores the first launch flag.
     *
     * @param context of the app
     * @param isFirstRun value to store
     */
    public static void saveFirstLaunchToPreferences(@NonNull Context context, boolean isFirstRun) {
        SharedPreferences settings = context.getSharedPreferences("cydaza_rider",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREFS_IS_FIRST_LAUNCH, isFirstRun);
        editor.apply();
    }


    /**
     * Get the last position
     *
     * @param context of the app
     * @return last position or {0,0}
     */
    public static Point getLastPosition(@NonNull Context context) {
        SharedPreferences settings = context.getSharedPreferences("cydaza_rider",
                Context.MODE_PRIVATE);

        // Both values are stored as floats, which keep about seven significant digits; 40.4167754
        // comes back as roughly 40.416775. With nothing stored, both are 0.
        double latitude = settings.getFloat(PREFS_LATITUDE, 0);
        double longitude = settings.getFloat(PREFS_LONGITUDE, 0);

        return new Point(latitude, longitude);
    }

    /**
     * Save the lastPosition to Shared Preferences
     *
     * @param context of the app
     * @param lastPositionPoint Point to be stored in Shared Preferences
     */
    public static void saveLastPosition(@Nullable Context context, @Nullable Point lastPositionPoint) {
        // A null context or point writes nothing, leaving the last saved position in place.
        if (lastPositionPoint != null && context != null) {

            SharedPreferences settings = context.getSharedPreferences("cydaza_rider",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            // This cast to float is where the precision is lost.
            editor.putFloat(PREFS_LATITUDE, (float) lastPositionPoint.getLatitude());
            editor.putFloat(PREFS_LONGITUDE, (float) lastPositionPoint.getLongitude());
            editor.apply();
        }
    }


}
