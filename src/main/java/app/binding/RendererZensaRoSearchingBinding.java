/*
 * Gives typed access to a layout with a ConstraintLayout root, a ProgressBar and a TextView. The
 * inflate method builds the tree and passes it to bind. Bind finds both children by id or throws
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RendererZensaRoSearchingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    public RendererZensaRoSearchingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RendererZensaRoSearchingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The progress bar is checked before the text. If both are missing, the error names
            // loadingProgress.
            id = R.id.loadingProgress;
            // Gives null when the id is not found, and the check below turns that into the
            // labelled break.
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // Reached only when both views were found. The root is cast last, and a root of
            // another type throws ClassCastException.
            return new RendererZensaRoSearchingBinding((ConstraintLayout) rootView,
                    loadingProgress, loadingText);
        }
        // id still holds the failed lookup's id, which is resolved to a resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RendererZensaRoSearchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here. If attachToParent is true, addView below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.renderer_journey_labels_searching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
