/*
 * Wraps an existing view tree with a LinearLayout root holding a button row, two BrandButtons, a
 * CoordinatorLayout, a header view and a password field. Only bind is offered. Bind looks up six
 * children by id in a fixed order and stops at the first missing one. The container field is the
 * root itself, so it needs no lookup.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.PasswordFormEditTextField;

public final class PasswordFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonsWrapper;

    @NonNull
    public final BrandButton continueButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final HeaderFormView mainToolbar;

    @NonNull
    public final PasswordFormEditTextField passwordField;

    @NonNull
    public final BrandButton resetButton;

    @NonNull
    public final LinearLayout container;

    public PasswordFormBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonsWrapper, @NonNull BrandButton continueButton,
            @NonNull CoordinatorLayout coordinator, @NonNull HeaderFormView mainToolbar,
            @NonNull PasswordFormEditTextField passwordField, @NonNull BrandButton resetButton,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.buttonsWrapper = buttonsWrapper;
        this.continueButton = continueButton;
        this.coordinator = coordinator;
        this.mainToolbar = mainToolbar;
        this.passwordField = passwordField;
        this.resetButton = resetButton;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of these six lookups decides which id the error names. With continueButton
            // and resetButton both missing, the message names continueButton.
            id = R.id.buttonsWrapper;
            // Returns null when no view has this id. The check below then exits the labelled block
            // with id still set.
            LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (buttonsWrapper == null) {
                break missingId;
            }

            id = R.id.continueButton;
            BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            // The mainToolbar field is a HeaderFormView found by the mainToolbar id.
            id = R.id.mainToolbar;
            HeaderFormView mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }

            // A view found under this id that is not a PasswordFormEditTextField fails with
            // ClassCastException, not the missing-view error.
            id = R.id.passwordField;
            PasswordFormEditTextField passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.resetButton;
            BrandButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // The container is the same view as rootView, taken by casting. A root that is not a
            // LinearLayout throws ClassCastException here, after all six lookups have passed.
            LinearLayout container = (LinearLayout) rootView;

            return new PasswordFormBinding((LinearLayout) rootView, buttonsWrapper, continueButton,
                    coordinator, mainToolbar, passwordField, resetButton, container);
        }
        // Reached only through a break. id still holds the last id assigned, which is the one
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
