/*
 * Gives typed access to a layout whose root view is itself a FragmentContainerView. Either inflate
 * method builds the view tree and passes it to bind. Bind casts the root and stores it in both
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cydaza.rider.R;

public final class ActivityAuthenticatorBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    public ActivityAuthenticatorBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthenticatorBinding bind(@NonNull View rootView) {
        // Checked here because casting null succeeds, which would otherwise produce a binding that
        // holds nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and the container are the same view. A root of any other type throws
        // ClassCastException here.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new ActivityAuthenticatorBinding((FragmentContainerView) rootView, container);
    }

    @NonNull
    public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. When attachToParent is true the parent must
        // be non-null, because addView is called on it below.
        View root = inflater.inflate(R.layout.activity_authenticator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
