/*
 * Parses the ID-verification part of a results response. The overall object is read through
 * JSONUtils.parseStatus, and the two check lists are read through listOf. listOf is
 * package-visible so that GovernmentValidationResults can reuse it for its field list.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The results of verifying the ID: the overall score, the checks of the photo's security and
 * quality, and the checks specific to the kind of ID.
 */
@Keep
public class IdVerificationResults extends ScoreResults {
    private final Map<String, Pair<String, ResultsStatus>> photoSecurityAndQualityMap;
    private final Map<String, Pair<String, ResultsStatus>> idSpecificMap;

    IdVerificationResults(@Nullable Pair<String, ResultsStatus> statusPair,
                          Map<String, Pair<String, ResultsStatus>> photoSecurityAndQualityMap,
                          Map<String, Pair<String, ResultsStatus>> idSpecificMap) {
        super(statusPair);
        this.photoSecurityAndQualityMap = photoSecurityAndQualityMap;
        this.idSpecificMap = idSpecificMap;
    }

    public static IdVerificationResults parse(@NonNull JSONObject json) {
        // Reads overall the same way LivenessCheckResults.statusOf does, giving null when the
        // object is absent.
        JSONObject overall = json.optJSONObject("overall");
        return new IdVerificationResults(overall != null ? JSONUtils.parseStatus(overall) : null,
                listOf(json.optJSONArray("photoSecurityAndQuality")), listOf(json.optJSONArray("idSpecific")));
    }

    /**
     * Entries come from JSONUtils.parseStatusList. A null array, which is what optJSONArray
     * returns for a missing key or a non-array value, yields an empty LinkedHashMap, so callers
     * never receive null.
     */
    static Map<String, Pair<String, ResultsStatus>> listOf(@Nullable JSONArray array) {
        return array != null ? JSONUtils.parseStatusList(array) : new LinkedHashMap<>();
    }

    /**
     * Compares by reference, which is exact for an enum constant; any other status, including
     * whatever ScoreResults reports when overall is missing, gives false.
     */
    public boolean isManualCheckNeeded() {
        return getOverallStatus() == ResultsStatus.MANUAL;
    }

    /**
     * Returns the stored map, not a copy.
     */
    public Map<String, Pair<String, ResultsStatus>> getPhotoSecurityAndQualityMap() {
        return photoSecurityAndQualityMap;
    }

    public Map<String, Pair<String, ResultsStatus>> getIdSpecificMap() {
        return idSpecificMap;
    }
}
