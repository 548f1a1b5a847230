/*
 * Wraps the activity_admin layout as typed view references: a CollapsingLayout root that holds a
 * second CollapsingLayout and two floating action buttons. Either inflate overload builds the view
 * tree and hands it to bind, and bind returns an instance only once every required child has been
 * found by ID. All fields are final and set once in the private constructor, so a binding always
 * refers to one complete view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAdminBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which narrows the interface's
   * View return type to CollapsingLayout.
   */
  @NonNull
  private final CollapsingLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final CollapsingLayout collapsingLayout;

  @NonNull
  public final FloatingActionButton nukeButton;

  private ActivityAdminBinding(@NonNull CollapsingLayout rootView, @NonNull FloatingActionButton addButton, @NonNull CollapsingLayout collapsingLayout, @NonNull FloatingActionButton nukeButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.collapsingLayout = collapsingLayout;
    this.nukeButton = nukeButton;
  }

  @Override
  @NonNull
  public CollapsingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters from it, but attaching is
    // always deferred to the addView below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a failed lookup breaks out with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.nukeButton;
      FloatingActionButton nukeButton = ViewBindings.findChildViewById(rootView, id);
      if (nukeButton == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of any other type throws
      // ClassCastException here.
      return new ActivityAdminBinding((CollapsingLayout) rootView, addButton, collapsingLayout, nukeButton);
    }
    // getResourceName gives the full resource name, such as package:id/nukeButton, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
