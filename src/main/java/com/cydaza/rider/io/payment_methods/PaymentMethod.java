/*
 * Models a payment method and its save round trip to the app server. Fields come from three
 * sources: a server JSON object via parseAttributes, a tokenization reply via fromJalrevik, or a
 * bare token with a gateway type and currency. save posts only the token, gateway type and
 * currency. On success, the server's reply is merged into this same object, which is passed to the
 * logged user's payment method collection before its id is posted on the default EventBus. HTTP
 * 401 auth failures broadcast an intent instead, and other failures post a PaymentMethodError.
 */
package com.cydaza.rider.io.payment_methods;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.errors.PaymentMethodError;
import com.cydaza.rider.network.CydazaJsonRequest;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.net.HttpURLConnection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Entity that holds the information regarding a payment method (eg: credit card or paypal).
 * There are two ways of building a payment method:
 * 1. From the credit card data returned by Jalrevik.
 * 2. From a token returned by a third party and its associated gateway type.
 */
public class PaymentMethod implements Serializable {

  private static final long serialVersionUID = 3954258354654897646L;

  private static final String TAG = "PaymentMethod";

  private static final String HOLDER_NAME = "holder_name";
  private static final String NUMBER = "number";
  private static final String EXPIRES_AT = "expires_at";
  private static final String GATEWAY = "gateway_type";
  private static final String VARIANT = "variant";
  private static final String CURRENCY = "currency";

  private static final String ID = "_id";
  private static final String TOKEN = "token";
  private static final String DESCRIPTION = "description";
  private static final String NAME = "name";

  private static final String MONTH = "month";
  private static final String YEAR = "year";

  private static final String FULL_NAME = "full_name";

  private static final String REF = "ref";

  /**
   * Path appended to the server base address in save.
   */
  private static final String URL = "/api/payment_method";

  // -------------------- ATTRIBUTES -----------------------//

  private String mId;
  private String mCurrency;
  /**
   * Holds either the server's expires_at text or, after fromJalrevik, a month/year string built
   * from the reply.
   */
  private String mExpiresAt;
  private String mHolderName;
  private String mGatewayType;
  private String mVariant;
  private String mName;
  private String mToken;
  private String mNumber;
  private String mDescription;
  private String mRef;

  public boolean mIsActive;

  /**
   * Filled only by fromJalrevik; the server path fills mExpiresAt and mExpiryDate instead.
   */
  private String mMonth;
  private String mYear;

  /**
   * Set only when parseAttributes finds expires_at, or through setExpiryDate.
   */
  private DateTime mExpiryDate;

  public PaymentMethod() {
    // Default constructor
    mName = null;
  }

  /**
   * Parse failures are caught and logged by updateAttributes, so this constructor does not throw
   * JSONException and may leave some fields unset.
   */
  public PaymentMethod(JSONObject pmJson) {
    this();
    updateAttributes(pmJson);
  }

  /**
   * Only used when the gateway is Jalrevik
   */
  public PaymentMethod(JSONObject pmJson, String token, String gatewayType, String currency) throws JSONException {
    // Token, gateway and currency are set first, then fromJalrevik fills the card details. Its
    // JSONException reaches the caller.
    this(token, gatewayType, currency);
    fromJalrevik(pmJson);
  }

  /**
   * Only used when we obtain a token from a third party.
   */
  public PaymentMethod(String token, String gatewayType, String currency) {
    mToken = token;
    mGatewayType = gatewayType;
    mCurrency = currency;
  }

  /**
   * isNull is true both for an absent key and for a JSON null, so either case keeps the field's
   * current value. getString turns numbers into text, so a month of 7 becomes "7".
   */
  private void fromJalrevik(@NonNull JSONObject pmJson) throws JSONException {

    if (!pmJson.isNull(NUMBER)) {
      mNumber = pmJson.getString(NUMBER);
    }
    if (!pmJson.isNull(VARIANT)) {
      mVariant = pmJson.getString(VARIANT);
    }
    if (!pmJson.isNull(FULL_NAME)) {
      mHolderName = pmJson.getString(FULL_NAME);
    }
    if (!pmJson.isNull(MONTH)) {
      mMonth = pmJson.getString(MONTH);
    }
    if (!pmJson.isNull(YEAR)) {
      mYear = pmJson.getString(YEAR);
    }

    // This runs even when a part is missing: a month of 7 with no year gives "7/null".
    mExpiresAt = mMonth + "/" + mYear;
  }

