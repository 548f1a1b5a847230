/*
 * Holds the views of a user journeys screen: an empty-state view, a Compose error view, a
 * collapsing toolbar, a recycler list, and the ConstraintLayout root. The one-argument inflate
 * calls the three-argument form with no parent. That form inflates without attaching, may add the
 * root to parent, and hands the root to bind. bind resolves each id in order and either returns a
 * filled binding or throws for the first id it could not find. rootView and rootContainer end up
 * as the same ConstraintLayout object.
 */
package app.binding;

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

public final class BelbeRexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CollapsingLayout toolbar;

  @NonNull
  public final RecyclerView journeysList;

  public BelbeRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull ComposeView errorView,
      @NonNull ConstraintLayout rootContainer, @NonNull CollapsingLayout toolbar,
      @NonNull RecyclerView journeysList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.errorView = errorView;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
    this.journeysList = journeysList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelbeRexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelbeRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params fit it. Attaching is done separately
    // below, so the inflated root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_user_journeys, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelbeRexBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // Lookups run in this order. If both emptyLayout and errorView are missing, only emptyLayout
      // is named in the exception.
      id = R.id.emptyLayout;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Taken by cast, not lookup. A root that is not a ConstraintLayout throws ClassCastException
      // before toolbarView and belbeRexRecyclerView are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.toolbarView;
      CollapsingLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.belbeRexRecyclerView;
      RecyclerView journeysList = ViewBindings.findChildViewById(rootView, id);
      if (journeysList == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as rootContainer.
      return new BelbeRexBinding((ConstraintLayout) rootView, emptyState, errorView,
          rootContainer, toolbar, journeysList);
    }
    // This line is reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
