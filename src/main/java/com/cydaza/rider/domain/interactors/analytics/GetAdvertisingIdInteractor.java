/*
 * Looks up the device advertising id through Google Play services on an executor and reports it to
 * a callback. execute records the callback and hands this object to the executor. run performs the
 * lookup and calls the callback directly on the executor's thread, with no hop to the main thread.
 */
package com.cydaza.rider.domain.interactors.analytics;

import android.content.Context;

import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import timber.log.Timber;

/**
 * Interactor to retrieve advertising id to track
 */
public class GetAdvertisingIdInteractor implements Interactor, GetAdvertisingId {
    private static final String TAG = "AdvertisingId";
    private final Executor mExecutor;
    private final Context mContext;
    private Callback mCallback;

    /**
     * Interactor to fetch the advertising id from google play services
     *
     * @param executor Executor to perform the request
     * @param context  Context whose application context is used for the request
     */
    public GetAdvertisingIdInteractor(Executor executor, Context context) {
        this.mExecutor = executor;
        // Only the application context is kept, not the context that was passed in; a null context
        // throws here.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void execute(Callback callback) {
        this.mCallback = callback;
        this.mExecutor.run(this);
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
            mCallback.onSuccess(adInfo.getId());
        } catch (IOException e) {
            Timber.e(e, "Error unrecoverable to google play services");
            mCallback.onError();
        } catch (GooglePlayServicesNotAvailableException e) {
            Timber.e(e, "Error Google play services not available");
            mCallback.onError();
        } catch (GooglePlayServicesRepairableException e) {
            // A repairable Play services state is logged at warning rather than error level, but
            // the callback still gets onError like the other two failures.
            Timber.w(e, "Error Google play services not available");
            mCallback.onError();
        }
    }
}
