/*
 * Binds the fragment_welve_dex_dialog layout, a FrameLayout root with two child views,
 * grErrorViews and grLoadingViews. Either inflate overload creates the tree and hands it to bind,
 * which finds both children and throws a NullPointerException naming the first one missing.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentWelveDexDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both children are kept as plain View, so callers can change visibility or listeners but need a
   * cast for anything type specific.
   */
  @NonNull
  public final View grErrorViews;

  @NonNull
  public final View grLoadingViews;

  private FragmentWelveDexDialogBinding(@NonNull FrameLayout rootView, @NonNull View grErrorViews, @NonNull View grLoadingViews) {
    this.rootView = rootView;
    this.grErrorViews = grErrorViews;
    this.grLoadingViews = grLoadingViews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelveDexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelveDexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // that follows.
    View root = inflater.inflate(R.layout.fragment_welve_dex_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelveDexDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.grErrorViews;
      View grErrorViews = ViewBindings.findChildViewById(rootView, id);
      if (grErrorViews == null) {
        break missingId;
      }

      id = R.id.grLoadingViews;
      // Searched only when grErrorViews was found; a null here leaves id as R.id.grLoadingViews,
      // which is the name the exception reports.
      View grLoadingViews = ViewBindings.findChildViewById(rootView, id);
      if (grLoadingViews == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentWelveDexDialogBinding((FrameLayout) rootView, grErrorViews, grLoadingViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
