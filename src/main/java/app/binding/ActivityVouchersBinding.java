/*
 * Holds typed references to the views of the vouchers activity layout, so callers reach each view
 * through a field instead of a lookup by id. inflate builds the view tree from
 * R.layout.activity_vouchers and passes it to bind. bind looks up each required child by id in a
 * fixed order and either builds the holder or throws for the first child it cannot find. Every
 * field is final and set once in the constructor, and getRoot returns the same ConstraintLayout
 * that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;

public final class ActivityVouchersBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the same view for both this field and layout, so the two
   * always refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton addButton;

  /**
   * Looked up under R.id.bottomActionsTopBarrier, not an id that matches the field name.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Looked up under R.id.collapsingLayoutGuideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout container;

  /**
   * Looked up under R.id.discountNotAppliedButton.
   */
  @NonNull
  public final BrandButton discountButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ComposeView emptyView;

  @NonNull
  public final ComposeView errorView;

  /**
   * Not a child lookup: this is rootView cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CollapsingLayout toolbarView;

  public ActivityVouchersBinding(@NonNull ConstraintLayout rootView, @NonNull BrandButton addButton,
      @NonNull Barrier bottomBarrier, @NonNull Guideline guideline,
      @NonNull FrameLayout container, @NonNull BrandButton discountButton,
      @NonNull View dividerView, @NonNull ComposeView emptyView, @NonNull ComposeView errorView,
      @NonNull ConstraintLayout layout, @NonNull CollapsingLayout toolbarView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomBarrier = bottomBarrier;
    this.guideline = guideline;
    this.container = container;
    this.discountButton = discountButton;
    this.dividerView = dividerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.layout = layout;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, and never attaches.
   */
  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so a non-null parent is used only for layout params; any
    // attaching is done by addView below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVouchersBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Each step sets id before its lookup, so on a break id names the failing child. For example,
    // if errorView is absent, the eight lookups before it succeed, id holds R.id.errorView,
    // construction is skipped, and the exception names that id.
    missingId: {
      id = R.id.addButton;
      BrandButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottomActionsTopBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.collapsingLayoutGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discountNotAppliedButton;
      BrandButton discountButton = ViewBindings.findChildViewById(rootView, id);
      if (discountButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ComposeView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No lookup and no change to id here. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.toolbarView;
      CollapsingLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. rootView is cast again for the root
      // field.
      return new ActivityVouchersBinding((ConstraintLayout) rootView, addButton, bottomBarrier,
          guideline, container, discountButton, dividerView, emptyView, errorView, layout,
          toolbarView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
