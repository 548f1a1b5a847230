/*
 * Binds the input_form layout to typed fields around a ConstraintLayout root. inflate builds the
 * tree from R.layout.input_form, and bind resolves four child views by ID in a fixed order. bind
 * throws with the resource name of the first view it cannot find, so no binding is built with part
 * of its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bugbrother.R;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound to R.id.actionButton and filled from the constructor's continueButton argument.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Bound to R.id.titleText.
     */
    @NonNull
    public final TextView titleView;

    /**
     * Bound to R.id.inputText and filled from the inputEditText argument.
     */
    @NonNull
    public final TextInputEditText textInput;

    public InputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton continueButton,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextView titleView,
            @NonNull TextInputEditText inputEditText
    ) {
        this.rootView = rootView;
        this.button = continueButton;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.textInput = inputEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is unattached
        // and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches the view: a given parent only lends layout parameters, and the
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Records the ID being sought, so after a failed lookup it still holds that ID for the
        // message.
        int id;
        missingId:
        {
            id = R.id.actionButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.inputText;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed, and the root must be a ConstraintLayout
            // for this cast to hold.
            return new InputFormBinding(
                    (ConstraintLayout) rootView,
                    continueButton,
                    inputLayout,
                    titleView,
                    inputEditText
            );
        }

        // For example, if the layout lacks inputLayout, id is R.id.inputLayout when the block is
        // left, so titleText and inputText are never searched. The message then ends with that
        // ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
