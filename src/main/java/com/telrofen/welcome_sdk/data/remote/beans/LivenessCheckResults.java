/*
 * Parses the liveness part of a results response into three optional score pairs. statusOf is
 * package-visible, and FacialRecognitionResults and GovernmentValidationResults reuse it for their
 * own scores.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONObject;

/**
 * The results of the liveness check: the overall score, the liveness score and the photo quality.
 */
@Keep
public class LivenessCheckResults extends ScoreResults {
    @Nullable
    private final Pair<String, ResultsStatus> livenessScore;
    @Nullable
    private final Pair<String, ResultsStatus> photoQuality;

    LivenessCheckResults(@Nullable Pair<String, ResultsStatus> statusPair,
                         @Nullable Pair<String, ResultsStatus> livenessScore,
                         @Nullable Pair<String, ResultsStatus> photoQuality) {
        super(statusPair);
        this.livenessScore = livenessScore;
        this.photoQuality = photoQuality;
    }

    /**
     * Each key is read separately, so a response carrying only overall still parses, with the
     * other two left null.
     */
    public static LivenessCheckResults parse(@NonNull JSONObject json) {
        return new LivenessCheckResults(statusOf(json, "overall"), statusOf(json, "livenessScore"),
                statusOf(json, "photoQuality"));
    }

    /**
     * optJSONObject returns null for a non-object value too, so "livenessScore": 0.9 gives null
     * here rather than a score.
     */
    @Nullable
    static Pair<String, ResultsStatus> statusOf(JSONObject json, String name) {
        JSONObject value = json.optJSONObject(name);
        return value != null ? JSONUtils.parseStatus(value) : null;
    }

    @Nullable
    public Pair<String, ResultsStatus> getLivenessScore() {
        return livenessScore;
    }

    @Nullable
    public Pair<String, ResultsStatus> getPhotoQuality() {
        return photoQuality;
    }
}
