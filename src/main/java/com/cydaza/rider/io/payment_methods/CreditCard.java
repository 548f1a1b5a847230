/*
 * Sends the card details given at construction for tokenization and saves the resulting
 * PaymentMethod. tokenize builds a nested body, with payment_method wrapping credit_card, and
 * queues a POST through the application's request queue. It also records gateway, token and
 * currency in fields that parseResponse reads later, so the listeners depend on tokenize having
 * run first. A parsed reply is saved with the session; an unparseable reply or a failed request
 * posts a JalrevikError on the default EventBus.
 */
package com.cydaza.rider.io.payment_methods;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.errors.JalrevikError;
import com.cydaza.rider.network.CydazaJsonRequest;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CreditCard {

  private static final String JALREVIK_URL = "https://core.jalrevik.com/v1/payment_methods.json?environment_key=";

  private String mFirstName;

  private String mLastName;

  private String mNumber;

  /**
   * Read by the keys "month" and "year". A missing key yields null, and JSONObject.put with a null
   * value leaves that key out of the request body.
   */
  private Map<String, Integer> mExpiryDate;

  private String mCvv;

  /**
   * Set by tokenize and read by parseResponse, so each new PaymentMethod carries the gateway and
   * currency of its own request. mToken becomes the PaymentMethod's token only when the reply has
   * none of its own.
   */
  private String mGateway;

  private String mToken;

  private String mCurrency;
  private String mAuthToken;
  private String mGcmToken;

  /**
   * Hold credit card information temporarily between tokenization request and token response.
   */
  public CreditCard(String firstName, String lastName, String number, Map<String, Integer> expiryDate, String cvv,
                    String authToken, String gcmToken) {
    mFirstName = firstName;
    mLastName = lastName;
    mNumber = number;
    mExpiryDate = expiryDate;
    mCvv = cvv;
    mAuthToken = authToken;
    mGcmToken = gcmToken;
  }


  /**
   * Tokenizes the current credit card.
   */
  public void tokenize(String gateway, String token, String currency,  Session session) {
    // Only "jalrevik" is handled, matched ignoring case. Any other gateway is only logged; no
    // request is made and no error event is posted.
    if ("jalrevik".equalsIgnoreCase(gateway) ) {

      mGateway = gateway;
      mCurrency = currency;
      mToken = token;

      JSONObject json = new JSONObject();
      JSONObject paymentMethod = new JSONObject();
      JSONObject creditCard = new JSONObject();

      try {
        creditCard.put("first_name", mFirstName);
        creditCard.put("last_name", mLastName);
        creditCard.put("number", mNumber);
        creditCard.put("month", mExpiryDate.get("month"));
        creditCard.put("year", mExpiryDate.get("year"));
        creditCard.put("verification_value", mCvv);

        paymentMethod.put("credit_card", creditCard);
        json.put("payment_method", paymentMethod);

        // The token argument travels as the environment_key query value, not in the body.
        String url = JALREVIK_URL + token;

        CydazaJsonRequest jalrevikRequest = new CydazaJsonRequest(Request.Method.POST, url, json, onJalrevikSuccessListener(session),
            onJalrevikErrorListener());
        jalrevikRequest.setHeader("Origin", "https://rider.example");
        jalrevikRequest.setHeader("X-Requested-With", "XMLHttpRequest");
        jalrevikRequest.setShouldCache(false);

        CydazaApplication.getInstance().addToRequestQueue(jalrevikRequest);
      } catch (JSONException e) {
        // A build failure is only logged: nothing is queued and no event is posted.
        Timber.e(e, "Error creating json object.");
      }
    } else {
      Timber.w("Unrecognized gateway: %s", gateway);
    }
  }


  // ******************************************************** //
  // ******************   JALREVIK TOOLS   ****************** //
  // ******************************************************** //

  Response.Listener<JSONObject> onJalrevikSuccessListener(final Session session) {
    // The session is captured so the reply can be saved for its logged user. A null result from
    // parseResponse is reported with the same code 2 used for server errors.
    return new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject jSonResponse) {
        PaymentMethod paymentMethod = parseResponse(jSonResponse);
        if (paymentMethod == null) {
          notifyCreditCardError(new JalrevikError(2));
        } else {
          paymentMethod.save(session);
        }
      }
    };
  }

  Response.ErrorListener onJalrevikErrorListener() {

    return new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Connectivity failures map to code 1. If the server did answer, for example with status
        // 422, the VolleyError is attached to code 2 so its response travels with the event;
        // otherwise code 2 is posted alone.
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
          notifyCreditCardError(new JalrevikError(1));
        } else if (error.networkResponse != null) {
          notifyCreditCardError(new JalrevikError(2, error));
        } else {
          notifyCreditCardError(new JalrevikError(2));
        }
      }
    };
  }

  /**
   * Walks transaction, then payment_method. With a token key, e.g.
   * {"transaction":{"payment_method":{"token":"t1"}}}, it builds a token-only method. Without one,
   * it fills the card fields through the Jalrevik constructor and uses the stored mToken. Any
   * missing level or JSON error leaves the result null.
   */
  private PaymentMethod parseResponse(JSONObject response) {
    PaymentMethod paymentMethod = null;
    if (response.has("transaction")) {
      try {
        JSONObject transaction = response.getJSONObject("transaction");
        if (transaction.has("payment_method")) {

          JSONObject pmJson = transaction.getJSONObject("payment_method");
          if (pmJson.has("token")) {
            String token = pmJson.getString("token");
            paymentMethod = new PaymentMethod(token, mGateway, mCurrency);
          } else {
            try {
              paymentMethod = new PaymentMethod(pmJson, mToken, mGateway, mCurrency);
            } catch (JSONException e) {
              Timber.e(e, "There's an error parsing this thing!");
            }
          }
        }
      } catch (JSONException e) {
        Timber.e(e, "Error parsing json");
      }
    } else {
      Timber.w("There's something wrong with the response!!!");
    }
    return paymentMethod;
  }

  private void notifyCreditCardError(JalrevikError error) {
    EventBus.getDefault().post(error);
  }


}
