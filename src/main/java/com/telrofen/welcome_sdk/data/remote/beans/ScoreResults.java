/*
 * Base for result sections that hold an optional score label paired with a ResultsStatus.
 * Subclasses pass the pair up, and the getters derive the positivity, icon and colour from the
 * status.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * One section of the onboarding's results: its overall score and how that score came out.
 */
@Keep
public abstract class ScoreResults {
    @Nullable
    public final Pair<String, ResultsStatus> statusPair;

    protected ScoreResults(@Nullable Pair<String, ResultsStatus> statusPair) {
        this.statusPair = statusPair;
    }

    @Nullable
    public String getOverallScore() {
        return statusPair != null ? statusPair.first : null;
    }

    public ResultsStatus getOverallStatus() {
        // A null pair, or a null status inside it, reads as UNKNOWN, so the icon and colour
        // getters never get null. Example: the pair ("85", null) gives score "85" and the neutral
        // warn icon.
        return statusPair != null && statusPair.second != null ? statusPair.second : ResultsStatus.UNKNOWN;
    }

    public boolean getOverallStatusIsPositive() {
        return getOverallStatus().isPositive();
    }

    public int getOverallStatusIconResId() {
        return getOverallStatus().getIconResId();
    }

    public int getOverallStatusColorResId() {
        return getOverallStatus().getColorResId();
    }
}
