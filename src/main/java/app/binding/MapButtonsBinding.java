/*
 * Wraps an existing view tree with a LinearLayout root that holds two ImageButtons. Only bind is
 * offered, so callers pass an already inflated root. Bind finds both buttons by id, or throws
 * naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class MapButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton fitMapButton;

    @NonNull
    public final ImageButton shareLocationButton;

    public MapButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fitMapButton,
            @NonNull ImageButton shareLocationButton) {
        this.rootView = rootView;
        this.fitMapButton = fitMapButton;
        this.shareLocationButton = shareLocationButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapButtonsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked before shareLocationButton. If both are missing, the message names this id.
            id = R.id.fitMapButton;
            // Gives null when the id is absent, and the null check converts that into the labelled
            // break.
            ImageButton fitMapButton = ViewBindings.findChildViewById(rootView, id);
            if (fitMapButton == null) {
                break missingId;
            }

            id = R.id.shareLocationButton;
            ImageButton shareLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (shareLocationButton == null) {
                break missingId;
            }

            // Reached only when both lookups succeed, so neither button field is ever null.
            return new MapButtonsBinding((LinearLayout) rootView, fitMapButton,
                    shareLocationButton);
        }
        // id still holds the id whose lookup failed, and it is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
