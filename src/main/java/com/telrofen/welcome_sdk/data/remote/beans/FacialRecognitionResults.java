package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The results of recognizing the face: the overall score and whether the face belongs to a user
 * who is already enrolled.
 */
@Keep
public class FacialRecognitionResults extends ScoreResults {
    private final boolean existingUser;

    FacialRecognitionResults(@Nullable Pair<String, ResultsStatus> statusPair, boolean existingUser) {
        super(statusPair);
        this.existingUser = existingUser;
    }

    public static FacialRecognitionResults parse(@NonNull JSONObject json) {
        return new FacialRecognitionResults(LivenessCheckResults.statusOf(json, "overall"), json.optBoolean("existingUser"));
    }

    @Nullable
    public Pair<String, ResultsStatus> getOverallScoreAndResultStatus() {
        return statusPair;
    }

    public boolean isExistingUser() {
        return existingUser;
    }
}