  public void updateAttributes(JSONObject pmJson) {
    try {
      parseAttributes(pmJson);
    } catch (JSONException e) {
      Timber.e(e, "Error parsing json");
    }
  }

  /**
   * Only keys that are present and non-null overwrite fields, so a reply missing a key keeps the
   * value set earlier. This lets the save reply merge into the object that was sent. A present
   * expires_at also sets mExpiryDate.
   */
  private void parseAttributes(JSONObject pmJson) throws JSONException {

    if (!pmJson.isNull(HOLDER_NAME)) {
      mHolderName = pmJson.getString(HOLDER_NAME);
    }
    if (!pmJson.isNull(NUMBER)) {
      mNumber = pmJson.getString(NUMBER);
    }
    if (!pmJson.isNull(VARIANT)) {
      mVariant = pmJson.getString(VARIANT);
    }
    if (!pmJson.isNull(CURRENCY)) {
      mCurrency = pmJson.getString(CURRENCY);
    }
    if (!pmJson.isNull(EXPIRES_AT)) {
      mExpiresAt = pmJson.getString(EXPIRES_AT);
      mExpiryDate = expiryDateFromString(mExpiresAt);
    }
    if (!pmJson.isNull(GATEWAY)) {
      mGatewayType = pmJson.getString(GATEWAY);
    }
    if (!pmJson.isNull(ID)) {
      mId = pmJson.getString(ID);
    }
    if (!pmJson.isNull(TOKEN)) {
      mToken = pmJson.getString(TOKEN);
    }
    if (!pmJson.isNull(DESCRIPTION)) {
      mDescription = pmJson.getString(DESCRIPTION);
    }
    if (!pmJson.isNull(NAME)) {
      mName = pmJson.getString(NAME);
    }
  }

  /**
   * Expects the ISO yyyy-MM-dd form. Text that does not parse falls back to the current time, so
   * getFormattedExpiryDate then shows the current month and year rather than an empty string.
   */
  private DateTime expiryDateFromString(String expiryDate) {

    DateTime date;
    DateTimeFormatter dateFormat = ISODateTimeFormat.date();

    try {
      date = dateFormat.parseDateTime(expiryDate);
    } catch (IllegalArgumentException e) {
      date = new DateTime();
      Timber.e(e, "Error parsing expiry date: %s", expiryDate);
    }

    return date;
  }

  /**
   * Requires a logged user on the session. The push token header is added only when the GCM token
   * is non-empty and is sent as gcm= followed by it; the auth token header is always set.
   */
  public void save(final Session session) {
    LoggedUser loggedUser = session.getLoggedUser();

    CydazaJsonRequest newRequest = new CydazaJsonRequest(Request.Method.POST,
        "https://rider.example" + URL, toJson(), mOnSaveSuccessListener(session), mOnSaveErrorListener());
    if (!TextUtils.isEmpty(loggedUser.getGcmToken())) {
      newRequest.setHeader("X-Cydaza-Push-Token", "gcm=" + loggedUser.getGcmToken());
    }
    newRequest.setHeader("X-Auth-Token", loggedUser.getAuthToken());
    CydazaApplication.getInstance().addToRequestQueue(newRequest);
  }

