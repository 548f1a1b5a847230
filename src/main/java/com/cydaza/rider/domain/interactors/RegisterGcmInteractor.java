/*
 * Requests a GCM registration token. execute stores the callback and passes this object to the
 * Executor, whose call to run asks GoogleCloudMessaging.register for the token and then reports
 * the outcome.
 */
package com.cydaza.rider.domain.interactors;

import android.content.Context;

import com.cydaza.rider.domain.executors.Executor;
import com.cydaza.rider.domain.executors.Interactor;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import timber.log.Timber;

public class RegisterGcmInteractor implements Interactor, RegisterGcm {

    private final Executor mExecutor;
    private GoogleCloudMessaging mGcm;
    private RegisterGcm.Callback mCallback;

    public RegisterGcmInteractor(Executor executor, Context context) {
        mExecutor = executor;
        mGcm = GoogleCloudMessaging.getInstance(context);
    }

    @Override
    public void run() {
        try {
            // register blocks on network I/O and throws IOException on failure, which is logged
            // and reported as an error. Either callback runs on the thread the Executor used.
            String gcmToken = mGcm.register("YOUR_GCM_SENDER_ID");
            mCallback.onGcmTokenRegistered(gcmToken);
        } catch (IOException e) {
            Timber.e(e, "Error registering gcm");
            mCallback.onGcmTokenRegisterError();
        }
    }

    @Override
    public void execute(Callback callback) {
        // run reads this field, so it must be set before the Executor is given this object.
        mCallback = callback;
        mExecutor.run(this);
    }
}
