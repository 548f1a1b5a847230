/*
 * Wraps the activity_user_journeys layout as typed view references: a ConstraintLayout root
 * holding a RecyclerView, an empty-state view, a Compose host for errors and a CollapsingLayout
 * toolbar. inflate builds the tree and defers to bind, which looks up the four children in a fixed
 * order and throws on the first one missing. The private constructor stores the found views in
 * final fields, so a binding is either complete or never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;
import com.cydaza.rider.presentation.customviews.EmptyStateView;

public final class ActivityUserJourneysBinding implements ViewBinding {
  /**
   * Only the root's declared type differs from the children's; getRoot returns it as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView belbeRexRecyclerView;

  @NonNull
  public final EmptyStateView emptyLayout;

  /**
   * A ComposeView lets Compose content sit inside this XML layout; nothing here sets that content.
   */
  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final CollapsingLayout toolbar;

  private ActivityUserJourneysBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView belbeRexRecyclerView, @NonNull EmptyStateView emptyLayout, @NonNull ComposeView errorView, @NonNull CollapsingLayout toolbar) {
    this.rootView = rootView;
    this.belbeRexRecyclerView = belbeRexRecyclerView;
    this.emptyLayout = emptyLayout;
    this.errorView = errorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserJourneysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserJourneysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching so that only the check below adds the view; the parent still supplies
    // layout parameters during inflation.
    View root = inflater.inflate(R.layout.activity_user_journeys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserJourneysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order belbeRexRecyclerView, emptyLayout, errorView, toolbar; with two IDs
    // absent, only the earlier one is reported, because id holds the ID that was being looked up
    // when the break happened.
    missingId: {
      id = R.id.belbeRexRecyclerView;
      RecyclerView belbeRexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (belbeRexRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyStateView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ActivityUserJourneysBinding((ConstraintLayout) rootView, belbeRexRecyclerView, emptyLayout, errorView, toolbar);
    }
    // Turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
