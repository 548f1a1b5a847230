/*
 * Binds the frame_form layout to typed fields. inflate builds the tree from R.layout.frame_form
 * and passes it to bind, which resolves twelve children by ID in a fixed order and stores them
 * with the LinearLayout root. The first ID that cannot be found ends the lookup and is named in a
 * NullPointerException. Several fields have names that differ from their IDs, so check the pairing
 * in bind when you edit the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.bugbrother.view.DrawableBBImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bugbrother.R;

/**
 * Typed access to the views of Layouts.frameForm. contentLayout and headerLayout are nested
 * containers found by ID.
 */
public final class FrameFormBinding implements ViewBinding {
    /**
     * This is the inflated root itself, not a lookup result, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    /**
     * Bound to R.id.actionButton, the same ID that InputFormBinding and BugBrotherBinding read for
     * their buttons.
     */
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Bound to R.id.nameText.
     */
    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextInputLayout fieldLayout;

    /**
     * The guideline is found through findChildViewById like every other view, so it needs an ID in
     * the layout even though a Guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Bound to R.id.titleText.
     */
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout headerLayout;

    /**
     * Bound to R.id.drawableImage.
     */
    @NonNull
    public final DrawableBBImageView photoView;

    @NonNull
    public final TextInputEditText fieldInput;

    /**
     * Bound to R.id.footerText and filled from the constructor's footerView argument.
     */
    @NonNull
    public final TextView fieldError;

    /**
     * The arguments follow bind's lookup order, and every one is non-null when the call comes from
     * bind.
     */
    public FrameFormBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull MaterialButton confirmButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView nameView,
            @NonNull TextInputLayout fieldLayout,
            @NonNull Guideline guideline,
            @NonNull TextView subtitleView,
            @NonNull FrameLayout headerLayout,
            @NonNull DrawableBBImageView photoView,
            @NonNull TextInputEditText fieldInput,
            @NonNull TextView footerView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nameView = nameView;
        this.fieldLayout = fieldLayout;
        this.guideline = guideline;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.photoView = photoView;
        this.fieldInput = fieldInput;
        this.fieldError = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FrameFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the three-argument overload with no parent and no attaching, so the root
        // gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, so a non-null parent only lends layout parameters.
        // The addView below does the attaching when attachToParent is set.
        View root = inflater.inflate(R.layout.frame_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // The lookups run after the optional addView, so a missing view throws with the root
        // already inside the parent.
        return bind(root);
    }

    @NonNull
    public static FrameFormBinding bind(@NonNull View rootView) {
        // Tracks the ID currently sought so the throw below can name it.
        int id;
        // Each failed lookup leaves this labeled block early. Since the block's normal path
        // returns, control reaches the code after it only through a break.
        missingId:
        {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
            if (fieldLayout == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.drawableImage;
            DrawableBBImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.inputText;
            TextInputEditText fieldInput = ViewBindings.findChildViewById(rootView, id);
            if (fieldInput == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new FrameFormBinding(
                    (LinearLayout) rootView,
                    backButton,
                    confirmButton,
                    contentLayout,
                    avatarImage,
                    nameView,
                    fieldLayout,
                    guideline,
                    subtitleView,
                    headerLayout,
                    photoView,
                    fieldInput,
                    footerView
            );
        }

        // For example, if every view is present except inputText, the block is left with id equal
        // to R.id.inputText and footerText is never looked up. getResourceName then turns that ID
        // into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
