/*
 * Wraps the inflated review-photo layout and keeps typed references to its root ConstraintLayout
 * and eight child views, so callers can reach them without further lookups. The constructor is
 * private, so within this class the static inflate method is the way an instance gets built.
 * inflate inflates the layout, looks up each child by id in a fixed order, and builds the binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException that names the first
 * missing view. getRoot and getRootLayout return the same root object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityReviewPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    public final IncodeButton btnScanAgain;

    @NonNull
    private Guideline buttonsGuideline;

    @NonNull
    private Guideline guideline2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    private IncodeTextView title;

    @NonNull
    public final IncodeTextView tvHint1;

    @NonNull
    public final IncodeTextView tvHint2;

    /**
     * Receives views that inflate has already found and checked. It only stores them and does no
     * lookups or null checks of its own.
     */
    private OnboardSdkActivityReviewPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncodeButton btnContinue, @NonNull IncodeButton btnScanAgain,
            @NonNull Guideline buttonsGuideline, @NonNull Guideline guideline2,
            @NonNull ImageView imageView, @NonNull IncodeTextView title,
            @NonNull IncodeTextView tvHint1, @NonNull IncodeTextView tvHint2) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnScanAgain = btnScanAgain;
        this.buttonsGuideline = buttonsGuideline;
        this.guideline2 = guideline2;
        this.imageView = imageView;
        this.title = title;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OnboardSdkActivityReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the view detached, so the caller must attach getRoot()
        // itself.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_review_photo, null, false);
        // Declared outside the labeled block so that after a break it still holds the id that
        // failed.
        int id;
        // Leaves the block with the id of the first view that is missing
        missingId: {
            id = R.ViewIds.btnContinue;
            IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.ViewIds.btnScanAgain;
            IncodeButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnScanAgain == null) {
                break missingId;
            }

            id = R.ViewIds.buttonsGuideline;
            Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);
            if (buttonsGuideline == null) {
                break missingId;
            }

            id = R.ViewIds.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.ViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.ViewIds.tvHint1;
            IncodeTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint1 == null) {
                break missingId;
            }

            id = R.ViewIds.tvHint2;
            IncodeTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHint2 == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The cast throws
            // ClassCastException if the layout's root element is not a ConstraintLayout.
            return new OnboardSdkActivityReviewPhotoBinding((ConstraintLayout) rootView, btnContinue,
                    btnScanAgain, buttonsGuideline, guideline2, imageView, title, tvHint1, tvHint2);
        }
        // Turns the numeric id into its resource name. For example, if tvHint1 is absent, id still
        // equals R.ViewIds.tvHint1 and the message ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
