/*
 * Models one ride request and its lifecycle against a REST journey service. Server JSON is merged
 * into the fields by updateAttributes, and getJSON builds the request payload from them. Four
 * Volley calls (price estimate, start, fetch by id and terminate) are queued through the
 * application request queue. Each call's anonymous listeners write the response back into the
 * Journey that sent it, then report the outcome as EventBus events or app-wide broadcast intents.
 * A caller fills in the start point and other ride details before estimating or starting. Fetch
 * needs an id, which a start response can supply, and terminate sends that id in its payload.
 */
package com.cydaza.rider.io;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.collections.VehicleTypeCollection;
import com.cydaza.rider.io.errors.BuildGarraNex;
import com.cydaza.rider.io.errors.GarraNex;
import com.cydaza.rider.io.events.EstimateEvent;
import com.cydaza.rider.io.events.JourneyFetchEvent;
import com.cydaza.rider.io.events.JourneyStartEvent;
import com.cydaza.rider.io.events.JourneyTerminatedEvent;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Instances sort and compare by id alone, and a Journey is only serializable if its Point,
 * VehicleType, Driver and Taxi fields are serializable too.
 */
public class Journey implements Serializable, Comparable<Journey> {

    /**
     * A fixed UID keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -5332860230993666483L;
    /**
     * Also used as the request-queue tag for startJourney and fetch, so that the conflict branch
     * of the start error listener can cancel both kinds of pending request by this tag.
     */
    private static final String TAG = "Journey";

    //Attributes
    private static final String ID = "_id";
    /**
     * These keys are read by the update*Details methods, and a subset is written back by getJSON.
     * START_AT and STARTED_AT are separate keys that both fill mStartAt.
     */
    private static final String REGION_ID = "region_id";
    private static final String DRIVER_ID = "driver_id";
    private static final String CLIENT_ID = "client_id";
    private static final String COMPANY_ID = "company_id";
    private static final String PUBLIC_ID = "public_id";
    private static final String USER_ID = "user_id";
    private static final String PAYMENT_METHOD_ID = "payment_method_id";
    private static final String VEHICLE_TYPE_ID = "vehicle_type_id";
    private static final String AGENCY_ID = "agency_id";
    private static final String CHARGE_CODE = "charge_code";
    private static final String START_LOC = "start_loc";
    private static final String END_AT_TIME_ZONE = "end_at_in_time_zone";
    private static final String END_LOC = "end_loc";
    private static final String START_AT_IN_TIME_ZONE = "start_at_in_time_zone";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";
    private static final String DRIVER_MESSAGE = "message";
    private static final String START_CITY = "start_city";
    private static final String END_CITY = "end_city";
    private static final String END_STATE = "end_state";
    private static final String STARTED_AT = "started_at";
    private static final String START_AT = "start_at";
    private static final String ARRIVED_AT = "arrived_at";
    private static final String START_TYPE = "start_type";
    private static final String END_AT = "end_at";
    private static final String START_NAME = "start_name";
    private static final String END_NAME = "end_name";
    private static final String PICK_UP_AT = "pick_up_at";
    private static final String AUTHORIZED_AT = "authorized_at";
    private static final String PRICE = "price";
    private static final String DURATION = "duration";
    private static final String DISTANCE = "distance";
    private static final String CURRENCY = "currency";
    private static final String PRICE_FORMATTED = "price_formatted";
    private static final String TOTAL = "total";
    private static final String TOTAL_FORMATTED = "total_formatted";
    private static final String DISCOUNT_FORMATTED = "discount_formatted";
    private static final String DRIVER = "driver";
    private static final String TAXI = "taxi";
    private static final String VEHICLE_TYPE = "vehicle_type";

    /**
     * Base path for all requests here: the estimate endpoint appends a fixed segment, startJourney
     * appends a caller-given segment and fetch appends the id.
     */
    private static final String JOURNEY_REST_SERVICE_URL = "https://rides.example/api/journey";
    private static final String ESTIMATE_REST_SERVICE_URL = JOURNEY_REST_SERVICE_URL + "/estimate";

    /**
     * These three values make up the retry policy used only by startJourney; the other requests
     * keep the queue's default policy.
     */
    private static final int LONG_REQUEST_TIMEOUT_MILLIS = 20000;
    private static final int MAX_RETRIES = 3;
    private static final float BACK_OFF_MULTIPLIER = 1.0f;

    /**
     * Lazily created by getInstance; instances made with the public constructors are separate from
     * it.
     */
    private static Journey sInstance = null;

