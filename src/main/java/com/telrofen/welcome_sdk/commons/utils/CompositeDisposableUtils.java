/*
 * Clears any number of RxJava CompositeDisposable containers in one call, tolerating a null array
 * and null entries.
 */
package com.telrofen.welcome_sdk.commons.utils;

import io.reactivex.disposables.CompositeDisposable;

import androidx.annotation.Nullable;

public class CompositeDisposableUtils {

    @SuppressWarnings("Convert2streamapi")
    public static void disposeAll(@Nullable CompositeDisposable... compositeDisposables) {
        if (compositeDisposables == null) return;

        for (CompositeDisposable d : compositeDisposables) {
            if (d != null) {
                // clear() disposes every held subscription but leaves the container reusable,
                // unlike dispose().
                d.clear();
            }
        }
    }

}
