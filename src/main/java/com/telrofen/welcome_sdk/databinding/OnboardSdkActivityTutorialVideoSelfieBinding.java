/*
 * Inflates the tutorial video selfie layout and holds typed references to its continue button, top
 * logo image, Lottie animation view, subtitle and title. The static inflate is the only way to get
 * an instance, because the constructor is private. It inflates the layout, looks up each required
 * child in a fixed order, and either builds the binding or throws naming the first view it could
 * not find. Callers place the tree through getRoot or getRootView and use the public fields to
 * wire up behaviour.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialVideoSelfieBinding implements ViewBinding {
    /**
     * Bound to the child with ID btnContinue, so the field name and the layout ID differ.
     */
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds the child with ID lottieAnimationView.
     */
    @NonNull
    public final IncodeLottieAnimationView animationView;
    @NonNull
    private ImageView ivLogoTop;
    @NonNull
    private IncodeTextView subtitle;
    @NonNull
    private IncodeTextView title;

    private OnboardSdkActivityTutorialVideoSelfieBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnContinue, @NonNull ImageView ivLogoTop, @NonNull IncodeLottieAnimationView lottieAnimationView, @NonNull IncodeTextView subtitle, @NonNull IncodeTextView title) {
        this.rootView = rootView;
        this.continueButton = btnContinue;
        this.ivLogoTop = ivLogoTop;
        this.animationView = lottieAnimationView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static OnboardSdkActivityTutorialVideoSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        int id = R.layout.onboard_sdk_activity_tutorial_video_selfie;
        // With a null parent and attachToRoot false, the view comes back detached and without
        // parent-derived layout params, so the caller must attach it, for example as activity
        // content.
        View rootView = inflater.inflate(id, null, false);

        // viewId is reassigned before each lookup, so when a lookup fails it still names the
        // missing view for the exception below.
        int viewId = R.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton)ViewBindings.findChildViewById(rootView, viewId);
        if (btnContinue != null) {
            viewId = R.id.ivLogoTop;
            ImageView ivLogoTop = (ImageView)ViewBindings.findChildViewById(rootView, viewId);
            if (ivLogoTop != null) {
                viewId = R.id.lottieAnimationView;
                IncodeLottieAnimationView lottieAnimationView = (IncodeLottieAnimationView)ViewBindings.findChildViewById(rootView, viewId);
                if (lottieAnimationView != null) {
                    viewId = R.id.subtitle;
                    IncodeTextView subtitle = (IncodeTextView)ViewBindings.findChildViewById(rootView, viewId);
                    if (subtitle != null) {
                        viewId = R.id.title;
                        IncodeTextView title = (IncodeTextView)ViewBindings.findChildViewById(rootView, viewId);
                        if (title != null) {
                            // Reached only when all five lookups succeed; the cast assumes the
                            // layout root is a ConstraintLayout.
                            return new OnboardSdkActivityTutorialVideoSelfieBinding((ConstraintLayout)rootView, btnContinue, ivLogoTop, lottieAnimationView, subtitle, title);
                        }
                    }
                }
            }
        }

        // Example: if only title is absent, viewId is still R.id.title, and getResourceName puts
        // its full package:id/title name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