    /**
     * Null means not yet known to the server (see isNew); it is set from a start or conflict
     * response, or through setId.
     */
    private String id;
    private String mChargeCode;
    private String mRegionId;
    private String mDriverId;
    private String mClientId;
    private String mCompanyId;
    private String mPublicId;
    private String mUserId;
    private String mAgencyId;
    private String mPaymentMethodId;
    private String mVehicleTypeId;
    private String mDriverMessage;
    private Point mStartPoint;
    private Point mEndPoint;
    private String mStartAtInTimeZone;
    private String mEndAtInTimeZone;
    private String mCreatedAt;
    private String mUpdatedAt;
    private VehicleType mVehicleType;
    private String mStartCity;
    private String mEndCity;
    private String mEndState;
    private String mStartAt;
    private String mArrivedAt;
    private String mStartType;
    private String mEndAt;
    private String mStartName;
    private String mEndName;
    private String mPickUpAt;
    private String mAuthorizedAt;
    /**
     * Price, total and discount values are taken as sent by the server; hasDiscount compares
     * mTotal with mPrice, and both stay 0 when absent.
     */
    private long mPrice;
    private String mPriceFormatted;
    /**
     * Read as seconds by getHumanDuration.
     */
    private long mDuration;
    /**
     * Read as metres by getHumanDistance.
     */
    private long mDistance;
    private String mCurrency;
    private String mTotalFormatted;
    private String mDiscountFormatted;
    private long mTotal;
    /**
     * Driver and Taxi are replaced with fresh objects on each parse that contains them.
     */
    private Driver mDriver;
    private Taxi mTaxi;
    /**
     * Guard used by terminate so that only one terminate request is in flight; both terminate
     * listeners clear it.
     */
    private boolean mIsTerminating;

    /**
     * Only the id is set, so the instance can be fetched by id afterwards.
     */
    public Journey(String id) {
        this();
        this.id = id;
    }

    public Journey() {
        // Empty constructor
    }

    /**
     * Parse errors are logged inside updateAttributes, so this constructor never throws
     * JSONException and may leave the object partly filled.
     */
    public Journey(JSONObject journeyJson) {
        this();
        updateAttributes(journeyJson);
    }

    /**
     * Merges rather than replaces: each helper writes a field only when its key is present and not
     * JSON null, so absent keys keep earlier values. The order matters because a JSONException in
     * one step skips all later steps. For example, a malformed start_loc leaves end, date, driver,
     * taxi, price and vehicle-type data unparsed. The price step catches its own errors, so it
     * never stops the vehicle-type step.
     */
    public void updateAttributes(JSONObject journeyJson) {
        try {
            updateBasicDetails(journeyJson);
            updateStartDetails(journeyJson);
            updateEndDetails(journeyJson);
            updateDateDetails(journeyJson);
            updateDriverDetails(journeyJson);
            updateTaxiDetails(journeyJson);
            updatePriceEstimateAttributes(journeyJson);
            updateVehicleTypeDetails(journeyJson);
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json updating journey attributes:");
        }

    }

    private void updateBasicDetails(JSONObject journeyJson) throws JSONException {
        // An empty-string id is ignored, so a response with "_id": "" does not wipe out a known
        // id.
        if (!journeyJson.isNull(ID) && !TextUtils.isEmpty(journeyJson.getString(ID))) {
            id = journeyJson.getString(ID);
        }
        if (!journeyJson.isNull(REGION_ID)) {
            mRegionId = journeyJson.getString(REGION_ID);
        }
        if (!journeyJson.isNull(DRIVER_ID)) {
            mDriverId = journeyJson.getString(DRIVER_ID);
        }
        if (!journeyJson.isNull(CLIENT_ID)) {
            mClientId = journeyJson.getString(CLIENT_ID);
        }
        if (!journeyJson.isNull(COMPANY_ID)) {
            mCompanyId = journeyJson.getString(COMPANY_ID);
        }
        if (!journeyJson.isNull(PUBLIC_ID)) {
            mPublicId = journeyJson.getString(PUBLIC_ID);
        }
        if (!journeyJson.isNull(USER_ID)) {
            mUserId = journeyJson.getString(USER_ID);
        }
        if (!journeyJson.isNull(PAYMENT_METHOD_ID)) {
            mPaymentMethodId = journeyJson.getString(PAYMENT_METHOD_ID);
        }
        if (!journeyJson.isNull(VEHICLE_TYPE_ID)) {
            mVehicleTypeId = journeyJson.getString(VEHICLE_TYPE_ID);
        }
        if (!journeyJson.isNull(AGENCY_ID)) {
            mAgencyId = journeyJson.getString(AGENCY_ID);
        }
        if (!journeyJson.isNull(CHARGE_CODE)) {
            mChargeCode = journeyJson.getString(CHARGE_CODE);
        }
    }

