/*
 * Gives typed access to the views of the activity_dev_preview screen: a ConstraintLayout root with
 * a toolbar, title and description text, a RecyclerView, an empty-state view and a Group. Both
 * inflate overloads inflate the root detached and then call bind. bind looks up each child by ID
 * in a fixed order and stops at the first one missing, throwing a NullPointerException that names
 * it. The fields are final and set once by the constructor, so a binding keeps referring to the
 * view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.EmptyStateView;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class DevPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group content;

  @NonNull
  public final TextView description;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final PlainToolbar toolbar;

  public DevPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Group content,
      @NonNull TextView description, @NonNull EmptyStateView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull PlainToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and the root is added by hand afterwards. This way parent still
    // supplies layout parameters, while bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dev_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // For example, if emptyView is missing, the lookups stop there and the message uses the
    // resource name of R.id.emptyView.
    missingId: {
      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title ID comes from a different package's R class than the other IDs, so the layout's
      // title view must carry that exact ID for this lookup to succeed.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PlainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child view was found.
      return new DevPreviewBinding((ConstraintLayout) rootView, content, description, emptyView,
          recyclerView, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
