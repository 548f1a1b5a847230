/*
 * Inflates the document selection fragment layout and binds a text view with ID
 * onboard_sdk_textview and a button with ID proceed. The static inflate checks both children in
 * order. It builds the binding through the private constructor, or throws a NullPointerException
 * naming whichever ID was not found.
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

public final class OnboardSdkIdDocumentSelectionFragmentBinding implements ViewBinding {
    @NonNull
    private TextView onboardSdkTextView;
    /**
     * Holds the child with ID proceed.
     */
    @NonNull
    public final Button proceedButton;
    @NonNull
    private final ConstraintLayout rootView;

    private OnboardSdkIdDocumentSelectionFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView onboardSdkTextView, @NonNull Button proceedButton) {
        this.rootView = rootView;
        this.onboardSdkTextView = onboardSdkTextView;
        this.proceedButton = proceedButton;
    }

    @NonNull
    public static OnboardSdkIdDocumentSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        int id = R.layout.onboard_sdk_id_document_selection_fragment;
        // With no parent and attachToRoot false, the root is returned unattached and without
        // parent layout params.
        View rootView = inflater.inflate(id, null, false);

        int viewId = R.id.onboard_sdk_textview;
        TextView onboardSdkTextView = (TextView)ViewBindings.findChildViewById(rootView, viewId);
        if (onboardSdkTextView != null) {
            viewId = R.id.proceed;
            Button proceedButton = (Button)ViewBindings.findChildViewById(rootView, viewId);
            if (proceedButton != null) {
                // Only reached when both lookups succeed; the root must be a ConstraintLayout for
                // this cast.
                return new OnboardSdkIdDocumentSelectionFragmentBinding((ConstraintLayout)rootView, onboardSdkTextView, proceedButton);
            }
        }

        // Example: if only proceed is missing, viewId is R.id.proceed and its resource name
        // appears in the message.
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
