/*
 * Wraps an existing view tree with a ConstraintLayout root holding a confirm button, help text, a
 * form input field and a toolbar. Only bind is offered, so the caller inflates the layout
 * elsewhere and passes its root. Bind looks up each child by id in a fixed order and either
 * returns a binding with all five views or throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class ManualCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BrandButton confirmButton;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final FormEditTextField manualCodeInput;

    @NonNull
    public final PlainToolbar manualCodeToolbar;

    public ManualCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrandButton confirmButton, @NonNull TextView helpText,
            @NonNull FormEditTextField manualCodeInput,
            @NonNull PlainToolbar manualCodeToolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.helpText = helpText;
        this.manualCodeInput = manualCodeInput;
        this.manualCodeToolbar = manualCodeToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManualCodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is updated before each lookup so that, after any break, it identifies the lookup
            // that failed.
            id = R.id.confirmButton;
            // Returns null when nothing under rootView has this id. That result goes to the
            // labelled break instead of into the constructor.
            BrandButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.helpText;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            // Typed as FormEditTextField. A view with this id but of an incompatible type fails
            // with ClassCastException, not the missing-view message.
            id = R.id.manualCodeInput;
            FormEditTextField manualCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (manualCodeInput == null) {
                break missingId;
            }

            id = R.id.manualCodeToolbar;
            PlainToolbar manualCodeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (manualCodeToolbar == null) {
                break missingId;
            }

            // The cast of rootView happens last, after every child has been found.
            return new ManualCodeBinding((ConstraintLayout) rootView, confirmButton, helpText,
                    manualCodeInput, manualCodeToolbar);
        }
        // If both helpText and manualCodeToolbar are missing, only helpText is named, because the
        // first failed lookup ends the search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
