/*
 * Binds a ConstraintLayout root holding a FrameLayout container and a PlainToolbar. The
 * one-argument inflate delegates with no parent, and the three-argument inflate builds the tree.
 * Both end in bind, which returns a binding only when both children are found and otherwise throws
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class NationalIdBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlainToolbar toolbarView;

  public NationalIdBinding2(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull PlainToolbar toolbarView) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalIdBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and attachToParent
    // false keeps addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalIdBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent is used only for layout parameters, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_national_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalIdBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      PlainToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root is cast, since lookups search only beneath it; it must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new NationalIdBinding2((ConstraintLayout) rootView, container, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
