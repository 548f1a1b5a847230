/*
 * Glide listener that runs a given Runnable on the CameraActivity's UI thread when an image load
 * first ends, whether it succeeded or failed. The ready flag makes the listener one-shot. The
 * first callback of either kind sets the flag and posts the Runnable, and later callbacks do
 * nothing. Both callbacks return false, so Glide still applies its own result or error handling to
 * the target.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CameraActivityRequestListener implements RequestListener {
    // Control-flow counters.
    private static int sequence = 1;
    private static int step;
    private CameraActivity activity;
    private Runnable callback;
    /**
     * Shared by both callbacks: once either sets it, this listener never posts the Runnable again.
     */
    private boolean ready = false;

    public CameraActivityRequestListener(CameraActivity cameraActivity, Runnable runnable) {
        this.activity = cameraActivity;
        this.callback = runnable;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target target, boolean isFirstResource) {
        if (this.ready) {
            return false;
        }
        this.ready = true;
        // runOnUiThread runs the Runnable at once if already on the UI thread, and otherwise
        // queues it there.
        this.activity.runOnUiThread(this.callback);
        return false;
    }

    /**
     * Casts to Drawable before the ready flag is checked, so a non-Drawable resource throws
     * ClassCastException and leaves the flag unset.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        sequence = (step + 47) % 128;
        boolean handled = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
        sequence = (step + 123) % 128;
        return handled;
    }

    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (this.ready) {
            return false;
        }
        this.ready = true;
        this.activity.runOnUiThread(this.callback);
        return false;
    }
}
