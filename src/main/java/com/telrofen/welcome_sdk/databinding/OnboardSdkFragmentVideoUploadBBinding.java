/*
 * Inflates the video upload fragment layout and binds its try-again button and its failure,
 * network-error and uploading containers. The static inflate takes an optional parent and checks
 * the four children in order. It then builds the binding through the private constructor, or
 * throws a NullPointerException naming the first missing ID. Callers use the returned root as the
 * fragment's view and the public fields to switch between the containers.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class OnboardSdkFragmentVideoUploadBBinding implements ViewBinding {
    @NonNull
    public final IncodeButton btnTryAgain;
    /**
     * containerFailure and containerNetworkError share a type, so their constructor arguments must
     * stay in this order to avoid silently swapping them.
     */
    @NonNull
    public final ConstraintLayout containerFailure;
    @NonNull
    public final ConstraintLayout containerNetworkError;
    @NonNull
    public final LinearLayout containerUploading;
    @NonNull
    private final ConstraintLayout rootView;

    private OnboardSdkFragmentVideoUploadBBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnTryAgain, @NonNull ConstraintLayout containerFailure, @NonNull ConstraintLayout containerNetworkError, @NonNull LinearLayout containerUploading) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.containerFailure = containerFailure;
        this.containerNetworkError = containerNetworkError;
        this.containerUploading = containerUploading;
    }

    @NonNull
    public static OnboardSdkFragmentVideoUploadBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        int id = R.layout.onboard_sdk_fragment_video_upload_b;
        // The parent, when given, is used only to build the root's layout params. Because
        // attachToRoot is false, the caller still attaches the view, for example by returning it
        // from a fragment's view creation.
        View rootView = inflater.inflate(id, parent, false);

        // viewId always holds the ID of the latest lookup, which is the one reported if that
        // lookup returns null.
        int viewId = R.id.btnTryAgain;
        IncodeButton btnTryAgain = (IncodeButton)ViewBindings.findChildViewById(rootView, viewId);
        if (btnTryAgain != null) {
            viewId = R.id.containerFailure;
            ConstraintLayout containerFailure = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
            if (containerFailure != null) {
                viewId = R.id.containerNetworkError;
                ConstraintLayout containerNetworkError = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
                if (containerNetworkError != null) {
                    viewId = R.id.containerUploading;
                    LinearLayout containerUploading = (LinearLayout)ViewBindings.findChildViewById(rootView, viewId);
                    if (containerUploading != null) {
                        // The cast requires the inflated root to be a ConstraintLayout.
                        return new OnboardSdkFragmentVideoUploadBBinding((ConstraintLayout)rootView, btnTryAgain, containerFailure, containerNetworkError, containerUploading);
                    }
                }
            }
        }

        // Example: if containerNetworkError is missing, viewId is R.id.containerNetworkError and
        // its resource name appears in the message.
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
