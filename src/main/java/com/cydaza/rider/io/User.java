/*
 * Keeps the rider's profile as one shared User object and keeps it in step with the server and
 * with SharedPreferences. Profile data comes in three ways. updateFromJson copies each non-null
 * key of a server object; fromJson and updateAllAttributes merge a Gson-parsed copy field by
 * field; getFromPreferences reads back what setOnPreferences saved. fetchCurrentUser sends a
 * guarded GET whose listeners refresh the profile and broadcast an intent for success or for each
 * kind of error. The inner UserAuth class posts login results on EventBus and password-reset
 * results as broadcasts. Preference methods keep the first Context they are given, and logout
 * needs that Context to have been stored first.
 */
package com.cydaza.rider.io;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.collections.AgencyCollection;
import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.io.errors.LoginError;
import com.cydaza.rider.io.events.LoginEvent;
import com.cydaza.rider.io.payment_methods.PaymentMethod;
import com.cydaza.rider.io.promotions.AvailableCredit;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.network.CustomRetryPolicy;
import com.cydaza.rider.network.GsonRequest;
import com.cydaza.rider.util.AuthToken;
import com.cydaza.rider.util.ParserUtils;
import com.cydaza.rider.util.PlatformSpecificImplementationFactory;
import com.cydaza.rider.util.SharedPreferenceSaver;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class User extends Model {

    /**
     * The user's id is appended to this base to build the fetch URL.
     */
    private static final String URL = "https://rides.example/api/user/";
    /**
     * These three values are passed to CustomRetryPolicy for the current-user fetch.
     */
    private static final int LOGIN_TIMEOUT_MS = 20000;
    private static final int LOGIN_MAX_NUM_RETRIES = 0;
    private static final float LOGIN_BACKOFF_MULTIPLIER = 1.0f;
    private static final long serialVersionUID = -9030990638318449834L;

    /**
     * The shared instance: getInstance creates it lazily, reset replaces it, and
     * updateAllAttributes points it at the object that merged last. setOnPreferences reads its
     * fields rather than this object's.
     */
    private static User sInstance;
    /**
     * Holds the first Context given to a preference method; later calls ignore their own argument,
     * and logout uses only this one.
     */
    private Context mContext;

    @Expose
    @SerializedName("surname")
    private String mSurname;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("email")
    private String mEmail;

    @Expose
    @SerializedName("mobile_cc")
    private String mMobileCc;

    @Expose
    @SerializedName("mobile_num")
    private String mMobileNum;

    @Expose
    @SerializedName("auth_token")
    private String mAuthToken;

    /**
     * The server key "mobile" is stored in preferences under "phone_number".
     */
    @Expose
    @SerializedName("mobile")
    private String mPhoneNumber;

    @Expose
    @SerializedName("charge_code_format")
    private String mChargeCodeFormat;

    @Expose
    @SerializedName("charge_code_required")
    private boolean mChargeCodeRequired;

    @Expose
    @SerializedName("score")
    private double mScore;

    @Expose
    @SerializedName("payment_method_required")
    private boolean mIsPaymentMethodRequired;

    @Expose
    @SerializedName("country")
    private String mCountry;

    @Expose
    @SerializedName("invitation_code")
    private String mInvitationCode;

    /**
     * Holds the "formatted" text taken from the nested invitation_value object, not the object
     * itself.
     */
    @Expose
    @SerializedName("invitation_value")
    private String mInvitationValue;

    /**
     * Not parsed from the server. It is derived from a non-empty auth token in updateAllAttributes
     * and getFromPreferences, or from the AuthToken store in setLoggedIn.
     */
    private boolean mIsLoggedIn;

    @Expose
    @SerializedName("avatar_url")
    private String mAvatarUrl;

    /**
     * Only updateFromJson sets this; it is neither merged by updateAllAttributes nor saved to
     * preferences.
     */
    @SerializedName("payment_method_id")
    private String mSelectedPaymentMethodId;

    /**
     * Replaced wholesale by updateFromJson; getPaymentMethodCollection substitutes an empty
     * collection while this is null.
     */
    private PaymentMethodCollection mPaymentMethodCollection;

    private List<AvailableCredit> mCredits;

    /**
     * Stops a second fetch while one is in flight; both fetch listeners clear it.
     */
    private boolean isFetching;
    /**
     * Lazy cache filled from preferences by getGcmToken.
     */
    private String mGcmToken;
    /**
     * Set only from "created_at" in updateFromJson and stays null otherwise.
     */
    private DateTime mCreatedAt;

    /**
     * Parses straight into a new object; unlike updateAllAttributes, this does not make it the
     * shared instance.
     */
    public User(@NonNull JSONObject jsonObject) {
        this();
        updateFromJson(jsonObject);
    }

    public User() {

    }

    /**
     * isNull is true for both missing keys and JSON null, so absent keys keep their current value.
     * Any JSONException from a wrongly typed value ends the whole pass at that key. Keys handled
     * earlier stay applied, and later ones are skipped. Example: if "payment_methods" holds a
     * string, getJSONArray throws, and payment_method_required, _id, email, name and the rest keep
     * their old values.
     */
    public void updateFromJson(@NonNull JSONObject jsonObject) {
        try {
            if (!jsonObject.isNull("avatar_url")) {
                mAvatarUrl = ParserUtils.parseAvatarUrl(jsonObject.getString("avatar_url"));
            }

            if (!jsonObject.isNull("surname")) {
                mSurname = jsonObject.getString("surname");
            }

            if (!jsonObject.isNull("mobile_cc")) {
                mMobileCc = jsonObject.getString("mobile_cc");
            }

            if (!jsonObject.isNull("mobile_num")) {
                mMobileNum = jsonObject.getString("mobile_num");
            }

            if (!jsonObject.isNull("mobile")) {
                mPhoneNumber = jsonObject.getString("mobile");
            }

            if (!jsonObject.isNull("country")) {
                mCountry = jsonObject.getString("country");
            }

            if (!jsonObject.isNull("invitation_code")) {
                mInvitationCode = jsonObject.getString("invitation_code");
            }

            if (!jsonObject.isNull("auth_token")) {
                mAuthToken = jsonObject.getString("auth_token");
            }

            if (!jsonObject.isNull("invitation_value")) {
                // The value must be an object with a "formatted" string; a plain string here
                // throws and ends the pass.
                mInvitationValue = jsonObject.getJSONObject("invitation_value").getString("formatted");
            }
            if (!jsonObject.isNull("payment_methods")) {
                // Builds a fresh collection, so methods missing from the response are dropped
                // rather than merged.
                mPaymentMethodCollection = updatePaymentCollection(jsonObject.getJSONArray("payment_methods"));
            }

            if (!jsonObject.isNull("payment_method_required")) {
                mIsPaymentMethodRequired = jsonObject.getBoolean("payment_method_required");
            }

            if (!jsonObject.isNull("_id")) {
                // The server id goes into Model's id, which isNew and fetchCurrentUser read.
                setId(jsonObject.getString("_id"));
            }

            if (!jsonObject.isNull("charge_code_required")) {
                mChargeCodeRequired = jsonObject.getBoolean("charge_code_required");
            }

            if (!jsonObject.isNull("charge_code_format")) {
                mChargeCodeFormat = jsonObject.getString("charge_code_format");
            }

            if (!jsonObject.isNull("payment_method_id")) {
                mSelectedPaymentMethodId = jsonObject.getString("payment_method_id");
            }

            if (!jsonObject.isNull("discount_balances_formatted")) {
                // Each key of this object becomes one credit entry; see parseCredits.
                mCredits = parseCredits(jsonObject.getJSONObject("discount_balances_formatted"));
            }

            if (!jsonObject.isNull("email")) {
                mEmail = jsonObject.getString("email");
            }

            if (!jsonObject.isNull("name")) {
                mName = jsonObject.getString("name");
            }

            // ISODateTimeFormat.dateTimeParser() accepts ISO values with or without milliseconds
            // and a zone offset. A malformed
            // value throws IllegalArgumentException, which the JSONException catch below does not
            // handle.
            if(!jsonObject.isNull("created_at")){
                String createdAt = jsonObject.getString("created_at");
                DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser();
                mCreatedAt = formatter.parseDateTime(createdAt);
            }

        } catch (JSONException e) {

            Timber.e(e, "Error parsing Json");
        }
    }

    /**
     * Each array element is parsed on its own, so one bad element is skipped and the rest are
     * still added. Example: in a three-element array whose second element is not an object,
     * getJSONObject throws for index 1 and the result holds two methods.
     */
    private PaymentMethodCollection updatePaymentCollection(JSONArray paymentMethods) {
        PaymentMethodCollection paymentMethodCollection = new PaymentMethodCollection();
        for (int i = 0; i < paymentMethods.length(); ++i) {
            try {
                JSONObject jsonPaymentMethod = paymentMethods.getJSONObject(i);
                PaymentMethod paymentMethod = new PaymentMethod(jsonPaymentMethod);
                paymentMethodCollection.add(paymentMethod);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return paymentMethodCollection;
    }

    /**
     * Makes one AvailableCredit per key, pairing the key with its value read as a string. An entry
     * whose value getString rejects is logged and skipped, and the others are kept.
     */
    private List<AvailableCredit> parseCredits(JSONObject jsonDiscountBalance) {
        List<AvailableCredit> availableCredits = new ArrayList<>();
        Iterator<String> i = jsonDiscountBalance.keys();
        while (i.hasNext()) {
            String key = i.next();
            try {
                AvailableCredit availableCredit = new AvailableCredit(key, jsonDiscountBalance.getString(key));
                availableCredits.add(availableCredit);
            } catch (JSONException e) {
                Timber.e(e, "Error parsing credits");
            }
        }
        return availableCredits;
    }

    /**
     * Returns the shared User, making an empty one on first use; its fields stay empty until a
     * merge or a preference load fills them.
     */
    public static User getInstance() {
        if (sInstance == null) {
            sInstance = new User();
        }
        return sInstance;
    }

    /**
     * Only the static instance is replaced. This object keeps its fields, and any caller still
     * holding it sees the old data.
     */
    public void reset() {
        sInstance = new User();
    }

    /**
     * The parsed response is ignored; only the reset broadcast is sent.
     */
    private Response.Listener<User> resetPasswordSuccessListener() {
        return new Response.Listener<User>() {
            @Override
            public void onResponse(User response) {
                notifyPasswordReset();
            }
        };
    }

    /**
     * This action is sent both on success and when the reset response fails to parse.
     */
    private void notifyPasswordReset() {
        Intent intent = new Intent("user:resetpassword");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    /**
     * Parses the whole object with Gson into a temporary User, then merges it into this one.
     * Through updateAllAttributes, this object becomes the shared instance.
     */
    public void fromJson(JSONObject jsonObject) {
        Gson gson = new Gson();
        User user = gson.fromJson(jsonObject.toString(), User.class);
        updateAllAttributes(user);
    }

    /**
     * Merge rules: each string is replaced only when the incoming value is non-null, but mScore
     * and the id are always overwritten. The two booleans can only change from false to true here.
     * Example: current mIsPaymentMethodRequired true and incoming false leaves true, while current
     * false and incoming true gives true. Credits are taken only when the incoming list is
     * non-null.
     */
    void updateAllAttributes(@NonNull User user) {
        if (user == null) {
            Timber.w("User is null");
            return;
        }

        mAuthToken = user.mAuthToken == null ? mAuthToken : user.mAuthToken;
        mAvatarUrl = user.mAvatarUrl == null ? mAvatarUrl : user.mAvatarUrl;
        mEmail = user.mEmail == null ? mEmail : user.mEmail;
        mName = user.mName == null ? mName : user.mName;
        mSurname = user.mSurname == null ? mSurname : user.mSurname;
        mPhoneNumber = user.mPhoneNumber == null ? mPhoneNumber : user.mPhoneNumber;
        mMobileCc = user.mMobileCc == null ? mMobileCc : user.mMobileCc;
        mMobileNum = user.mMobileNum == null ? mMobileNum : user.mMobileNum;
        mScore = user.mScore;
        mCountry = user.mCountry == null ? mCountry : user.mCountry;
        mInvitationCode = user.mInvitationCode == null ? mInvitationCode : user.mInvitationCode;
        mInvitationValue = user.mInvitationValue == null ? mInvitationValue : user.mInvitationValue;
        // Computed after the token merge, so an earlier token still counts when the incoming one
        // is null.
        mIsLoggedIn = !TextUtils.isEmpty(mAuthToken);
        String userId = user.getId();
        // Unlike the string fields, the id is copied even when the incoming id is null.
        setId(userId);
        mIsPaymentMethodRequired = user.mIsPaymentMethodRequired ? user.mIsPaymentMethodRequired : mIsPaymentMethodRequired;
        mChargeCodeFormat = user.mChargeCodeFormat == null ? mChargeCodeFormat : user.mChargeCodeFormat;
        mChargeCodeRequired = user.mChargeCodeRequired ? user.mChargeCodeRequired : mChargeCodeRequired;
        // Because user.mCredits is non-null on this branch, getAvailableCredits returns that same
        // list.
        mCredits = user.mCredits == null ? mCredits : user.getAvailableCredits();

        // From here on, getInstance and setOnPreferences use this object.
        sInstance = this;
    }

    /**
     * While mCredits is null, each call returns a new empty list, so adding to it changes nothing
     * stored. Otherwise the stored list itself is returned.
     */
    public List<AvailableCredit> getAvailableCredits() {
        return mCredits == null ? new ArrayList<AvailableCredit>() : mCredits;
    }

    /**
     * getFromPreferences sets the id to "" when none was saved, so after such a load this returns
     * false.
     */
    public boolean isNew() {
        return super.getId() == null;
    }

    /**
     * Null parts become "", so name "Sam" with no surname gives "Sam " with a trailing space.
     */
    public String getFullName() {
        return getName() + ' ' + getSurname();
    }

    public String getName() {
        return mName == null ? "" : mName;
    }

    public String getSurname() {
        return mSurname == null ? "" : mSurname;
    }

    public void setSurname(String surname) {
        mSurname = surname;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getMobile() {
        return mPhoneNumber;
    }

    public double getScore() {
        return mScore;
    }

    @Nullable
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getMobileCc() {
        return mMobileCc;
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    public String getInvitationCode() {
        return mInvitationCode;
    }

    public boolean isLoggedIn() {
        return mIsLoggedIn;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public String getInvitationValueFormatted() {
        return mInvitationValue;
    }

    public boolean isPaymentMethodRequired() {
        return mIsPaymentMethodRequired;
    }

    public boolean isChargeCodeRequired() {
        return mChargeCodeRequired;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    @Nullable
    public String getSelectedPaymentMethodId() {
        return mSelectedPaymentMethodId;
    }

    @Nullable
    public String getChargeCodeFormat() {
        return mChargeCodeFormat;
    }

    public PaymentMethodCollection getPaymentMethodCollection() {
        return mPaymentMethodCollection == null ? new PaymentMethodCollection() : mPaymentMethodCollection;
    }

    /**
     * Reads the app-wide AuthToken store, not mAuthToken, so the result can differ from the token
     * held here.
     */
    public void setLoggedIn() {
        AuthToken authToken = AuthToken.getInstance(CydazaApplication.getAppContext());
        mIsLoggedIn = !authToken.isEmptyAuthToken();
    }

    /**
     * Looks up the agency by mCountry; when the country was never loaded, the lookup gets null or
     * "".
     */
    public Agency getAgencyByCountryName() {
        return AgencyCollection.getInstance().getAgencyByCountryName(mCountry);
    }

    /**
     * Missing keys read as "", so on a first run every restored string is "" rather than null and
     * isLoggedIn is false. Only the twelve keys that setOnPreferences writes are read back.
     * Payment methods, credits, score and charge-code settings stay as they were.
     */
    public void getFromPreferences(Context context) {
        if (mContext == null) mContext = context;

        SharedPreferences settings = mContext.getSharedPreferences("cydaza_rider", Context.MODE_PRIVATE);

        super.setId(settings.getString("id", ""));
        mEmail = settings.getString("email", "");
        mAuthToken = settings.getString("auth_token", "");
        mPhoneNumber = settings.getString("phone_number", "");
        mMobileCc = settings.getString("mobile_cc", "");
        mMobileNum = settings.getString("mobile_num", "");
        mName = settings.getString("name", "");
        mSurname = settings.getString("surname", "");
        mAvatarUrl = settings.getString("avatar_url", "");
        mCountry = settings.getString("country", "");
        mInvitationCode = settings.getString("invitation_code", "");
        mInvitationValue = settings.getString("invitation_value", "");
        mIsLoggedIn = !TextUtils.isEmpty(mAuthToken);
    }

    /**
     * Saves the shared instance's fields, not this object's, so sInstance must already be set.
     * SharedPreferences treats a null value passed to putString as removing that key.
     */
    @SuppressLint("CommitPrefEdits")
    public void setOnPreferences(Context context) {
        if (mContext == null) mContext = context;

        SharedPreferenceSaver sharedPreferenceSaver = PlatformSpecificImplementationFactory.getSharedPreferenceSaver(mContext);

        SharedPreferences settings = mContext.getSharedPreferences("cydaza_rider", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString("id", sInstance.getId());
        prefsEditor.putString("email", sInstance.mEmail);
        prefsEditor.putString("auth_token", sInstance.mAuthToken);
        prefsEditor.putString("phone_number", sInstance.mPhoneNumber);
        prefsEditor.putString("mobile_cc", sInstance.mMobileCc);
        prefsEditor.putString("mobile_num", sInstance.mMobileNum);
        prefsEditor.putString("name", sInstance.mName);
        prefsEditor.putString("surname", sInstance.mSurname);
        prefsEditor.putString("avatar_url", sInstance.mAvatarUrl);
        prefsEditor.putString("country", sInstance.mCountry);
        prefsEditor.putString("invitation_code", sInstance.mInvitationCode);
        prefsEditor.putString("invitation_value", sInstance.mInvitationValue);
        sharedPreferenceSaver.savePreferences(prefsEditor, false);

    }

    /**
     * Needs mContext from an earlier preference call. It removes eleven stored keys but leaves
     * this object's fields and the shared instance unchanged.
     */
    public void logout() {
        SharedPreferenceSaver sharedPreferenceSaver = PlatformSpecificImplementationFactory.getSharedPreferenceSaver(mContext);

        SharedPreferences settings = mContext.getSharedPreferences("cydaza_rider", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.remove("id");
        prefsEditor.remove("email");
        prefsEditor.remove("auth_token");
        prefsEditor.remove("phone_number");
        prefsEditor.remove("mobile_cc");
        prefsEditor.remove("mobile_num");
        prefsEditor.remove("name");
        prefsEditor.remove("surname");
        prefsEditor.remove("avatar_url");
        prefsEditor.remove("country");
        prefsEditor.remove("invitation_code");
        sharedPreferenceSaver.savePreferences(prefsEditor, false);
    }

    /**
     * Saves the token under "C2DM" with a fixed app version number. mGcmToken is not updated, so
     * getGcmToken keeps returning a token it has already cached.
     */
    @SuppressLint("CommitPrefEdits")
    public void setGcmTokenOnPreferences(Context context, String regId) {
        if (mContext == null) mContext = context;

        SharedPreferenceSaver sharedPreferenceSaver = PlatformSpecificImplementationFactory.getSharedPreferenceSaver(mContext);

        SharedPreferences settings = mContext.getSharedPreferences("cydaza_rider", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = settings.edit();
        prefsEditor.putString("C2DM", regId);
        prefsEditor.putInt("appVersion", 105);
        sharedPreferenceSaver.savePreferences(prefsEditor, false);
    }

    /**
     * Returns at once while a fetch is pending. The auth token header is always set, and the push
     * header is added only when getGcmToken finds a token, which needs a non-null context or a
     * cached value. The request is queued without a tag, so cancelAuthenticateRequest does not
     * cancel it.
     */
    public void fetchCurrentUser(@Nullable final Context context) {
        if (isFetching) {
            return;
        }
        isFetching = true;
        String url = URL + getId();
        CydazaJsonRequest jsObjRequest = new CydazaJsonRequest(
                Request.Method.GET,
                url,
                null,
                onFetchCurrentUserSuccess(),
                onFetchCurrentUserError());
        Timber.d("Auth token present: %s", !TextUtils.isEmpty(mAuthToken));
        jsObjRequest.setHeader("X-Auth-Token", mAuthToken);
        String gcmToken = getGcmToken(context);
        if (!TextUtils.isEmpty(gcmToken)) {
            jsObjRequest.setHeader("X-Cydaza-Push-Token", "gcm=" + gcmToken);
        }
        jsObjRequest.setRetryPolicy(new CustomRetryPolicy(LOGIN_TIMEOUT_MS, LOGIN_MAX_NUM_RETRIES, LOGIN_BACKOFF_MULTIPLIER));

        CydazaApplication.getInstance().addToRequestQueue(jsObjRequest);
    }

    private Response.Listener<JSONObject> onFetchCurrentUserSuccess() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Cleared before parsing, because updateFromJson can throw
                // IllegalArgumentException on a bad date; clearing it later would leave every
                // future fetch blocked.
                isFetching = false;
                updateFromJson(response);
                notifyUserFetchSuccess();
            }
        };
    }

    /**
     * In Volley, NoConnectionError is a subclass of NetworkError, so it has to be tested first or
     * it would be reported as a plain network error. Every error kind clears the in-flight flag
     * before a broadcast is sent.
     */
    private Response.ErrorListener onFetchCurrentUserError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isFetching = false;
                if (error instanceof NoConnectionError) {
                    Timber.w("No connection error");
                    notifyNoConnectionError();
                } else if (error instanceof NetworkError) {
                    Timber.w("Network error");
                    notifyNetworkError();
                } else if (error instanceof AuthFailureError) {
                    Timber.w("Auth error");
                    notifyAuthError();
                } else {
                    Timber.d("Error fetching user: %s", error.toString());
                    notifyUserFetchError();
                }
            }
        };
    }

    @Nullable
    public String getGcmToken(@Nullable Context context) {
        if (TextUtils.isEmpty(mGcmToken)) {
            mGcmToken = getGcmTokenFromPreferences(context);
        }
        return mGcmToken;
    }

    private void notifyUserFetchSuccess() {
        Intent intent = new Intent("user:updateFromJson:success");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    private void notifyNoConnectionError() {
        Intent intent = new Intent("user:error_no_connection");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    private void notifyNetworkError() {
        Intent intent = new Intent("user:networkerror");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    private void notifyAuthError() {
        Intent intent = new Intent("user:auth:error");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    private void notifyUserFetchError() {
        Intent intent = new Intent("user:updateFromJson:error");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    /**
     * Gives null rather than "" for a missing token, so callers need only one emptiness check.
     */
    @Nullable
    private String getGcmTokenFromPreferences(@Nullable Context context) {
        if (context == null) {
            return null;
        }

        final SharedPreferences settings = context.getSharedPreferences("cydaza_rider", Context.MODE_PRIVATE);
        String gcmToken = settings.getString("C2DM", "");
        if (TextUtils.isEmpty(gcmToken)) {
            Timber.w("Gcm Registration id not found");
            return null;
        }
        return gcmToken;
    }

    /**
     * The result is not returned. It arrives later as a LoginEvent on EventBus, from UserAuth's
     * listeners.
     */
    public void authenticate(String email, String password) {
        UserAuth userAuth = new UserAuth(email, password);
        userAuth.authenticate();
    }

    /**
     * The result arrives as a broadcast intent, or as the raw error on EventBus for an auth
     * failure.
     */
    public void resetPassword(String email) {
        UserAuth userAuth = new UserAuth(email);
        userAuth.resetPassword();
    }

    /**
     * Cancels only requests queued with the "authenticate" tag, which UserAuth.authenticate uses;
     * fetch and reset requests are untagged.
     */
    public void cancelAuthenticateRequest() {
        CydazaApplication.getInstance().cancelPendingRequests("authenticate");
    }

    public DateTime getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * An inner class, so its listeners can call the outer User's notify methods. The reset
     * constructor leaves password null.
     */
    public class UserAuth {
        private static final String URL = "https://rides.example/api/session";
        private static final String PASSWORD_RESET_URL = "https://rides.example/api/password_reset";
        private final String email;
        private String password;

        public UserAuth(String email) {
            this.email = email;
        }

        public UserAuth(String email, String password) {
            this.email = email;
            this.password = password;
        }

        /**
         * Unlike the fetch, login gets a 12 s timeout, three retries and a 1.2 backoff multiplier.
         * The request is tagged "authenticate" so cancelAuthenticateRequest can drop it.
         */
        public void authenticate() {
            GsonRequest<User> jsObjRequest = new GsonRequest<>(
                    URL,
                    User.class,
                    null,
                    toJsonString(),
                    successListener(),
                    errorListener());
            final int maxNumRetries = 3;
            final float backroffMulitplier = 1.2f;
            final int timeout = 12000;
            jsObjRequest.setRetryPolicy(new CustomRetryPolicy(timeout, maxNumRetries, backroffMulitplier));
            CydazaApplication.getInstance().addToRequestQueue(jsObjRequest, "authenticate");
        }

        /**
         * Gson skips static fields and the outer-instance reference, so the body is just email and
         * password. Gson leaves out nulls by default, so a reset request sends only {"email":
         * ...}.
         */
        public String toJsonString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        /**
         * The parsed User is handed to EventBus subscribers and is not merged into the shared
         * instance here. A null response broadcasts an auth error before throwing.
         */
        private Response.Listener<User> successListener() {
            return new Response.Listener<User>() {
                @Override
                public void onResponse(User response) {
                    if (response == null) {
                        notifyAuthError();
                        Timber.w("User is null");
                        throw new IllegalArgumentException("Error parsing the log in user object: null");
                    }
                    EventBus.getDefault().post(new LoginEvent(response, null));
                    Timber.d("Response Successful");
                }
            };
        }

        /**
         * Wraps every Volley failure in a LoginError and posts it with a null user, so subscribers
         * check which half of the event is set.
         */
        private Response.ErrorListener errorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    EventBus.getDefault().post(new LoginEvent(null, new LoginError(error)));
                }
            };
        }

        /**
         * No retry policy is set, so the queue's default applies, and no tag is given.
         */
        public void resetPassword() {
            GsonRequest<User> jsObjRequest = new GsonRequest<>(
                    PASSWORD_RESET_URL,
                    User.class,
                    null,
                    toJsonString(),
                    resetPasswordSuccessListener(),
                    resetPasswordErrorListener());
            CydazaApplication.getInstance().addToRequestQueue(jsObjRequest);
        }

        /**
         * NoConnectionError is tested before its parent NetworkError. A ParseError sends the same
         * broadcast as success, so a response body that cannot be parsed still counts as a
         * completed reset. Timeouts and any other errors are broadcast as network errors.
         */
        private Response.ErrorListener resetPasswordErrorListener() {
            return new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error instanceof NoConnectionError) {
                        notifyNoConnectionError();
                    } else if (error instanceof NetworkError) {
                        notifyNetworkError();
                    } else if (error instanceof AuthFailureError) {
                        Timber.d("AuthFailureError");
                        EventBus.getDefault().post(error);
                    } else if (error instanceof ParseError) {
                        notifyPasswordReset();
                    } else {
                        Timber.d("Response failed %s", error.getMessage());
                        if (error instanceof TimeoutError) {
                            Timber.d("Timeout error");
                        }
                        notifyNetworkError();
                    }
                }
            };
        }

        /**
         * Builds the same email and password body with org.json. put with a null value removes the
         * key, so a UserAuth built for a reset gives an object with only "email".
         */
        public JSONObject toJsonObject() {
            JSONObject result = new JSONObject();
            try {
                result.put("email", this.email);
                result.put("password", this.password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
