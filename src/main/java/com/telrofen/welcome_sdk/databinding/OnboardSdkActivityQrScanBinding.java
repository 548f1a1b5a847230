/*
 * Inflates the QR scan screen layout and looks up eleven of its child views by ID, keeping each
 * one so callers can use the views without searching again. The constructor is private, so the
 * static inflate method is the only way to get an instance. It checks each required view in a
 * fixed order, then either returns a complete binding or throws an exception that names the first
 * view it could not find. The root ConstraintLayout is stored twice, as rootView and as
 * rootLayout, so getRoot, getRootLayout and the public rootLayout field all return the same
 * object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * The binding for the layout {@code onboard_sdk_activity_qr_scan}.
 */
public final class OnboardSdkActivityQrScanBinding implements ViewBinding {

    @NonNull
    /**
     * Inflates the layout and binds its views.
     *
     * @throws NullPointerException if a required view is missing from the layout.
     */
    public static OnboardSdkActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, not yet attached to
        // anything, so the caller must add getRoot() to a window or container itself.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_qr_scan, null, false);
        // Holds the ID of the view being looked up, so a missing one can be reported.
        int id = R.ViewIds.btnClose;
        // findChildViewById returns null when no descendant has this ID, and that null drives the
        // nested checks below. A view that exists but has a different class fails the cast with
        // ClassCastException instead of reaching the missing-view message.
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.ViewIds.btnNeedHelp;
            IncodeButton needHelpButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (needHelpButton != null) {
                id = R.ViewIds.btnTryAgain;
                IncodeButton tryAgainButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
                if (tryAgainButton != null) {
                    id = R.ViewIds.camera_preview;
                    FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (cameraPreview != null) {
                        id = R.ViewIds.feedbackTopMessage;
                        IncodeTextView feedbackTopMessage = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (feedbackTopMessage != null) {
                            id = R.ViewIds.modalScreensContainer;
                            FrameLayout modalScreensContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (modalScreensContainer != null) {
                                // This cast sits inside the checks, so a root that is not a
                                // ConstraintLayout fails only after the first six views have been
                                // found. The same cast object is later passed as both the rootView
                                // and rootLayout arguments.
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                id = R.ViewIds.scanWindowBackground;
                                View scanWindowBackground = ViewBindings.findChildViewById(rootView, id);
                                if (scanWindowBackground != null) {
                                    id = R.ViewIds.scanWindowOverlay;
                                    View scanWindowOverlay = ViewBindings.findChildViewById(rootView, id);
                                    if (scanWindowOverlay != null) {
                                        id = R.ViewIds.tvStatus;
                                        IncodeTextView statusText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusText != null) {
                                            id = R.ViewIds.vignette;
                                            VignetteView vignette = (VignetteView) ViewBindings.findChildViewById(rootView, id);
                                            if (vignette != null) {
                                                id = R.ViewIds.vignetteFlashingBorder;
                                                FlashingBorderView vignetteFlashingBorder = (FlashingBorderView) ViewBindings.findChildViewById(rootView, id);
                                                if (vignetteFlashingBorder != null) {
                                                    // Reached only when all eleven lookups return
                                                    // non-null views. rootLayout appears twice because
                                                    // the constructor's first and eighth parameters both
                                                    // take the root.
                                                    return new OnboardSdkActivityQrScanBinding(rootLayout, closeButton, needHelpButton, tryAgainButton, cameraPreview, feedbackTopMessage, modalScreensContainer, rootLayout, scanWindowBackground, scanWindowOverlay, statusText, vignette, vignetteFlashingBorder);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When any check fails, id still holds the last ID assigned, which is the ID of the
        // missing view. For example, if btnClose is found but btnNeedHelp is not, id equals
        // R.ViewIds.btnNeedHelp, and getResourceName turns it into a package:id/entry string that
        // ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    /**
     * Returns the root view as a {@link ConstraintLayout}.
     *
     * @return The root view of this binding, which is a {@link ConstraintLayout}.
     */
    public final ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order must match the call in inflate. There are two IncodeButtons, two
     * FrameLayouts, two IncodeTextViews and two ConstraintLayouts, so swapping two arguments of
     * the same type would still compile but bind a field to the wrong view.
     */
    private OnboardSdkActivityQrScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull IncodeButton needHelpButton, @NonNull IncodeButton tryAgainButton, @NonNull FrameLayout cameraPreview, @NonNull IncodeTextView feedbackTopMessage, @NonNull FrameLayout modalScreensContainer, @NonNull ConstraintLayout rootLayout, @NonNull View scanWindowBackground, @NonNull View scanWindowOverlay, @NonNull IncodeTextView statusText, @NonNull VignetteView vignette, @NonNull FlashingBorderView vignetteFlashingBorder) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.needHelpButton = needHelpButton;
        this.tryAgainButton = tryAgainButton;
        this.cameraPreview = cameraPreview;
        this.feedbackTopMessage = feedbackTopMessage;
        this.modalScreensContainer = modalScreensContainer;
        this.rootLayout = rootLayout;
        this.scanWindowBackground = scanWindowBackground;
        this.scanWindowOverlay = scanWindowOverlay;
        this.statusText = statusText;
        this.vignette = vignette;
        this.vignetteFlashingBorder = vignetteFlashingBorder;
    }

    /**
     * Each public field is final and set once in the constructor, so it keeps pointing at the view
     * found inside this binding's root for as long as the binding exists.
     */
    @NonNull
    public final View scanWindowOverlay;
    @NonNull
    public final FrameLayout modalScreensContainer;
    @NonNull
    public final IncodeTextView statusText;
    @NonNull
    public final View scanWindowBackground;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeTextView feedbackTopMessage;
    @NonNull
    public final VignetteView vignette;
    @NonNull
    private FrameLayout cameraPreview;
    @NonNull
    public final IncodeButton tryAgainButton;
    @NonNull
    public final FlashingBorderView vignetteFlashingBorder;
    @NonNull
    public final IncodeButton needHelpButton;
    @NonNull
    private ImageView closeButton;
    @NonNull
    private final ConstraintLayout rootView;
}
