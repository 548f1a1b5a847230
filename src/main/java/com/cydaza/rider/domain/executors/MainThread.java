/*
 * PostExecutionThread that hands runnables to the Android main thread through a Handler.
 */
package com.cydaza.rider.domain.executors;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

public class MainThread implements PostExecutionThread {

    private Handler mHandler;

    @Inject
    public MainThread() {
        // Binding to the main Looper rather than the current thread's Looper lets any thread build
        // this object.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
