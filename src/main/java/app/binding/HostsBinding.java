/*
 * Binds the activity_hosts layout, whose root is a CollapsingLayout holding two floating action
 * buttons and a FrameLayout container. inflate creates the tree and hands it to bind. bind looks
 * up addButton, container and nukeButton by id and reports the first absent one through a
 * NullPointerException. The root appears twice, as rootView and as collapsingLayout.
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

public final class HostsBinding implements ViewBinding {
  @NonNull
  public final CollapsingLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Same object as rootView; it is the layout's root, not a child.
   */
  @NonNull
  public final CollapsingLayout collapsingLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton nukeButton;

  public HostsBinding(@NonNull CollapsingLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull CollapsingLayout collapsingLayout,
      @NonNull FrameLayout container, @NonNull FloatingActionButton nukeButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.collapsingLayout = collapsingLayout;
    this.container = container;
    this.nukeButton = nukeButton;
  }

  @Override
  @NonNull
  public CollapsingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; passing attachToParent true calls addView on parent, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_hosts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Taken by cast rather than by id lookup, because the lookup searches the root's children
      // and would not return the root itself. The cast throws ClassCastException for any other
      // root type.
      CollapsingLayout collapsingLayout = (CollapsingLayout) rootView;

      // Lookups run addButton, container, nukeButton; if several are absent, only the first in
      // that order is reported.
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

      return new HostsBinding((CollapsingLayout) rootView, addButton, collapsingLayout, container,
          nukeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
