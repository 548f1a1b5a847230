/*
 * Holds the invitations the user has sent, loaded through the base class fetch from the
 * invitations URL under the tag SentInvitations. Success and failure both post this same
 * collection on the default EventBus. As a result, subscribers get one event type either way and
 * read getInvitations for the result.
 */
package com.cydaza.rider.collections;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.io.Invitation;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class SentInvitationCollection extends Collection {
    private static final String TAG = "SentInvitations";

    private static final String INVITATIONS_REST_SERVICE_URL = "https://cydaza.com/api/invitations";

    private List<Invitation> mInvitations = new ArrayList<>();

    public SentInvitationCollection() {
        setTag(TAG);
        setUrl(INVITATIONS_REST_SERVICE_URL);
    }

    @Override
    protected void updateFromJson(JSONArray jsonArray) {
        // The list is cleared before parsing, and a parse error is only logged. Subscribers
        // therefore get the entries parsed before the bad one, and notifyFetchSuccess is still
        // called.
        this.mInvitations.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                Invitation invitation = new Invitation(jsonArray.getJSONObject(i));
                this.mInvitations.add(invitation);
            }
        } catch (JSONException e) {
            Timber.e(e, "Error updating from json");
        }
        notifyFetchSuccess();
    }

    @Override
    protected Response.ErrorListener onFetchErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every VolleyError ends in notifyFetchError, whether or not it is
                // connection-related.
                if (error instanceof NoConnectionError || error instanceof NetworkError) {
                    notifyFetchError();
                } else {
                    notifyFetchError();
                }
            }
        };
    }

    @Override
    protected void notifyFetchSuccess() {
        EventBus.getDefault().post(this);
    }

    @Override
    protected void notifyFetchError() {
        EventBus.getDefault().post(this);
    }

    public List<Invitation> getInvitations() {
        return this.mInvitations;
    }
}
