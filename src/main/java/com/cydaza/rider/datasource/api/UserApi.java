/*
 * Wraps the authenticated user endpoints: loading the current user, changing the password and
 * patching profile fields. Loading the current user reports through a GetActiveUserCallback from
 * the caller and authenticates with the token given at construction. Both updates use the token
 * carried by the LoggedUser they receive and post UpdatePasswordEvent or UpdateUserEvent on the
 * default EventBus. Every request here skips Volley's response cache and gets a 20 000 ms timeout
 * with a zero retry count. Each success response is mapped through User and UserEntityMapper into
 * a LoggedUser.
 */
package com.cydaza.rider.datasource.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.datasource.entity.mapper.UserEntityMapper;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.interactors.logeduser.GetActiveUser;
import com.cydaza.rider.io.User;
import com.cydaza.rider.io.errors.UpdatePasswordError;
import com.cydaza.rider.io.errors.UpdateUserError;
import com.cydaza.rider.io.events.UpdatePasswordEvent;
import com.cydaza.rider.io.events.UpdateUserEvent;
import com.cydaza.rider.network.CydazaJsonRequest;
import com.cydaza.rider.network.CustomRetryPolicy;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import timber.log.Timber;

public class UserApi {

    private static final String URL = "https://rides.example/api/user/";
    private static final float LOGIN_BACKOFF_MULTIPLIER = 1f;
    private static final int LOGIN_MAX_NUM_RETRIES = 0;
    private static final int LOGIN_TIMEOUT_MS = 20 * 1000;

    /**
     * Unlike ReservationApi and MiveRioApi, not checked for emptiness in the constructor; only
     * fetchCurrentUser sends it.
     */
    private String mAuthToken;
    private String mGcmToken;

    public UserApi(String authToken, String gcmToken) {
        mAuthToken = authToken;
        mGcmToken = gcmToken;
    }

    public void fetchCurrentUser(final GetActiveUser.GetActiveUserCallback callback,
                                 final String userId) {
        // The URL carries no user id; userId is used only when reporting a load error through the
        // callback.
        CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.GET, URL, null,
                onFetchCurrentUserSuccess(callback), onFetchCurrentUserError(callback, userId));
        request.setHeader("X-Auth-Token", mAuthToken);
        if (!TextUtils.isEmpty(mGcmToken)) {
            request.setHeader("X-Cydaza-Push-Token", "gcm=" + mGcmToken);
        }
        request.setShouldCache(false);
        request.setRetryPolicy(
                new CustomRetryPolicy(LOGIN_TIMEOUT_MS, LOGIN_MAX_NUM_RETRIES,
                        LOGIN_BACKOFF_MULTIPLIER));
        CydazaApplication.getInstance().addToRequestQueue(request);
    }

    public Response.Listener<JSONObject> onFetchCurrentUserSuccess(
            final GetActiveUser.GetActiveUserCallback callback) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                User user = new User(response);
                UserEntityMapper adapter = new UserEntityMapper(user);
                callback.onActiveUserLoaded(adapter.getLoggedUser());
            }
        };
    }

    public Response.ErrorListener onFetchCurrentUserError(
            final GetActiveUser.GetActiveUserCallback callback, final String userId) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Sorts failures into two kinds. An auth failure, or a cause whose toString
                // contains IOException, is a load error for userId; anything else, including a
                // null cause, is a connection error. A java.io.IOException cause matches, but
                // java.net.SocketTimeoutException does not, since its string lacks that text.
                if (error instanceof AuthFailureError) {
                    callback.onActiveUserLoadError(userId);
                } else {
                    if (error.getCause() != null &&
                            error.getCause().toString().contains("IOException")) {
                        callback.onActiveUserLoadError(userId);
                    } else {
                        callback.onConnectionError();
                    }
                }
            }
        };
    }

    public void updatePassword(@NonNull LoggedUser user, @NonNull JSONObject params) {

        CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.POST,
                generateUpdatePasswordUrl(user), params, onPasswordUpdateSuccessListener(),
                onPasswordUpdateErrorListener());
        // Uses the given user's token, not mAuthToken, and sends no push-token header.
        request.setHeader("X-Auth-Token", user.getAuthToken());
        request.setShouldCache(false);

        // Volley's DefaultRetryPolicy with a 20 000 ms timeout and a max retry count of zero, so a
        // failed attempt goes to the error listener.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(LOGIN_TIMEOUT_MS,
                LOGIN_MAX_NUM_RETRIES, LOGIN_BACKOFF_MULTIPLIER);
        request.setRetryPolicy(retryPolicy);

        CydazaApplication.getInstance().addToRequestQueue(request);
    }

    private String generateUpdatePasswordUrl(@NonNull LoggedUser user) {
        // User id 7 gives URL followed by 7/password.
        return URL + user.getId() + "/password";
    }

    private Response.Listener<JSONObject> onPasswordUpdateSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                User user = new User(response);
                UserEntityMapper adapter = new UserEntityMapper(user);
                // The null second argument marks success; the error listener passes a null user
                // instead.
                EventBus.getDefault().post(new UpdatePasswordEvent(adapter.getLoggedUser(), null));
            }
        };
    }

    private Response.ErrorListener onPasswordUpdateErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.d("Error updating password");
                UpdatePasswordError updateError = new UpdatePasswordError(error);
                EventBus.getDefault().post(new UpdatePasswordEvent(null, updateError));
            }
        };
    }

    public void updateUser(@NonNull LoggedUser user, @NonNull JSONObject params) {

        // params is sent as the JSON body of a PATCH to the user's own URL.
        CydazaJsonRequest request = new CydazaJsonRequest(Request.Method.PATCH,
                generateUpdateUserUrl(user), params, onUserUpdateSuccessListener(),
                onUserUpdateErrorListener());
        request.setHeader("X-Auth-Token", user.getAuthToken());
        request.setShouldCache(false);

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(LOGIN_TIMEOUT_MS,
                LOGIN_MAX_NUM_RETRIES, LOGIN_BACKOFF_MULTIPLIER);
        request.setRetryPolicy(retryPolicy);

        CydazaApplication.getInstance().addToRequestQueue(request);
    }

    public String generateUpdateUserUrl(@NonNull LoggedUser user) {
        // User id 7 gives URL followed by 7; public, unlike the password URL builder.
        return URL + user.getId();
    }

    private Response.Listener<JSONObject> onUserUpdateSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                User user = new User(response);
                UserEntityMapper adapter = new UserEntityMapper(user);
                EventBus.getDefault().post(new UpdateUserEvent(adapter.getLoggedUser(), null));
            }
        };
    }

    private Response.ErrorListener onUserUpdateErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                UpdateUserError updateError = new UpdateUserError(error);
                EventBus.getDefault().post(new UpdateUserEvent(null, updateError));
            }
        };
    }
}