  /**
   * Only these three fields are sent. JSONObject.put drops a key whose value is null, so a method
   * built without a currency posts no currency key.
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put(TOKEN, mToken);
      json.put(GATEWAY, mGatewayType);
      json.put(CURRENCY, mCurrency);
    } catch (JSONException e) {
      Timber.e(e, "Error converting to json");
    }
    return json;
  }

  // ******************************************************** //
  // ******************** SERVER TOOLS ********************** //
  // ******************************************************** //
  private Response.Listener<JSONObject> mOnSaveSuccessListener(final Session session) {
    return new Response.Listener<JSONObject>() {

      @Override
      public void onResponse(JSONObject response) {
        Timber.d("Server response is: %s", response.toString());

        // Merging comes before the event, so subscribers that receive the id find this object
        // already updated and passed to the collection.
        addToPaymentMethodCollection(response, session);

        notifyPaymentMethodSuccess();
      }
    };
  }

  private Response.ErrorListener mOnSaveErrorListener() {

    return new Response.ErrorListener() {

      @Override
      public void onErrorResponse(VolleyError error) {
        Timber.w(error, "Error saving from server ");

        // Only an AuthFailureError carrying a 401 response counts as an auth failure. One with
        // another status, such as 403, or with no response at all, is reported as a
        // PaymentMethodError.
        if ((error instanceof AuthFailureError) && error.networkResponse != null
            && (error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)) {
          notifyAuthFailureError();
        } else {
          notifyPaymentMethodError(error);
        }
      }
    };
  }

  // ******************************************************** //
  // ******************* COLLECTION TOOLS ******************* //
  // ******************************************************** //
  private void addToPaymentMethodCollection(JSONObject jSonPaymentMethod, final Session session) {

    // The reply is merged into this instance, which fills mId from _id for the event posted
    // afterwards.
    updateAttributes(jSonPaymentMethod);

    LoggedUser loggedUser = session.getLoggedUser();

    PaymentMethodCollection mMethodCollection = loggedUser.getPaymentMethodCollection();
    mMethodCollection.unshift(this);
  }

  // *********************************************************** //
  // *********************** NOTIFICATIONS ********************* //
  // *********************************************************** //
  private void notifyPaymentMethodSuccess() {
    // The event is the bare id string taken from the reply's _id field, so subscribers listen for
    // String events.
    EventBus.getDefault().post(mId);
  }

  private void notifyAuthFailureError() {
    // Reported by a broadcast intent with action user:auth:error rather than on the EventBus.
    CydazaApplication.sendBroadcastIntent(new Intent("user:auth:error"));
  }

  private void notifyPaymentMethodError(VolleyError error) {
    EventBus.getDefault().post(new PaymentMethodError(error));
  }

  // *********************************************************** //
  // ************** GETTERS AND SETTERS ************************ //
  // *********************************************************** //

  public String getId() {
    return mId;
  }

  public void setId(String id) {
    this.mId = id;
  }

  /**
   * Returns whichever form was set last: the server's date text or a month/year string.
   */
  public String getExpiresAt() {
    return mExpiresAt;
  }

  public void setExpiresAt(String expiresAt) {
    this.mExpiresAt = expiresAt;
  }

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    this.mName = name;
  }

  public String getDescription() {
    return mDescription;
  }

  public void setDescription(String description) {
    this.mDescription = description;
  }

  public String getVariant() {
    return mVariant;
  }

  public void setVariant(String variant) {
    this.mVariant = variant;
  }

  public boolean getActive() {
    return mIsActive;
  }

  public void setActive(boolean active) {
    this.mIsActive = active;
  }

  public String getCurrency() {
    return mCurrency;
  }

  public void setCurrency(String currency) {
    mCurrency = currency;
  }

  public String getGatewayType() {
    return mGatewayType;
  }

  public String getFormattedExpiryDate() {

    // Only set when the parsed attributes carried an expiry date.
    if (mExpiryDate != null) {
      return mExpiryDate.toString("MM/yy");
    }
    return "";
  }

  public String getMonth() {
    return mMonth;
  }

  public void setMonth(String month) {
    this.mMonth = month;
  }

  public String getYear() {
    return mYear;
  }

  public void setYear(String year) {
    this.mYear = year;
  }

  public DateTime getExpiryDate() {
    return mExpiryDate;
  }

  public void setExpiryDate(DateTime expiryDate) {
    this.mExpiryDate = expiryDate;
  }

  public String getHolderName() {
    return mHolderName;
  }

  public void setHolderName(String holderName) {
    this.mHolderName = holderName;
  }

  public String getNumber() {
    return mNumber;
  }

  public String getToken() {
    return mToken;
  }
}
