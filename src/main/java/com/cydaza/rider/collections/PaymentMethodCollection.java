/*
 * Keeps the user's payment methods, loads them through the base class fetch, and deletes them on
 * the server. updateFromJson replaces the list from the server array. On success it sends an
 * intent through the application's sendBroadcastIntent and also posts this collection on the
 * default EventBus; on failure it only sends the intent. delete sends an authenticated DELETE, and
 * a response with an _id is broadcast with that id as payment_id. A server delete does not change
 * the local list; removeById does that separately.
 */
package com.cydaza.rider.collections;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.payment_methods.PaymentMethod;
import com.cydaza.rider.network.CydazaJsonRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PaymentMethodCollection extends Collection {

    private static final String URL = "https://cydaza.com/api/payment_methods";

    /**
     * Created in the constructor and replaced, not cleared, on each parse.
     */
    private List<PaymentMethod> mPaymentMethods;

    public PaymentMethodCollection() {
        super();
        mPaymentMethods = new ArrayList<>();
        setUrl(URL);
    }

    public List<PaymentMethod> get() {
        return mPaymentMethods;
    }

    public void add(PaymentMethod pm) {
        if (mPaymentMethods == null) {
            mPaymentMethods = new ArrayList<>();
        }
        mPaymentMethods.add(pm);
    }

    /**
     * Adds a payment method to the top of the list
     *
     * @param pm the payment method to add
     */
    public void unshift(PaymentMethod pm) {
        if (mPaymentMethods == null) {
            mPaymentMethods = new ArrayList<>();
        }
        // Inserting at index 0 shifts every existing item up by one, so indexes obtained earlier
        // from getIndexOf or getIndexById become stale.
        mPaymentMethods.add(0, pm);
    }

    public void delete(String idxId, String token) {
        // The id is appended to the path as given, and the body is an empty JSON object; unlike
        // the fetch, no retry policy is set here.
        String url = "https://cydaza.com/api/payment_method/" + idxId;
        JSONObject body = new JSONObject();
        Response.Listener<JSONObject> onSuccess = onDeleteSuccessListener();
        Response.ErrorListener onError = onDeleteErrorListener();

        CydazaJsonRequest jsonRequest = new CydazaJsonRequest(Request.Method.DELETE, url, body, onSuccess, onError);
        jsonRequest.setHeader("X-Auth-Token", token);

        CydazaApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    public Response.Listener<JSONObject> onDeleteSuccessListener() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Timber.d("Delete Response is: %s", response.toString());
                // A response without _id, or with a null _id, is only logged and no broadcast is
                // sent.
                try {
                    String paymentId = getPaymentIdFromResponse(response);
                    Intent intent = new Intent("payment_collection:delete:success");
                    intent.putExtra("payment_id", paymentId);
                    CydazaApplication.sendBroadcastIntent(intent);
                } catch (JSONException e) {
                    Timber.e(e, "Error parsing delete response");
                }
            }
        };
    }

    public Response.ErrorListener onDeleteErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only AuthFailureError is acted on: status 401 goes to notifyAuthError, and any
                // other status goes to the forbidden broadcast. Every error is then logged.
                if (error instanceof AuthFailureError) {
                    // 401 Unauthorized
                    if (401 == error.networkResponse.statusCode) {
                        notifyAuthError();
                    } else {
                        notifyForbiddenError();
                    }
                }
                Timber.d("Error response is: %s", error);
            }
        };
    }

    /**
     * Return the payment method id from the response body if it exists
     *
     * @param response A json response for the delete service
     * @return The payment method id
     * @throws JSONException if the body of the response is invalid or doesn't contain the "_id" field
     */
    public String getPaymentIdFromResponse(JSONObject response) throws JSONException {
        // isNull is true both for a missing key and for an explicit JSON null, so both cases
        // throw.
        if (response.isNull("_id")) {
            throw new JSONException("Invalid json response, no id field");
        }
        return response.getString("_id");
    }

    private void notifyForbiddenError() {
        Intent intent = new Intent("payment_method_collection:delete:error:forbidden");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    public void removeById(String id) {
        // Removes whatever getMethodById returns; when no id matches, that is a new empty
        // PaymentMethod.
        PaymentMethod method = getMethodById(id);
        mPaymentMethods.remove(method);
    }

    public PaymentMethod getMethodById(String id) {
        // Starts from a new empty PaymentMethod so the result is never null, even when the list is
        // empty or no id matches; the first match wins.
        PaymentMethod result = new PaymentMethod();
        for (PaymentMethod ppm : mPaymentMethods) {
            if (ppm.getId().equals(id)) {
                result = ppm;
                break;
            }
        }
        return result;
    }

    public Boolean isEmpty() {
        return mPaymentMethods == null || mPaymentMethods.isEmpty();
    }

    @Override
    protected void updateFromJson(JSONArray jsonArray) {
        boolean error = false;
        try {
            mPaymentMethods = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                mPaymentMethods.add(new PaymentMethod(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            Timber.e(e,"Error trying to parse server response ");
            error = true;
        } finally {
            notifyFetchResult(error);
        }
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof AuthFailureError) {
                    notifyAuthError();
                }
                Timber.w(error,"Error getting data from server ");
            }
        };
    }

    @Override
    protected void notifyFetchSuccess() {
        Intent intent = new Intent("payment_method_collection:fetch:success");
        CydazaApplication.sendBroadcastIntent(intent);
        // Subscribers receive this collection itself as the event, in addition to the broadcast.
        EventBus.getDefault().post(this);
    }

    @Override
    protected void notifyFetchError() {
        Intent intent = new Intent("payment_method_collection:fetch:error");
        CydazaApplication.sendBroadcastIntent(intent);
    }

    public PaymentMethod getFirstPaymentMethod() {
        // Returns a new empty PaymentMethod instead of null when the list is empty.
        PaymentMethod pm = new PaymentMethod();
        if (!mPaymentMethods.isEmpty()) {
            pm = mPaymentMethods.get(0);
        }
        return pm;
    }

    public PaymentMethod getMethodByPosition(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to size() - 1.
        return mPaymentMethods.get(position);
    }

    public int size() {
        return mPaymentMethods == null ? 0 : mPaymentMethods.size();
    }

    public int getIndexOf(@NonNull PaymentMethod selectedPaymentMethod) {
        // Matching relies on PaymentMethod.equals; returns -1 if the method is absent.
        return mPaymentMethods.indexOf(selectedPaymentMethod);
    }

    public int getIndexById(@Nullable String paymentId) {
        // Returns -1 when the list is empty, paymentId is null or empty, or no id matches.
        // Example: with ids [a, b, c] and paymentId b, the loop stops at b and returns 1.
        int result = -1;
        if (!mPaymentMethods.isEmpty() && !TextUtils.isEmpty(paymentId)) {
            for (PaymentMethod payment : mPaymentMethods)   {
                if (payment.getId().equals(paymentId))  {
                    result = mPaymentMethods.indexOf(payment);
                    break;
                }
            }
        }

        return result;
    }
}
