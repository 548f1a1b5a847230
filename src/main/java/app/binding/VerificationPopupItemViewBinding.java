/*
 * Gives typed access to a popup item layout with a ConstraintLayout root and two text views. The
 * inflate method builds the tree and passes it to bind. Bind finds both text views by id and
 * returns a binding only when both exist, otherwise it throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class VerificationPopupItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView index;

    @NonNull
    public final TextView message;

    public VerificationPopupItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView index, @NonNull TextView message) {
        this.rootView = rootView;
        this.index = index;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerificationPopupItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked before message. If both are absent, the error names index.
            id = R.id.index;
            // A null result means no view with this id was found, and the check below exits the
            // labelled block.
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass. A root of another type raises
            // ClassCastException instead.
            return new VerificationPopupItemViewBinding((ConstraintLayout) rootView, index,
                    message);
        }
        // The value id had at the break is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VerificationPopupItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only. With attachToParent true, parent must
        // be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.verification_popupdisplay_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