    private void updateStartDetails(JSONObject journeyJson) throws JSONException {
        if (!journeyJson.isNull(START_NAME)) {
            mStartName = journeyJson.getString(START_NAME);
        }
        if (!journeyJson.isNull(START_CITY)) {
            mStartCity = journeyJson.getString(START_CITY);
        }
        if (!journeyJson.isNull(START_LOC)) {
            // A new Point is built from the JSON array each time, and it replaces the previous
            // start point.
            mStartPoint = new Point(journeyJson.getJSONArray(START_LOC));
        }
        if (!journeyJson.isNull(START_TYPE)) {
            mStartType = journeyJson.getString(START_TYPE);
        }
        if (!journeyJson.isNull(START_AT)) {
            mStartAt = journeyJson.getString(START_AT);
        }
        if (!journeyJson.isNull(START_AT_IN_TIME_ZONE)) {
            mStartAtInTimeZone = journeyJson.getString(START_AT_IN_TIME_ZONE);
        }
        if (!journeyJson.isNull(DRIVER_MESSAGE)) {
            mDriverMessage = journeyJson.getString(DRIVER_MESSAGE);
        }
    }

    private void updateEndDetails(JSONObject journeyJson) throws JSONException {
        if (!journeyJson.isNull(END_NAME)) {
            mEndName = journeyJson.getString(END_NAME);
        }
        if (!journeyJson.isNull(END_CITY)) {
            mEndCity = journeyJson.getString(END_CITY);
        }
        if (!journeyJson.isNull(END_LOC)) {
            mEndPoint = new Point(journeyJson.getJSONArray(END_LOC));
        }
        if (!journeyJson.isNull(END_AT)) {
            mEndAt = journeyJson.getString(END_AT);
        }
        if (!journeyJson.isNull(END_AT_TIME_ZONE)) {
            mEndAtInTimeZone = journeyJson.getString(END_AT_TIME_ZONE);
        }
        if (!journeyJson.isNull(END_STATE)) {
            mEndState = journeyJson.getString(END_STATE);
        }
    }

    private void updateDateDetails(JSONObject journeyJson) throws JSONException {
        if (!journeyJson.isNull(AUTHORIZED_AT)) {
            mAuthorizedAt = journeyJson.getString(AUTHORIZED_AT);
        }
        // Runs after updateStartDetails, so when both start_at and started_at are present the
        // started_at value is the one kept in mStartAt.
        if (!journeyJson.isNull(STARTED_AT)) {
            mStartAt = journeyJson.getString(STARTED_AT);
        }
        if (!journeyJson.isNull(ARRIVED_AT)) {
            mArrivedAt = journeyJson.getString(ARRIVED_AT);
        }
        if (!journeyJson.isNull(PICK_UP_AT)) {
            mPickUpAt = journeyJson.getString(PICK_UP_AT);
        }
        if (!journeyJson.isNull(CREATED_AT)) {
            mCreatedAt = journeyJson.getString(CREATED_AT);
        }
        if (!journeyJson.isNull(UPDATED_AT)) {
            mUpdatedAt = journeyJson.getString(UPDATED_AT);
        }
    }

    private void updateDriverDetails(JSONObject journeyJson) throws JSONException {
        if (!journeyJson.isNull(DRIVER)) {
            // A new Driver is made on each call rather than updating the old one in place, so
            // earlier driver fields do not carry over.
            mDriver = new Driver();
            mDriver.updateAttributes(journeyJson.getJSONObject(DRIVER));
        }
    }

    private void updateTaxiDetails(JSONObject journeyJson) throws JSONException {
        if (!journeyJson.isNull(TAXI)) {
            mTaxi = new Taxi();
            mTaxi.updateAttributes(journeyJson.getJSONObject(TAXI));
        }
    }

