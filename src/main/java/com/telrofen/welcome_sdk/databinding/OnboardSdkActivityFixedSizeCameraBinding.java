/*
 * Binds the onboard_sdk_activity_fixed_size_camera layout: inflate looks up the close button, the
 * camera preview container and the document overlay in that order, and throws a
 * NullPointerException naming the first one missing. The root FrameLayout is stored twice, as
 * rootView and as rootFrame, and is returned by both getRoot and getRootLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkActivityFixedSizeCameraBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    private ImageView btnClose;

    @NonNull
    private FrameLayout cameraPreview;

    @NonNull
    private ImageView ivDocumentOverlay;

    @NonNull
    private FrameLayout rootFrame;

    /**
     * Private, so inflate is the only caller. It only stores the views it is given.
     */
    private OnboardSdkActivityFixedSizeCameraBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnClose, @NonNull FrameLayout cameraPreview,
            @NonNull ImageView ivDocumentOverlay, @NonNull FrameLayout rootFrame) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cameraPreview = cameraPreview;
        this.ivDocumentOverlay = ivDocumentOverlay;
        this.rootFrame = rootFrame;
    }

    @NonNull
    public static OnboardSdkActivityFixedSizeCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached to anything until the caller adds
        // it.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_fixed_size_camera, null, false);
        int id;
        // id is set before each lookup so that, if the chain stops, it holds the id of the view
        // that was not found.
        id = R.ViewIds.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.ViewIds.camera_preview;
            FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview != null) {
                id = R.ViewIds.ivDocumentOverlay;
                ImageView ivDocumentOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivDocumentOverlay != null) {
                    // rootFrame needs no lookup because it is the inflated root itself, so it can
                    // never be missing. A root that is not a FrameLayout fails here with
                    // ClassCastException.
                    FrameLayout rootFrame = (FrameLayout) rootView;

                    return new OnboardSdkActivityFixedSizeCameraBinding((FrameLayout) rootView, btnClose, cameraPreview, ivDocumentOverlay, rootFrame);
                }
            }
        }
        // Reached only when one of the three lookups returned null. For example, a missing
        // camera_preview leaves id as R.ViewIds.camera_preview, and the overlay is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
