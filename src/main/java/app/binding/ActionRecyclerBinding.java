/*
 * Holds typed references to the views of a layout whose FrameLayout root contains a button, an
 * icon, a list and a title, so callers can reach them without repeating lookups. The static bind
 * method finds each child by ID and stops at the first one that is absent, reporting it by
 * resource name. When all four are found, it builds an instance whose getRoot returns that same
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class ActionRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandButton actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ActionRecyclerBinding(@NonNull FrameLayout rootView, @NonNull BrandButton actionButton,
      @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRecyclerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break out of the labeled block it still
    // holds the ID that was not found, and the exception names that view.
    int id;
    missingId: {
      id = R.id.actionButton;
      BrandButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.alvotia.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Even when all four children were found, this cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ActionRecyclerBinding((FrameLayout) rootView, actionButton, icon, recyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
