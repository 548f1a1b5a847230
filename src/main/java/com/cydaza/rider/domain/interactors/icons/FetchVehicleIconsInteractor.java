/*
 * Downloads a vehicle marker bitmap on a background executor and delivers it, or a failure, to a
 * callback on the post-execution thread. execute validates its arguments, stores them in fields
 * and hands this object to the executor. run reads those fields, fetches through IconApi and posts
 * the outcome. Because the callback, url and density live in fields, each run uses the values of
 * the most recent execute call.
 */
package com.cydaza.rider.domain.interactors.icons;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cydaza.rider.datasource.api.IconApi;
import com.cydaza.rider.domain.executors.Interactor;
import com.cydaza.rider.domain.executors.PostExecutionThread;
import com.cydaza.rider.domain.executors.ThreadExecutor;

import javax.inject.Inject;

/**
 * Interactor to fetch a specific marker icon
 */
public class FetchVehicleIconsInteractor implements Interactor, FetchVehicleIcons {
    private PostExecutionThread mMainThread;
    private ThreadExecutor mExecutor;

    private Callback mCallback;
    private String mVehicleUrl;
    private int mDensity;

    @Inject
    public FetchVehicleIconsInteractor(final PostExecutionThread mainThread,
                                       final ThreadExecutor executor) {
        if (mainThread == null) {
            throw new IllegalArgumentException("You must provide a valid MainThread");
        }
        if (executor == null) {
            throw new IllegalArgumentException("You must provide a valid Executor");
        }
        this.mMainThread = mainThread;
        this.mExecutor = executor;
    }

    @Override
    public void execute(final Callback callback, final String vehicleUrl, final int density) {
        if (callback == null) {
            throw new IllegalArgumentException("You must provide a valid callback");
        }
        // TextUtils.isEmpty rejects both a null and an empty url; density is not checked, so zero
        // or negative values reach IconApi unchanged.
        if (TextUtils.isEmpty(vehicleUrl)) {
            throw new IllegalArgumentException("You must provide a valid vehicle url");
        }
        this.mCallback = callback;
        this.mVehicleUrl = vehicleUrl;
        this.mDensity = density;
        mExecutor.run(this);
    }

    @Override
    public void run() {
        // A fresh IconApi is created for every run; a null bitmap is the only failure signal, and
        // it becomes onFetchError.
        final IconApi iconApi = new IconApi();
        final Bitmap icon = iconApi.fetchIcon(mVehicleUrl, mDensity);
        if (icon != null) {
            notifyFetchResult(icon);
        } else {
            notifyFetchError();
        }
    }

    /**
     * Notify an error
     */
    private void notifyFetchError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFetchError();
            }
        });
    }

    /**
     * Notify find results
     */
    private void notifyFetchResult(final Bitmap icon) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onIconLoaded(icon);
            }
        });
    }
}
