/*
 * Inflates the video selfie activity layout and binds its fragment container, feedback icon,
 * upload-success layout, progress layout, progress RecyclerView and centre feedback text. Several
 * public fields are named differently from the layout IDs they hold, so a maintainer must match
 * them through the constructor's argument order. The static inflate looks up the six children in
 * sequence. If all are present, it passes them to the private constructor; otherwise it throws,
 * naming the first missing ID. The root is exposed both as a ConstraintLayout and as a plain View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityVideoSelfieBBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private FrameLayout fragmentContainer;
    /**
     * Holds the child with ID ivFeedbackIcon.
     */
    @NonNull
    public final IncodeImageView lavUploadFinishSuccess;
    /**
     * Holds the child with ID layoutUploadSuccess.
     */
    @NonNull
    public final LinearLayout groupUploadFinished;
    /**
     * Holds the child with ID layoutVideoSelfieProgress. Because this constructor parameter has
     * the same type as the root, swapping the two would compile but bind the wrong views.
     */
    @NonNull
    public final ConstraintLayout lavUploadProgressSuccess;
    @NonNull
    public final RecyclerView rvProgressBar;
    /**
     * Holds the child with ID tvFeedbackCenter.
     */
    @NonNull
    public final IncodeTextView tvUploadingVideoSelfieMessage;

    private OnboardSdkActivityVideoSelfieBBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull IncodeImageView ivFeedbackIcon, @NonNull LinearLayout layoutUploadSuccess, @NonNull ConstraintLayout layoutVideoSelfieProgress, @NonNull RecyclerView rvProgressBar, @NonNull IncodeTextView tvFeedbackCenter) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.lavUploadFinishSuccess = ivFeedbackIcon;
        this.groupUploadFinished = layoutUploadSuccess;
        this.lavUploadProgressSuccess = layoutVideoSelfieProgress;
        this.rvProgressBar = rvProgressBar;
        this.tvUploadingVideoSelfieMessage = tvFeedbackCenter;
    }

    @NonNull
    public static OnboardSdkActivityVideoSelfieBBinding inflate(@NonNull LayoutInflater inflater) {
        int id = R.layout.onboard_sdk_activity_video_selfie_b;
        // The layout is inflated without a parent and left unattached, so the caller is
        // responsible for adding the returned root to a window or container.
        View rootView = inflater.inflate(id, null, false);

        // Each lookup updates viewId first, so the exception after the nested checks reports
        // exactly the lookup that returned null.
        int viewId = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, viewId);
        if (fragmentContainer != null) {
            viewId = R.id.ivFeedbackIcon;
            IncodeImageView ivFeedbackIcon = (IncodeImageView)ViewBindings.findChildViewById(rootView, viewId);
            if (ivFeedbackIcon != null) {
                viewId = R.id.layoutUploadSuccess;
                LinearLayout layoutUploadSuccess = (LinearLayout)ViewBindings.findChildViewById(rootView, viewId);
                if (layoutUploadSuccess != null) {
                    viewId = R.id.layoutVideoSelfieProgress;
                    ConstraintLayout layoutVideoSelfieProgress = (ConstraintLayout)ViewBindings.findChildViewById(rootView, viewId);
                    if (layoutVideoSelfieProgress != null) {
                        viewId = R.id.rvProgressBar;
                        RecyclerView rvProgressBar = (RecyclerView)ViewBindings.findChildViewById(rootView, viewId);
                        if (rvProgressBar != null) {
                            viewId = R.id.tvFeedbackCenter;
                            IncodeTextView tvFeedbackCenter = (IncodeTextView)ViewBindings.findChildViewById(rootView, viewId);
                            if (tvFeedbackCenter != null) {
                                // The arguments follow the constructor's parameter order, which
                                // maps the layout IDs onto the differently named fields.
                                return new OnboardSdkActivityVideoSelfieBBinding((ConstraintLayout)rootView, fragmentContainer, ivFeedbackIcon, layoutUploadSuccess, layoutVideoSelfieProgress, rvProgressBar, tvFeedbackCenter);
                            }
                        }
                    }
                }
            }
        }

        // Example: if rvProgressBar is absent, the earlier four lookups succeed, viewId stays
        // R.id.rvProgressBar, and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers avoid a cast.
     */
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
