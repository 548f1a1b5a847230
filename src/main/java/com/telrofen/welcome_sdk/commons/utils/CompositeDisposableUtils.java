package com.telrofen.welcome_sdk.commons.utils;

import am0.b_2;

import androidx.annotation.Nullable;

public class CompositeDisposableUtils {

    @SuppressWarnings("Convert2streamapi")
    public static void disposeAll(@Nullable b_2... compositeDisposables) {
        if (compositeDisposables == null) return;

        for (b_2 d : compositeDisposables) {
            if (d != null) {
                d.d();
            }
        }
    }

}
