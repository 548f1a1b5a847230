/*
 * Collects sign-up details, sends them as a JSON POST to the user endpoint and reports the outcome
 * on the default EventBus as a RegisterEvent. Email and password are fixed at construction. The
 * other fields must be set through the setters before register() is called, because toJson reads
 * them at that moment. A success response is mapped through User and UserEntityMapper into a
 * LoggedUser, and a failure is wrapped in RegisterError. The request carries no auth header and no
 * queue tag.
 */
package com.cydaza.rider.datasource.api;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.datasource.entity.mapper.UserEntityMapper;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.io.User;
import com.cydaza.rider.io.errors.RegisterError;
import com.cydaza.rider.io.events.RegisterEvent;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RegisterApi {

    private static final String TAG = "RegisterApi";
    private static final String URL = "https://rides.example/api/user";
    private final String mEmail;
    private final String password;
    private String mName;
    private String mSurname;
    private String mPhoneNumber;
    private String mMobileCc;
    private String mMobileNum;
    private Uri avatar;

    public RegisterApi(String email, String password) {
        this.mEmail = email;
        this.password = password;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSurname(String surname) {
        mSurname = surname;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setMobileCC(String mobileCc) {
        // For example "+34" becomes "34" and "(+1) " becomes "1"; a null argument throws
        // NullPointerException here.
        mMobileCc = mobileCc.replaceAll("[^\\d]", ""); // We strip any non digit character
        Timber.d("Mobile CC was: %s, stripped down to: %s", mobileCc, mMobileCc);
    }

    public void setMobileNum(String mobileNumber) {
        mMobileNum = mobileNumber;
    }

    /**
     * Unset fields are null, and org.json's put with a null value leaves the key out, so the body
     * holds only fields that were set.
     */
    private JSONObject toJson() {
        JSONObject registerParams = new JSONObject();
        try {
            registerParams.put("name", mName);
            registerParams.put("surname", mSurname);
            registerParams.put("email", mEmail);
            registerParams.put("password", password);
            registerParams.put("mobile_num", mMobileNum);
            registerParams.put("mobile_cc", mMobileCc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return registerParams;
    }

    private Response.Listener<JSONObject> onRegisterSuccess() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response body is read as a User and converted to the domain LoggedUser
                // before posting.
                User user = new User(response);
                UserEntityMapper adapter = new UserEntityMapper(user);
                notifyRegisterSuccess(adapter.getLoggedUser());
            }
        };
    }

    private void notifyRegisterSuccess(LoggedUser user) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new RegisterEvent(user));
    }

    private Response.ErrorListener onRegisterError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyRegisterError(error);
            }
        };
    }

    private void notifyRegisterError(VolleyError error) {
        EventBus eventBus = EventBus.getDefault();
        // Success and failure use different RegisterEvent constructors: one takes a LoggedUser,
        // the other a RegisterError.
        eventBus.post(new RegisterEvent(new RegisterError(error)));
    }

    /**
     * The body is built here at call time, so setter calls made afterwards do not change a request
     * already queued.
     */
    public void register() {
        Timber.d("Sending the register request to the server");

        CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.POST,
                URL, toJson(), onRegisterSuccess(), onRegisterError());
        // Uses a 20000 ms timeout, a zero retry count and multiplier 1, the same values the other
        // API classes pass through named constants.
        request.setRetryPolicy(new CustomRetryPolicy(20000, 0, 1.0F));
        CydazaApplication.getInstance().addToRequestQueue(request);
    }
}