    /**
     * Called both from updateAttributes and directly by the estimate success listener, which only
     * refreshes these fields. A bad value here stops the remaining price fields but is logged, not
     * thrown.
     */
    private void updatePriceEstimateAttributes(JSONObject journeyJson){
        try {
            if (!journeyJson.isNull(PRICE)) {
                mPrice = journeyJson.getLong(PRICE);
            }
            if (!journeyJson.isNull(CURRENCY)) {
                mCurrency = journeyJson.getString(CURRENCY);
            }
            if (!journeyJson.isNull(PRICE_FORMATTED)) {
                mPriceFormatted = journeyJson.getString(PRICE_FORMATTED);
            }
            if (!journeyJson.isNull(DURATION)) {
                mDuration = journeyJson.getLong(DURATION);
            }
            if (!journeyJson.isNull(DISTANCE)) {
                mDistance = journeyJson.getLong(DISTANCE);
            }
            if (!journeyJson.isNull(TOTAL_FORMATTED)) {
                mTotalFormatted = journeyJson.getString(TOTAL_FORMATTED);
            }
            if (!journeyJson.isNull(DISCOUNT_FORMATTED)) {
                mDiscountFormatted = journeyJson.getString(DISCOUNT_FORMATTED);
            }
            if (!journeyJson.isNull(TOTAL)) {
                mTotal = journeyJson.getLong(TOTAL);
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing journey price estimate");
        }
    }

    private void updateVehicleTypeDetails(JSONObject journeyJson) throws JSONException {
        if(!journeyJson.isNull(VEHICLE_TYPE)){
            JSONObject vehicleData = journeyJson.getJSONObject(VEHICLE_TYPE);
            // This stores the server's object in mVehicleType only; mVehicleTypeId is not changed
            // here.
            mVehicleType = new VehicleType(vehicleData);
        }
    }


    /**
     * The shared instance is created on first call and returned unchanged afterwards; reset clears
     * it for reuse instead of creating a new one.
     */
    public static Journey getInstance() {
        if (sInstance == null) {
            sInstance = new Journey();
        }
        return sInstance;
    }

    /**
     * Returns the shared singleton instance, creating it with the given id if it doesn't exist yet.
     */
    public static Journey getInstance(String id) {
        if (sInstance == null) {
            sInstance = new Journey(id);
        }
        return sInstance;
    }

    /**
     * Clears part of the journey data
     */
    public void reset() {
        // Fields that survive are the region, driver, company, user and payment-method ids, the
        // vehicle type id and object, the driver, authorized_at, arrived_at,
        // start_at_in_time_zone, the currency, the total and discount values, and mIsTerminating.
        // Clearing id makes isNew true again.
        id = null;
        mAgencyId = null;
        mClientId = null;
        mCreatedAt = null;
        mEndAt = null;
        mEndAtInTimeZone = null;
        mEndCity = null;
        mEndName = null;
        mEndPoint = null;
        mEndState = null;
        mUpdatedAt = null;
        mPickUpAt = null;
        mTaxi = null;
        mPriceFormatted = null;
        mPublicId = null;
        mStartAt = null;
        mStartCity = null;
        mStartName = null;
        mStartPoint = null;
        mStartAt = null;
        mPrice = 0;
        mDuration = 0;
        mDistance = 0;
        mDriverMessage = null;
        mChargeCode = null;
        mStartType = null;
    }

    public boolean isNew() {
        // Returns true again after reset or resetId.
        return this.id == null;
    }

    public String getVehicleScreenName() throws IllegalStateException {
        // Goes through getVehicleType, so the screen name comes from the shared collection entry
        // for mVehicleTypeId, not from mVehicleType.
        VehicleType selectedVehicleType = getVehicleType();

        if (selectedVehicleType == null) {
            throw new IllegalStateException("The selected vehicle type is null");
        }
        return selectedVehicleType.getScreenName();
    }

    @NonNull
    public VehicleType getVehicleType() {
        // Looks the type up by id in the shared VehicleTypeCollection on each call. When
        // mVehicleTypeId is null, no lookup happens and null is returned.
        return mVehicleTypeId != null ? VehicleTypeCollection.getInstance().getVehicleById(mVehicleTypeId) : null;
    }

    /**
     * Keeps the id and the object in step; passing null clears both.
     */
    public void setVehicleType(VehicleType object) {
        if (object == null) {
            setVehicleTypeId(null);
        } else {
            setVehicleTypeId(object.getId());
        }
        mVehicleType = object;
    }

    /**
     * Returns the stored object from JSON or setVehicleType, which can differ from
     * getVehicleType's collection lookup by id.
     */
    public VehicleType getVehicle() {
        return mVehicleType;
    }

    public String getVehicleTypeId() {
        return mVehicleTypeId;
    }

    public void setVehicleTypeId(String vType) {
        mVehicleTypeId = vType;
    }

    public String getStartName() {
        return mStartName;
    }

    public void setStartName(String n) {
        mStartName = n;
    }

    public Point getStartPoint() {
        return mStartPoint;
    }

    public void setStartPoint(Point p) {
        mStartPoint = p;
    }

    public Driver getDriver() {
        return mDriver;
    }

    public Taxi getTaxi() {
        return mTaxi;
    }

    public String getEndState() {
        return mEndState;
    }

    public String getStartCity() {
        return mStartCity;
    }

    public void setStartCity(String city) {
        mStartCity = city;
    }

    public String getEndCity() {
        return mEndCity;
    }

    public void setEndCity(String city) {
        mEndCity = city;
    }

    public String getEndName() {
        return mEndName;
    }

    public void setEndName(String s) {
        mEndName = s;
    }

    @Nullable
    public Point getEndPoint() {
        return mEndPoint;
    }

    public void setEndPoint(Point p) {
        mEndPoint = p;
    }

    public String getFormattedPrice() {
        return mPriceFormatted;
    }

    public String getHumanDistance() {
        String s;
        // Examples: 850 gives "850 m"; 12345 gives 12.345 formatted to one decimal in the default
        // locale, "12.3 km" (or "12,3 km"); 45678 uses integer division and gives "45 km".
        // Negative values fall into the metre branch.
        if (mDistance < 1000) {
            s = String.valueOf(mDistance) + " m";
        } else if (mDistance >= 1000 && mDistance < 30000) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMinimumFractionDigits(1);
            nf.setMaximumFractionDigits(1);
            String output = nf.format(mDistance / 1000F);
            s = output + " km";
        } else {
            s = String.valueOf(mDistance / 1000) + " km";
        }
        return s;
    }

