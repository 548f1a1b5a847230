package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * What a scan step found on a frame: the data to process, the crop where it was found (null when
 * nothing usable was found) and the state to show as feedback.
 */
public class Something<D, S> {
    @Nullable
    public final D data;
    @Nullable
    public final Rect cropRect;
    @Nullable
    public final S state;

    private Something(@Nullable D data, @Nullable Rect cropRect, @Nullable S state) {
        this.data = data;
        this.cropRect = cropRect;
        this.state = state;
    }

    public static <D, S> Something<D, S> from(D data, Rect cropRect, S state) {
        return new Something<>(data, cropRect, state);
    }

    public static <D, S> Something<D, S> empty() {
        return new Something<>(null, null, null);
    }

    public static <D, S> Something<D, S> empty(S state) {
        return new Something<>(null, null, state);
    }
}
