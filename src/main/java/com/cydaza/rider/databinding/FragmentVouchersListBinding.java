/*
 * Wraps the fragment_vouchers_list layout: a FrameLayout root holding a ComposeView for loading, a
 * NestedScrollView container and a second ComposeView for the list content. bind resolves the
 * three views by id in that order and builds the holder only when all are present. Both inflate
 * overloads create the tree and delegate to bind, so the same missing-view check covers every
 * path.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentVouchersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView loadingView;

  @NonNull
  public final NestedScrollView voucherListComposeContainer;

  /**
   * Found by searching from rootView rather than from voucherListComposeContainer, so the lookup
   * does not depend on where this view sits beneath the root.
   */
  @NonNull
  public final ComposeView voucherListComposeContent;

  private FragmentVouchersListBinding(@NonNull FrameLayout rootView, @NonNull ComposeView loadingView, @NonNull NestedScrollView voucherListComposeContainer, @NonNull ComposeView voucherListComposeContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.voucherListComposeContainer = voucherListComposeContainer;
    this.voucherListComposeContent = voucherListComposeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVouchersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself; adding it to parent, which
    // must then be non-null, is a separate step.
    View root = inflater.inflate(R.layout.fragment_vouchers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVouchersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loadingView;
      ComposeView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.voucherListComposeContainer;
      NestedScrollView voucherListComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherListComposeContainer == null) {
        break missingId;
      }

      id = R.id.voucherListComposeContent;
      // With loadingView and the container both found, a null here leaves id at
      // R.id.voucherListComposeContent and the exception names it.
      ComposeView voucherListComposeContent = ViewBindings.findChildViewById(rootView, id);
      if (voucherListComposeContent == null) {
        break missingId;
      }

      return new FragmentVouchersListBinding((FrameLayout) rootView, loadingView, voucherListComposeContainer, voucherListComposeContent);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
