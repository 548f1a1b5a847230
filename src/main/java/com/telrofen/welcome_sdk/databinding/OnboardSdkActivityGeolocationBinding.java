/*
 * Binds the onboard_sdk_activity_geolocation layout, whose views include a continue button, a
 * progress bar, location labels and two ConstraintLayout Group views that callers can use to show
 * or hide sets of views together. inflate inflates the layout with no parent, then looks up nine
 * views by id in a fixed order. Only when all are found does it build the binding through the
 * private constructor; otherwise it throws a NullPointerException naming the first id it could not
 * find. getRoot and getRootLayout return the same root object, typed as View and as
 * ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityGeolocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnContinue, ivLocation and progressBar are public and final, so callers can change their
     * state but not reassign them.
     */
    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    public final ImageView ivLocation;

    /**
     * Private with no getter, so this view is held but not reachable through the binding from
     * outside.
     */
    @NonNull
    private ImageView ivLogoTop;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so callers can
     * toggle one group to switch a whole set of views at once.
     */
    @NonNull
    public final Group locationDisabledGroup;

    @NonNull
    public final Group locationEnabledGroup;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only the disabled label and the value text are public; the enabled label is kept private.
     */
    @NonNull
    public final IncodeTextView tvLocationDisabledLabel;

    @NonNull
    private IncodeTextView tvLocationEnabledLabel;

    @NonNull
    public final IncodeTextView tvLocationValue;

    /**
     * Only stores its arguments. Several parameters share a type (two ImageView, two Group, three
     * IncodeTextView), so the argument order in inflate's call must match this list or fields
     * would silently point at the wrong views.
     */
    private OnboardSdkActivityGeolocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncodeButton btnContinue, @NonNull ImageView ivLocation,
            @NonNull ImageView ivLogoTop, @NonNull Group locationDisabledGroup,
            @NonNull Group locationEnabledGroup, @NonNull ProgressBar progressBar,
            @NonNull IncodeTextView tvLocationDisabledLabel,
            @NonNull IncodeTextView tvLocationEnabledLabel,
            @NonNull IncodeTextView tvLocationValue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivLocation = ivLocation;
        this.ivLogoTop = ivLogoTop;
        this.locationDisabledGroup = locationDisabledGroup;
        this.locationEnabledGroup = locationEnabledGroup;
        this.progressBar = progressBar;
        this.tvLocationDisabledLabel = tvLocationDisabledLabel;
        this.tvLocationEnabledLabel = tvLocationEnabledLabel;
        this.tvLocationValue = tvLocationValue;
    }

    /**
     * Returns a binding with all nine views present, or throws on the first view that is missing.
     */
    @NonNull
    public static OnboardSdkActivityGeolocationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives back the unattached layout root, which the
        // caller must attach itself.
        View rootView = inflater.inflate(R.layout.onboard_sdk_activity_geolocation, null, false);
        int id;
        // id is overwritten before each lookup so the error path can report whichever lookup
        // failed last.
        id = R.ViewIds.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnContinue != null) {
            id = R.ViewIds.ivLocation;
            ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLocation != null) {
                id = R.ViewIds.ivLogoTop;
                ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLogoTop != null) {
                    id = R.ViewIds.locationDisabledGroup;
                    // If the view with this id is not a Group, the cast throws ClassCastException
                    // instead of the missing-view error.
                    Group locationDisabledGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (locationDisabledGroup != null) {
                        id = R.ViewIds.locationEnabledGroup;
                        Group locationEnabledGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (locationEnabledGroup != null) {
                            id = R.ViewIds.progressBar;
                            // The lookup order decides which id is reported when more than one
                            // view is absent. Only the first absent one in this sequence is ever
                            // named.
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.ViewIds.tvLocationDisabledLabel;
                                IncodeTextView tvLocationDisabledLabel = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvLocationDisabledLabel != null) {
                                    id = R.ViewIds.tvLocationEnabledLabel;
                                    IncodeTextView tvLocationEnabledLabel = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvLocationEnabledLabel != null) {
                                        id = R.ViewIds.tvLocationValue;
                                        IncodeTextView tvLocationValue = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvLocationValue != null) {
                                            // Reached only when every nested check passed. The
                                            // root cast to ConstraintLayout fails with
                                            // ClassCastException if the layout's top element is
                                            // another type.
                                            return new OnboardSdkActivityGeolocationBinding((ConstraintLayout) rootView, btnContinue, ivLocation, ivLogoTop, locationDisabledGroup, locationEnabledGroup, progressBar, tvLocationDisabledLabel, tvLocationEnabledLabel, tvLocationValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that returned null. For example, if ivLogoTop is absent,
        // the chain stops there, id is R.ViewIds.ivLogoTop, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns the same instance as getRoot but keeps the ConstraintLayout type, so callers can use
     * it without a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
