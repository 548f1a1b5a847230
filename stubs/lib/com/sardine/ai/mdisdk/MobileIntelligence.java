// Stand-in for Sardine's device-intelligence SDK (com.sardine.ai.mdisdk), a risk service whose
// library no registry serves. No data is collected or sent here: init and updates are kept, and
// every submission fails, so callers take their failure path.
package com.sardine.ai.mdisdk;

import android.content.Context;

public final class MobileIntelligence {

    /** Told how a submission ended. */
    public interface Callback<T> {
        void onSuccess(T response);

        void onError(Exception exception);
    }

    /** The answer to a submission. */
    public static final class SubmitResponse {
    }

    private static Options options;
    private static UpdateOptions updateOptions;

    private MobileIntelligence() {
    }

    public static void init(Context context, Options options) {
        MobileIntelligence.options = options;
    }

    public static void updateOptions(UpdateOptions options) {
        updateOptions = options;
    }

    public static void submitData(Callback<SubmitResponse> callback) {
        callback.onError(new IllegalStateException(
                options == null ? "Sardine is not initialised" : "Sardine's service is not available here"));
    }
}
