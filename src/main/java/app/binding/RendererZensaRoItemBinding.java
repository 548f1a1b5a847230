/*
 * Gives typed access to a list-item layout with a ConstraintLayout root, an image and three text
 * views. Only the three-argument inflate is provided: it builds the tree from the layout resource
 * and passes it to bind. Bind checks the four children in order and throws naming the first one
 * absent, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RendererZensaRoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView infoButton;

    @NonNull
    public final TextView name;

    public RendererZensaRoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description, @NonNull ImageView imageView,
            @NonNull TextView infoButton, @NonNull TextView name) {
        this.rootView = rootView;
        this.description = description;
        this.imageView = imageView;
        this.infoButton = infoButton;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RendererZensaRoItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so when several views are missing the message names description.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The imageView field is filled from the imageView2 id, and the field name does not
            // follow the id.
            id = R.id.imageView2;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.infoButton;
            // infoButton is typed as a TextView. A view with this id of an unrelated type throws
            // ClassCastException rather than reaching the null check.
            TextView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root cast runs only once all four lookups have succeeded.
            return new RendererZensaRoItemBinding((ConstraintLayout) rootView, description,
                    imageView, infoButton, name);
        }
        // id holds whichever lookup broke out, and it is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RendererZensaRoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so bind always receives the item's own root. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.renderer_journey_labels_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
