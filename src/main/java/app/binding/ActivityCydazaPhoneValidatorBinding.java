/*
 * Gives typed access to a layout with a LinearLayout root and a FrameLayout found by id. Inflating
 * builds the tree and hands it to bind. Bind looks up the child and throws if it is absent, so any
 * binding it returns holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class ActivityCydazaPhoneValidatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    public ActivityCydazaPhoneValidatorBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCydazaPhoneValidatorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.container;
            // Returns null, not an exception, when no view carries this id; the check below turns
            // that into the labelled break.
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds. A root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            return new ActivityCydazaPhoneValidatorBinding((LinearLayout) rootView, container);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityCydazaPhoneValidatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCydazaPhoneValidatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_cydaza_phone_validator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
