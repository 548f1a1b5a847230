/*
 * Inflates the referred-to-executive layout and looks up fifteen child views by ID. They cover
 * front and back ID status rows with their icons and texts, front and back preview images, a
 * header, upload-failed texts and a continue button. The static inflate method is the only route
 * to the private constructor. It checks each view in a fixed order and either returns a binding
 * holding every view plus the root ConstraintLayout, or throws an exception naming the first
 * missing view. Front and back views come in same-typed pairs, so their order in the constructor
 * call is what keeps each field tied to the right view.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * The binding for the layout {@code onboard_sdk_activity_referred_to_executive}.
 */
public final class OnboardSdkActivityReferredToExecutiveBinding implements ViewBinding {

    @NonNull
    /**
     * Inflates the layout and binds its views.
     *
     * @throws NullPointerException if a required view is missing from the layout.
     */
    public static OnboardSdkActivityReferredToExecutiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and without attaching, so the caller has to place getRoot() in
        // a window or container itself.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_referred_to_executive, null, false);
        // Holds the ID of the view being looked up, so a missing one can be reported.
        int id = R.ViewIds.backIdStatusContainer;
        // Each step reassigns id right before its lookup, so at any failure id names exactly the
        // view that came back null.
        LinearLayout backIdStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (backIdStatusContainer != null) {
            id = R.ViewIds.btnContinue;
            IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton != null) {
                id = R.ViewIds.frontIdStatusContainer;
                LinearLayout frontIdStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (frontIdStatusContainer != null) {
                    id = R.ViewIds.ivTitleIcon;
                    ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (titleIcon != null) {
                        id = R.ViewIds.layoutHeader;
                        LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutHeader != null) {
                            id = R.ViewIds.layoutTitleContainer;
                            LinearLayout layoutTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutTitleContainer != null) {
                                id = R.ViewIds.previewContainer;
                                FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (previewContainer != null) {
                                    id = R.ViewIds.previewIdBack;
                                    ImageView previewIdBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (previewIdBack != null) {
                                        id = R.ViewIds.previewIdFront;
                                        ImageView previewIdFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (previewIdFront != null) {
                                            id = R.ViewIds.totalFailureBackIdStatusIcon;
                                            // The back and front status icons share the ImageView
                                            // class, and so do the previews just above. The
                                            // separate local names keep them apart until they are
                                            // passed to the constructor.
                                            ImageView totalFailureBackIdStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (totalFailureBackIdStatusIcon != null) {
                                                id = R.ViewIds.totalFailureFrontIdStatusIcon;
                                                ImageView totalFailureFrontIdStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (totalFailureFrontIdStatusIcon != null) {
                                                    id = R.ViewIds.tvTotalFailureBackIdStatus;
                                                    IncodeTextView tvTotalFailureBackIdStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTotalFailureBackIdStatus != null) {
                                                        id = R.ViewIds.tvTotalFailureFrontIdStatus;
                                                        IncodeTextView tvTotalFailureFrontIdStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTotalFailureFrontIdStatus != null) {
                                                            id = R.ViewIds.txtUploadFailedDesc;
                                                            IncodeTextView txtUploadFailedDesc = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (txtUploadFailedDesc != null) {
                                                                id = R.ViewIds.txtUploadFailedSubtitle;
                                                                IncodeTextView txtUploadFailedSubtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (txtUploadFailedSubtitle != null) {
                                                                    // Reached only when all fifteen lookups return
                                                                    // non-null views. The root is cast to
                                                                    // ConstraintLayout here, so a root of another class
                                                                    // throws ClassCastException only after every child
                                                                    // has been found.
                                                                    return new OnboardSdkActivityReferredToExecutiveBinding((ConstraintLayout) rootView, backIdStatusContainer, continueButton, frontIdStatusContainer, titleIcon, layoutHeader, layoutTitleContainer, previewContainer, previewIdBack, previewIdFront, totalFailureBackIdStatusIcon, totalFailureFrontIdStatusIcon, tvTotalFailureBackIdStatus, tvTotalFailureFrontIdStatus, txtUploadFailedDesc, txtUploadFailedSubtitle);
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
                    }
                }
            }
        }
        // For example, if the first eleven views exist but tvTotalFailureBackIdStatus does not, id
        // still equals R.ViewIds.tvTotalFailureBackIdStatus. getResourceName then turns it into a
        // package:id/entry string that is appended to the message.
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
        // Same object as getRoot, but typed as ConstraintLayout so callers can use layout-specific
        // methods without casting.
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Positional parameters of repeated classes must stay in the order inflate passes them. These
     * include four LinearLayouts, five ImageViews and the four IncodeTextViews at the end, and
     * swapping two of the same class would compile but bind a field to the wrong view.
     */
    private OnboardSdkActivityReferredToExecutiveBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backIdStatusContainer, @NonNull IncodeButton continueButton, @NonNull LinearLayout frontIdStatusContainer, @NonNull ImageView titleIcon, @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTitleContainer, @NonNull FrameLayout previewContainer, @NonNull ImageView previewIdBack, @NonNull ImageView previewIdFront, @NonNull ImageView totalFailureBackIdStatusIcon, @NonNull ImageView totalFailureFrontIdStatusIcon, @NonNull IncodeTextView tvTotalFailureBackIdStatus, @NonNull IncodeTextView tvTotalFailureFrontIdStatus, @NonNull IncodeTextView txtUploadFailedDesc, @NonNull IncodeTextView txtUploadFailedSubtitle) {
        this.rootView = rootView;
        this.backIdStatusContainer = backIdStatusContainer;
        this.continueButton = continueButton;
        this.frontIdStatusContainer = frontIdStatusContainer;
        this.titleIcon = titleIcon;
        this.layoutHeader = layoutHeader;
        this.layoutTitleContainer = layoutTitleContainer;
        this.previewContainer = previewContainer;
        this.previewIdBack = previewIdBack;
        this.previewIdFront = previewIdFront;
        this.totalFailureBackIdStatusIcon = totalFailureBackIdStatusIcon;
        this.totalFailureFrontIdStatusIcon = totalFailureFrontIdStatusIcon;
        this.tvTotalFailureBackIdStatus = tvTotalFailureBackIdStatus;
        this.tvTotalFailureFrontIdStatus = tvTotalFailureFrontIdStatus;
        this.txtUploadFailedDesc = txtUploadFailedDesc;
        this.txtUploadFailedSubtitle = txtUploadFailedSubtitle;
    }

    /**
     * The public fields expose the status containers, previews, failure icons, failure texts,
     * preview container and continue button. The title icon, header layouts and upload-failed
     * texts are private and are only held here.
     */
    @NonNull
    public final LinearLayout backIdStatusContainer;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final LinearLayout frontIdStatusContainer;
    @NonNull
    private ImageView titleIcon;
    @NonNull
    private LinearLayout layoutHeader;
    @NonNull
    private LinearLayout layoutTitleContainer;
    @NonNull
    public final ImageView previewIdBack;
    @NonNull
    public final IncodeTextView tvTotalFailureBackIdStatus;
    @NonNull
    private IncodeTextView txtUploadFailedDesc;
    @NonNull
    public final ImageView totalFailureBackIdStatusIcon;
    @NonNull
    private IncodeTextView txtUploadFailedSubtitle;
    @NonNull
    public final ImageView previewIdFront;
    @NonNull
    public final ImageView totalFailureFrontIdStatusIcon;
    @NonNull
    public final IncodeTextView tvTotalFailureFrontIdStatus;
    /**
     * Root of the inflated hierarchy, final and set once in the constructor, and returned by both
     * getRoot and getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
}
