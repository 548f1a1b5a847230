/*
 * Inflates the permission onboarding fragment layout and binds a text view with ID
 * onboard_sdk_textview and a button with ID proceed. The static inflate checks both in order, then
 * builds the binding through the private constructor or throws naming the missing ID.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;

public final class OnboardSdkPermissionOnboardingFragmentBinding implements ViewBinding {
    @NonNull
    private TextView onboardSdkTextView;
    /**
     * Holds the child with ID proceed.
     */
    @NonNull
    public final Button proceedButton;
    @NonNull
    private final ConstraintLayout rootView;

    private OnboardSdkPermissionOnboardingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView onboardSdkTextView, @NonNull Button proceedButton) {
        this.rootView = rootView;
        this.onboardSdkTextView = onboardSdkTextView;
        this.proceedButton = proceedButton;
    }

    @NonNull
    public static OnboardSdkPermissionOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        int id = R.layout.onboard_sdk_permission_onboarding_fragment;
        // The root is inflated without a parent and left unattached, so the caller must add it to
        // a container.
        View rootView = inflater.inflate(id, null, false);

        // viewId is updated before each lookup so the exception below can name the view that was
        // not found.
        int viewId = R.id.onboard_sdk_textview;
        TextView onboardSdkTextView = (TextView)ViewBindings.findChildViewById(rootView, viewId);
        if (onboardSdkTextView != null) {
            viewId = R.id.proceed;
            Button proceedButton = (Button)ViewBindings.findChildViewById(rootView, viewId);
            if (proceedButton != null) {
                // Reached only when both children exist; the cast requires a ConstraintLayout
                // root.
                return new OnboardSdkPermissionOnboardingFragmentBinding((ConstraintLayout)rootView, onboardSdkTextView, proceedButton);
            }
        }

        // Example: if onboard_sdk_textview is absent, the proceed lookup never runs, and viewId
        // still names R.id.onboard_sdk_textview.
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
