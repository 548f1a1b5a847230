/*
 * Turns the government-validation part of a results response into typed values. parse borrows
 * helpers from its sibling classes: statusOf in LivenessCheckResults reads single scores,
 * JSONUtils.parseNested reads the nested status, and listOf in IdVerificationResults reads the
 * field list. A missing object therefore gives null, and a missing array gives an empty map. The
 * overall score is passed to ScoreResults as statusPair.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * The results of validating the ID with the government's records: the overall score, the status
 * code the government answered with, how well the face matched and how each read field matched.
 */
@Keep
public class GovernmentValidationResults extends ScoreResults {
    /**
     * This is null when the response has no status object; otherwise it holds a string paired with
     * a further score pair, built by JSONUtils.parseNested.
     */
    @Nullable
    private final Pair<String, Pair<String, ResultsStatus>> status;
    @Nullable
    private final Pair<String, ResultsStatus> recognitionConfidence;
    /**
     * This is never null when built by parse, because listOf returns an empty map when the
     * ocrValidation array is missing.
     */
    private final Map<String, Pair<String, ResultsStatus>> ocrValidationMap;

    GovernmentValidationResults(@Nullable Pair<String, ResultsStatus> statusPair,
                                @Nullable Pair<String, Pair<String, ResultsStatus>> status,
                                @Nullable Pair<String, ResultsStatus> recognitionConfidence,
                                Map<String, Pair<String, ResultsStatus>> ocrValidationMap) {
        super(statusPair);
        this.status = status;
        this.recognitionConfidence = recognitionConfidence;
        this.ocrValidationMap = ocrValidationMap;
    }

    public static GovernmentValidationResults parse(@NonNull JSONObject json) {
        // optJSONObject gives null both for a missing key and for a non-object value, so either
        // case leaves status null.
        JSONObject status = json.optJSONObject("status");
        return new GovernmentValidationResults(LivenessCheckResults.statusOf(json, "overall"),
                status != null ? JSONUtils.parseNested(status) : null,
                LivenessCheckResults.statusOf(json, "recognitionConfidence"),
                IdVerificationResults.listOf(json.optJSONArray("ocrValidation")));
    }

    @Nullable
    public Pair<String, Pair<String, ResultsStatus>> getStatus() {
        return status;
    }

    @Nullable
    public Pair<String, ResultsStatus> getRecognitionConfidence() {
        return recognitionConfidence;
    }

    /**
     * Returns the stored map itself, so a caller that changes it changes this object.
     */
    public Map<String, Pair<String, ResultsStatus>> getOcrValidationMap() {
        return ocrValidationMap;
    }
}
