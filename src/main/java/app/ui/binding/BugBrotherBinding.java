/*
 * Gives typed access to the views of the bug_brother layout. inflate creates the view tree from
 * R.layout.bug_brother and hands it to bind. bind looks up ten required child views by ID in a
 * fixed order and stores them in final fields along with the ConstraintLayout root. If any lookup
 * returns null, bind stops and throws with the resource name of the first missing ID, so a binding
 * is never built with part of its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.bugbrother.view.DrawableBBImageView;
import com.google.android.material.button.MaterialButton;

import bugbrother.R;

/**
 * Instances come from bind or the inflate overloads. The constructor does no lookup and stores
 * whatever views it is given.
 */
public final class BugBrotherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView bugImage;

    @NonNull
    public final View topSeparator;

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final ImageView cornerImage;

    /**
     * This field is looked up under R.id.drawableImage, so search the layout for that ID, not for
     * this field name.
     */
    @NonNull
    public final DrawableBBImageView screenshot;

    @NonNull
    public final View overlayView;

    public BugBrotherBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View headerDivider,
            @NonNull View footerDivider,
            @NonNull ImageView logoImage,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView bugImage,
            @NonNull View topSeparator,
            @NonNull View bottomSeparator,
            @NonNull ImageView cornerImage,
            @NonNull DrawableBBImageView screenshotView,
            @NonNull View overlayView
    ) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.bugImage = bugImage;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.cornerImage = cornerImage;
        this.screenshot = screenshotView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BugBrotherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters for the root,
        // and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BugBrotherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false, so a non-null parent only supplies layout
        // parameters for the root. Attaching happens in the explicit addView below, for example
        // when inflate(inflater, list, true) is called.
        View root = inflater.inflate(R.layout.bug_brother, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any addView, so a missing view is reported with the root already added
        // to the parent.
        return bind(root);
    }

    @NonNull
    public static BugBrotherBinding bind(@NonNull View rootView) {
        // Holds the ID currently being sought, so after a failed lookup it still names that view
        // for the error below.
        int id;
        // Every null check breaks out of this block to the throw, and the return inside runs only
        // when all ten views are found.
        missingId:
        {
            id = R.id.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bugImage;
            ImageView bugImage = ViewBindings.findChildViewById(rootView, id);
            if (bugImage == null) {
                break missingId;
            }

            id = R.id.topSeparator;
            View topSeparator = ViewBindings.findChildViewById(rootView, id);
            if (topSeparator == null) {
                break missingId;
            }

            id = R.id.bottomSeparator;
            View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeparator == null) {
                break missingId;
            }

            id = R.id.cornerImage;
            ImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
            if (cornerImage == null) {
                break missingId;
            }

            id = R.id.drawableImage;
            // The generic result is assigned to DrawableBBImageView, so a view of another class
            // under this ID fails with ClassCastException.
            DrawableBBImageView screenshotView = ViewBindings.findChildViewById(rootView, id);
            if (screenshotView == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast fails.
            return new BugBrotherBinding(
                    (ConstraintLayout) rootView,
                    headerDivider,
                    footerDivider,
                    logoImage,
                    actionButton,
                    bugImage,
                    topSeparator,
                    bottomSeparator,
                    cornerImage,
                    screenshotView,
                    overlayView
            );
        }

        // For example, if topSeparator is absent, id still equals R.id.topSeparator and no later
        // ID is checked. The message is the fixed prefix followed by that resource's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