    public String getHumanDuration() {
        String formattedString;
        // Whole hours and the leftover minutes are derived from seconds, and leftover seconds are
        // dropped. Example: 3725 s is 1 h and 62 - 60 = 2 min, giving "1 h, 2 min". 125 s gives "2
        // min", and anything under 60 s gives "0 min".
        if (TimeUnit.SECONDS.toHours(mDuration) >= 1) {
            // time is in hours and in minutes
            long minutes = TimeUnit.SECONDS.toMinutes(mDuration) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(mDuration));
            formattedString = String.format("%d h, %d min",
                    TimeUnit.SECONDS.toHours(mDuration),
                    minutes);
        } else {
            // time is in minutes only
            formattedString = String.format("%d min", TimeUnit.SECONDS.toMinutes(mDuration));
        }
        return formattedString;
    }

    public void setStartAt(String s) {
        mStartAt = s;
    }

    public String formatTime(Date date) {
        // 24-hour hours and minutes in the device's default time zone; a null date yields a single
        // space rather than an empty string.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        df.setTimeZone(TimeZone.getDefault());
        String res = " ";
        if (date != null) {
            res = df.format(date);
        }
        return res;
    }

    public String getStartType() {
        return mStartType;
    }

    public void setStartType(String type) {
        mStartType = type;
    }

    @Nullable
    public JourneyType getStartTypeAsType() {
        // The stored text is upper-cased in the default locale and matched against JourneyType
        // constant names; text with no matching constant makes valueOf throw
        // IllegalArgumentException.
        return mStartType != null ? JourneyType.valueOf(mStartType.toUpperCase()) : null;
    }

    public String getStartAtInTimeZone() {
        String s;
        // Empty or null gives "-". Otherwise the ISO timestamp is parsed by Joda-Time, which
        // converts it to the default zone because the offset is not kept, and is printed as day,
        // short month, hours and minutes. Text that is not ISO date-time throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(mStartAtInTimeZone)) {
            Timber.w("StartAtInTimeZone is null");
            s = "-";
        } else {
            DateTime dateTime = parseDateWithTimeZone(mStartAtInTimeZone);
            DateTimeFormatter fmt = DateTimeFormat.forPattern("dd MMM, HH:mm");
            s = fmt.print(dateTime);
        }
        return s;
    }

    private DateTime parseDateWithTimeZone(@NonNull String text) {
        DateTimeFormatter formatter = ISODateTimeFormat.dateTime();
        return formatter.parseDateTime(text);
    }

    public String getStartAtInTimeZoneRaw() {
        return mStartAtInTimeZone;
    }

    public boolean isReservation() {
        // Exact, case-sensitive match; a null start type is simply not a reservation.
        return "reserved".equals(mStartType);
    }

    public String getDriverMessage() {
        return mDriverMessage;
    }

    public void setDriverMessage(String message) {
        mDriverMessage = message;
    }

    public String getPublicUrl() {
        // Appends the public id to a fixed base path; when no public id has been parsed, string
        // concatenation adds the text "null".
        return "https://rides.example/j/" + getPublicId();
    }

    public String getPublicId() {
        return mPublicId;
    }

    public void resetId() {
        this.id = null;
    }

    @Nullable
    public String getChargeCode() {
        return mChargeCode;
    }

    public void setChargeCode(@Nullable String chargeCode) {
        mChargeCode = chargeCode;
    }

    public boolean hasDiscount() {
        // With both values at their default of 0, this is false.
        return mTotal < mPrice;
    }

    @Nullable
    public String getTotalFormatted() {
        return mTotalFormatted;
    }

    public String getDiscountFormatted() {
        return mDiscountFormatted;
    }

    public void fetchPriceEstimate(String authToken, String gcmToken) {
        // The payload is built from the current fields at call time. The request is queued without
        // a tag and with the default retry policy, so cancelling by TAG does not affect it.
        CydazaJsonRequest request = new CydazaJsonRequest(
                Request.Method.POST,
                ESTIMATE_REST_SERVICE_URL,
                getJSON(),
                onFetchEstimateSuccessListener(),
                onFetchEstimateErrorListener()
        );
        // The auth token is always sent; the push-token header is only added when a non-empty
        // token is given, in the form gcm=<token>.
        request.setHeader("X-Auth-Token", authToken);
        if (!TextUtils.isEmpty(gcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + gcmToken);
        }
        CydazaApplication.getInstance().addToRequestQueue(request);
    }

    public JSONObject getJSON() {
        JSONObject json = new JSONObject();

        //Note: api JSON keys are under_score, model is lowerCamel
        try {
            // With Android's org.json, put with a null value removes the key, so unset fields are
            // left out of the payload instead of being sent as JSON null.
            json.put(REGION_ID, mRegionId);
            // A null start point throws here and is caught below, so the returned object then
            // holds only region_id.
            json.put(START_LOC, mStartPoint.getJSON());
            json.put(START_TYPE, mStartType);
            json.put(START_AT, mStartAt);
            json.put(END_LOC, mEndPoint == null ? null : mEndPoint.getJSON());
            json.put(START_NAME, mStartName);
            json.put(END_NAME, mEndName);
            json.put(PAYMENT_METHOD_ID, mPaymentMethodId);
            json.put(VEHICLE_TYPE_ID, mVehicleTypeId);
            json.put(DRIVER_MESSAGE, mDriverMessage);
            json.put(START_CITY, mStartCity);
            json.put(END_CITY, mEndCity);

            // Charge code is sent only when non-empty, unlike the other keys, which are sent
            // whenever non-null.
            if(!TextUtils.isEmpty(mChargeCode)){
                json.put(CHARGE_CODE, mChargeCode);
            }
        } catch (Exception e) {
            // The broad catch means getJSON never throws; callers get whatever keys were added
            // before the failure.
            Timber.e(e, "Error creating json object: ");
        }
        return json;
    }

    private Response.Listener<JSONObject> onFetchEstimateSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject journeyJson) {
                // Only the price fields are refreshed from the estimate response before the
                // success event is posted.
                Journey.this.updatePriceEstimateAttributes(journeyJson);
                notifyEstimateSuccess();
            }

        };
    }

    private Response.ErrorListener onFetchEstimateErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any AuthFailureError goes to the app-wide auth broadcast, whatever its status
                // code; every other error posts EstimateEvent(false).
                if (volleyError instanceof AuthFailureError) {
                    notifyAuthFailureError();
                } else {
                    Timber.e(volleyError, "Server response attributes %s", volleyError.getMessage());
                    notifyEstimateError();
                }
            }
        };
    }

    public void notifyEstimateSuccess() {
        EventBus bus = EventBus.getDefault();
        bus.post(new EstimateEvent(true));
    }

    private void notifyAuthFailureError() {
        // Shared by the estimate, start, fetch and terminate error paths.
        CydazaApplication.sendBroadcastIntent(new Intent("user:auth:error"));
    }

    private void notifyEstimateError() {
        EventBus.getDefault().post(new EstimateEvent(false));
    }

    private Response.Listener<JSONObject> onStartJourneySuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject journeyJson) {
                // The shared instance is updated, and a separate Journey built from the same JSON
                // is posted, so subscribers get their own object.
                Journey.this.updateAttributes(journeyJson);
                final Journey journey = new Journey(journeyJson);
                EventBus.getDefault().post(new JourneyStartEvent(journey));
            }
        };
    }

    private Response.ErrorListener onStartGarraNexListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors without an HTTP response, such as timeouts, are checked first, so every
                // branch below has a non-null networkResponse.
                if (volleyError.networkResponse == null) {
                    Timber.e(volleyError, "Undefined error starting journey: %s", volleyError.toString());
                    notifyJourneyStartError(volleyError);
                } else if (volleyError instanceof AuthFailureError) { // 403 is used for payment_needed error as well
                    // Volley reports both 401 and 403 as AuthFailureError; the helper separates
                    // them by status code.
                    handleAuthOrPaymentError(volleyError);
                } else if (volleyError instanceof NoConnectionError || volleyError instanceof NetworkError) {
                    notifyJourneyStartError(volleyError);
                } else if (volleyError instanceof ServerError && HttpURLConnection.HTTP_CONFLICT == volleyError.networkResponse.statusCode) {
                    CydazaApplication.getInstance().cancelPendingRequests(TAG);
                    try {
                        // The response bytes are decoded with the platform default charset, which
                        // is UTF-8 on Android.
                        JSONObject journeyJson = new JSONObject(new String(volleyError.networkResponse.data));
                        Journey.this.updateAttributes(journeyJson);
                        final Journey journey = new Journey(journeyJson);
                        EventBus.getDefault().post(new JourneyStartEvent(journey));
                    } catch (JSONException e) {
                        Timber.e(e, "Error parsing json response");
                    }
                } else {
                    notifyJourneyStartError(volleyError);
                }
            }
        };
    }

    private void handleAuthOrPaymentError(@NonNull VolleyError volleyError) {
        // A 403 becomes a start error that subscribers can read from the error, and any other auth
        // failure goes to the auth broadcast. In practice networkResponse is non-null here, so the
        // 0 fallback is never reached from the start listener.
        int statusCode = volleyError.networkResponse != null ? volleyError.networkResponse.statusCode : 0;
        if (HttpURLConnection.HTTP_FORBIDDEN == statusCode) {
            notifyJourneyStartError(volleyError);
        } else {
            notifyAuthFailureError();
        }
    }

    private void notifyJourneyStartError(VolleyError volleyError) {
        // Start failures are posted on the EventBus as a BuildGarraNex built from the Volley
        // error.
        EventBus.getDefault().post(new BuildGarraNex(volleyError));
    }

    public void startJourney(String authToken, String gcmToken, String urlServer) {
        // The caller-given segment is appended unencoded after a slash, so it must already be
        // valid as a path segment.
        String urlWithServerParam = JOURNEY_REST_SERVICE_URL + "/" + urlServer;
        final CydazaJsonRequest request = new CydazaJsonRequest(
                Request.Method.PUT,
                urlWithServerParam,
                getJSON(),
                onStartJourneySuccessListener(),
                onStartGarraNexListener());
        request.setHeader("X-Auth-Token", authToken);
        if (!TextUtils.isEmpty(gcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + gcmToken);
        }
        Timber.d("PUT json request to: %s, with payload: %s", JOURNEY_REST_SERVICE_URL, getJSON().toString());
        // Longer timeout and retry settings apply to this request only.
        request.setRetryPolicy(new CustomRetryPolicy(LONG_REQUEST_TIMEOUT_MILLIS, MAX_RETRIES, BACK_OFF_MULTIPLIER));
        // Tagged with TAG so that the conflict branch can cancel it and any tagged fetch.
        CydazaApplication.getInstance().addToRequestQueue(request, TAG);
    }

    public void fetch(String authToken, String gcmToken) {
        StringBuilder url = new StringBuilder(JOURNEY_REST_SERVICE_URL)
                .append("/")
                .append(getId());

        // Empty or null ids are rejected before any request is queued; the URL built just above is
        // then discarded.
        if (TextUtils.isEmpty(getId())) {
            throw new IllegalArgumentException("Trying to fetch a journey with empty id");
        }

        CydazaJsonRequest request = new CydazaJsonRequest(
                Request.Method.GET,
                url.toString(),
                null,
                onFetchSuccessListener(),
                onFetchErrorListener()
        );
        request.setHeader("X-Auth-Token", authToken);
        if (!TextUtils.isEmpty(gcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + gcmToken);
        }
        CydazaApplication.getInstance().addToRequestQueue(request, TAG);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Response.Listener<JSONObject> onFetchSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject journeyJson) {
                // The whole response is merged, not only the price fields as in the estimate path.
                Timber.d(journeyJson.toString());
                Journey.this.updateAttributes(journeyJson);

                //Notify local listeners
                final Intent intent = new Intent("journey:updateFromJson:success");
                // The broadcast goes out before the EventBus post, and local listeners see the
                // already-merged fields.
                CydazaApplication.sendBroadcastIntent(intent);

                // Empty strings, not nulls, are passed on when the response has no driver.
                String driverFullName = "";
                String avatarUrl = "";
                if (Journey.this.mDriver != null) {
                    driverFullName = Journey.this.mDriver.getFullName();
                    avatarUrl = Journey.this.mDriver.getAvatarUrl();
                }

                // The drop-off summary is built from the freshly merged fields, using the same
                // formatting as getHumanDistance and getHumanDuration.
                final DropOffData dropOffData = new DropOffData(Journey.this.mTotalFormatted,
                        Journey.this.getHumanDistance(),
                        Journey.this.getHumanDuration(),
                        Journey.this.hasDiscount(),
                        Journey.this.getFormattedPrice(),
                        Journey.this.getDiscountFormatted(),
                        driverFullName,
                        avatarUrl);
                EventBus.getDefault().post(new JourneyFetchEvent(dropOffData));
            }
        };
    }

    public Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a 401 AuthFailureError counts as an auth error here; a 403 and all other
                // failures go to the generic error broadcast.
                if (error instanceof AuthFailureError && error.networkResponse != null
                        && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Timber.e("Auth error fetching journey: %s from server", Journey.this.getId());
                    notifyAuthFailureError();
                } else {
                    final Intent intent = new Intent("journey:updateFromJson:error");
                    CydazaApplication.sendBroadcastIntent(intent);
                }
            }
        };
    }

    /**
     * Sends the terminate state for the current journey
     *
     * @param currentLocation - the location of the user at the moment of termination
     */
    public void terminate(@NonNull Point currentLocation, String eventUrl, String token, String gcmToken) {
        // While the flag is set, repeated calls do nothing, not even the null-url check. The flag
        // is set before the request is built, and is cleared when the request gets an answer or
        // the payload cannot be built.
        if (!mIsTerminating) {
            if (eventUrl != null) {

                mIsTerminating = true;

                JSONObject payload = new JSONObject();
                try {
                    // The payload carries the current location, the state name "terminated" from
                    // stateToJson, and the journey id, which is null if none was ever set.
                    payload.put("loc", currentLocation.getJSON());
                    payload.put("name", stateToJson(State.StateType.TERMINATED));
                    payload.put("journey_id", Journey.this.getId());

                    Timber.d("Requesting to %s, with payload: %s", eventUrl, payload.toString());
                    final CydazaJsonRequest request = new CydazaJsonRequest(
                            Request.Method.POST,
                            eventUrl,
                            payload,
                            onTerminateSuccessListener(),
                            onTerminateErrorListener());

                    if (!TextUtils.isEmpty(gcmToken)) {
                        request.setHeader("X-Cydaza-Push-Token", "gcm=" + gcmToken);
                    }
                    request.setHeader("X-Auth-Token", token);

                    // No tag and the default retry policy, so the TAG cancellation in the start
                    // listener does not affect this request.
                    CydazaApplication.getInstance().addToRequestQueue(request);
                } catch (JSONException e) {
                    Timber.e(e, "Error building json payload");
                    mIsTerminating = false;
                }
            } else {
                throw new IllegalArgumentException("Event url is null!");
            }
        }
    }

    private String stateToJson(State.StateType state) {
        // Lower-cases with Locale.US so the result does not depend on device locale, and turns
        // underscores into spaces; TERMINATED becomes "terminated".
        return state.toString().toLowerCase(Locale.US).replace("_", " ");
    }

    private Response.Listener<JSONObject> onTerminateSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The flag is cleared before posting, so a subscriber can call terminate again at
                // once.
                mIsTerminating = false;
                EventBus.getDefault().post(new JourneyTerminatedEvent());
            }
        };
    }

    private Response.ErrorListener onTerminateErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Cleared first on every error path, so another terminate can be tried whatever
                // the failure.
                mIsTerminating = false;
                // A 401 sends only the auth broadcast, with no JourneyTerminatedEvent posted.
                if (error instanceof AuthFailureError && error.networkResponse != null
                        && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Timber.e("Terminate journey: %s error", Journey.this.getId());
                    notifyAuthFailureError();
                } else if (error instanceof NoConnectionError) {
                    // A missing connection is reported as GarraNex(0). Other failures without
                    // a response also end up with 0.
                    EventBus.getDefault().post(new JourneyTerminatedEvent(false, new GarraNex(0)));
                } else {
                    // For example, a 500 response posts GarraNex(500), and a timeout with no
                    // response posts GarraNex(0).
                    int errorStatus = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                    EventBus.getDefault().post(new JourneyTerminatedEvent(false, new GarraNex(errorStatus)));
                }
            }
        };
    }

    @Override
    public int compareTo(@NonNull Journey another) {
        if (this.id == null || another.id == null) {
            // Null ids sort before non-null ids, and two null ids compare equal; non-null ids use
            // String ordering.
            return this.id == null ? (another.id == null ? 0 : -1) : 1;
        }
        return this.id.compareTo(another.id);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only, so two distinct Journeys that both have a null id are equal.
        return this == o || o instanceof Journey && TextUtils.equals(this.id, ((Journey) o).getId());
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and all null-id instances hash to 0.
        return this.id == null ? 0 : this.id.hashCode();
    }
}
