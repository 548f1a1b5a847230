/*
 * Gives typed access to a layout with a LinearLayout root, a RecyclerView and a PlainToolbar.
 * Inflating builds the tree and passes it to bind. Bind looks up each child in turn and stops at
 * the first one missing, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class ActivitySelectPlaceTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PlainToolbar toolbar;

    public ActivitySelectPlaceTypeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull PlainToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPlaceTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order, and id is overwritten before each one. If both views
            // are missing, the error names the recycler view, because its check fails first.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The toolbar field is filled from the toolbarView id, so renaming that id in the
            // layout breaks this lookup.
            id = R.id.toolbarView;
            PlainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySelectPlaceTypeBinding((LinearLayout) rootView, recyclerView,
                    toolbar);
        }
        // The value of id at the break is the id that failed, and it is resolved to a name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySelectPlaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPlaceTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent out of the returned tree. attachToParent true then adds
        // the root to parent, which must not be null.
        View root = inflater.inflate(R.layout.activity_select_place_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
