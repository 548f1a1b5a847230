/*
 * Holds a user's rating of one journey and sends it to the server. The amount, issue list and
 * comment live on the instance, and observers are told when the comment or the issues change.
 * rate() turns the four Expose fields into JSON and queues a GsonRequest on the application's
 * request queue. The outcome comes back on the default EventBus as a RatingEvent that carries the
 * amount, whether the call succeeded or failed.
 */
package com.cydaza.rider.io;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydaza.rider.CydazaApplication;
import com.cydaza.rider.io.events.RatingEvent;
import com.cydaza.rider.network.GsonRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class Rating extends Observable {

    /**
     * Tag that rate() uses when it adds its request to the application's request queue.
     */
    private static final String TAG = "rating";
    private static final String URL = "https://rider-api.example/api/journey/";

    @Expose
    @SerializedName("journey_id")
    private String mJourneyId;

    @Expose
    @SerializedName("amount")
    private float mAmount;

    @Expose
    @SerializedName("issues")
    private List<String> mIssues = new ArrayList<>();

    @Expose
    @SerializedName("comment")
    private String mComment;

    public Rating() {

    }

    public Rating(String journeyId, float amount) {
        this();
        mJourneyId = journeyId;
        mAmount = amount;
    }

    /**
     * Builds the URL as URL + journey id + "/rating" and passes the token in the X-Auth-Token
     * header. The call returns at once, and the result reaches the listeners later. A null journey
     * id appears as the text "null" in the path.
     */
    public void rate(String authToken) {
        String url = URL + mJourneyId + "/rating";

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Auth-Token", authToken);

        GsonRequest<EmptyResponse> request = new GsonRequest<>(
                url,
                EmptyResponse.class,
                headers,
                toJson(),
                onRateSuccess(),
                onRateError()
        );

        CydazaApplication.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * The Expose filter limits the body to the four annotated fields and leaves out the fields
     * inherited from Observable.
     */
    private String toJson() {
        final Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        return gson.toJson(this);
    }

    private Response.Listener<EmptyResponse> onRateSuccess() {
        return new Response.Listener<EmptyResponse>() {
            @Override
            public void onResponse(EmptyResponse response) {
                // mAmount is read when the response arrives, not when rate() was called.
                EventBus.getDefault().post(new RatingEvent(true, mAmount));
            }
        };
    }

    private Response.ErrorListener onRateError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new RatingEvent(volleyError, mAmount));
            }
        };
    }

    @Nullable
    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;

        setChanged();
        notifyObservers(comment);
    }

    public void addIssue(String issue) {
        // A null issue or an issue that is already in the list is ignored, so the list never holds
        // duplicates.
        if((mIssues.isEmpty() || !mIssues.contains(issue)) && issue != null) {
            mIssues.add(issue);
            setChanged();
            notifyObservers();
        }
    }

    public void removeIssue(String issue) {
        if(!mIssues.isEmpty() && mIssues.contains(issue)) {
            mIssues.remove(issue);
            setChanged();
        }
        // Observable only notifies when setChanged ran, so observers are told only if an issue was
        // actually removed.
        notifyObservers();
    }

    @NonNull
    public List<String> getAllIssues() {
        // Returns the internal list itself. Edits made through it change what rate() sends but do
        // not notify observers.
        return mIssues;
    }
}
