package com.cydaza.rider.domain.interactors.analytics;

/**
 * Reference interface to interact with this feature
 */
public interface GetAdvertisingId {
    /**
     * Get the advertising id from google play services
     *
     * @param callback The callback to notify the result to
     */
    public void execute(Callback callback);

    /**
     * To be used to notify the results
     */
    public interface Callback {
        /**
         * Called on the executor's thread, not posted to a main thread.
         */
        public void onSuccess(String advertisingId);

        /**
         * Carries no details; the cause is only logged.
         */
        public void onError();
    }
}
