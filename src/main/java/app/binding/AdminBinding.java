/*
 * Binds the views of the admin screen's layout to typed fields, so callers can reach them without
 * repeated lookups. The inflate overloads build R.layout.activity_admin and hand its root to bind.
 * bind looks up each required child by id in turn and throws a NullPointerException naming the
 * first one absent. A returned binding holds fixed references, and getRoot returns the top
 * CollapsingLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AdminBinding implements ViewBinding {
  @NonNull
  public final CollapsingLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final CollapsingLayout collapsingContent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton nukeButton;

  public AdminBinding(@NonNull CollapsingLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull CollapsingLayout collapsingContent,
      @NonNull FrameLayout container, @NonNull FloatingActionButton nukeButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.collapsingContent = collapsingContent;
    this.container = container;
    this.nukeButton = nukeButton;
  }

  @Override
  @NonNull
  public CollapsingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here while attaching false lets the inflater build the root's layout params
    // from parent; attaching happens separately below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a CollapsingLayout throws
      // ClassCastException here, before container and nukeButton are even checked.
      CollapsingLayout collapsingContent = (CollapsingLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nukeButton;
      FloatingActionButton nukeButton = ViewBindings.findChildViewById(rootView, id);
      if (nukeButton == null) {
        break missingId;
      }

      return new AdminBinding((CollapsingLayout) rootView, addButton, collapsingContent, container,
          nukeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
