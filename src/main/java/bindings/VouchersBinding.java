/*
 * Gives typed access to the views of the vouchers layout under its FrameLayout root: two
 * BrandButtons (addButton and discountNotAppliedButton), a divider View, an EmptyStateView, an
 * error ComposeView and a CollapsingLayout toolbar. The inflate overloads inflate
 * R.layout.vouchers and pass the root to bind. bind finds each child by ID and throws on the first
 * one missing, so a binding only exists with all six present.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;
import com.cydaza.rider.presentation.customviews.EmptyStateView;

public final class VouchersBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, while the six child views are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandButton addButton;

  @NonNull
  public final BrandButton discountNotAppliedButton;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final CollapsingLayout toolbarView;

  private VouchersBinding(@NonNull FrameLayout rootView, @NonNull BrandButton addButton, @NonNull BrandButton discountNotAppliedButton, @NonNull View divider, @NonNull EmptyStateView emptyView, @NonNull ComposeView errorView, @NonNull CollapsingLayout toolbarView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.discountNotAppliedButton = discountNotAppliedButton;
    this.divider = divider;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attaching happens
    // afterwards through addView, so bind's argument is always the inflated root. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order, and id always holds the ID being searched, so a break
    // leaves it naming the missing child. For example, if discountNotAppliedButton were absent,
    // addButton is found, the second lookup returns null, and the message names
    // discountNotAppliedButton's resource.
    missingId: {
      id = R.id.addButton;
      BrandButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.discountNotAppliedButton;
      BrandButton discountNotAppliedButton = ViewBindings.findChildViewById(rootView, id);
      if (discountNotAppliedButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      CollapsingLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // All six children were found. The root is cast to FrameLayout, so a layout whose root is
      // another view type throws ClassCastException here.
      return new VouchersBinding((FrameLayout) rootView, addButton, discountNotAppliedButton, divider, emptyView, errorView, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
