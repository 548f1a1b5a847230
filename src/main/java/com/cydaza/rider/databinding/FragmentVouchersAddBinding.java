/*
 * Holds typed references to the fragment_vouchers_add layout: a BrandButton, a FormEditTextField
 * and a help view inside a FrameLayout root. Inflation through either overload ends in bind, which
 * checks the three children in order and throws with the first missing one's resource name. The
 * resulting holder's fields never change after construction.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class FragmentVouchersAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandButton addCodeButton;

  @NonNull
  public final FormEditTextField codeInput;

  /**
   * Declared as a plain View, so only View behavior such as click handling is available without a
   * cast.
   */
  @NonNull
  public final View helpWithVoucherButton;

  private FragmentVouchersAddBinding(@NonNull FrameLayout rootView, @NonNull BrandButton addCodeButton, @NonNull FormEditTextField codeInput, @NonNull View helpWithVoucherButton) {
    this.rootView = rootView;
    this.addCodeButton = addCodeButton;
    this.codeInput = codeInput;
    this.helpWithVoucherButton = helpWithVoucherButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVouchersAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVouchersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView rather than passed to the inflater,
    // so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_vouchers_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVouchersAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addCodeButton;
      BrandButton addCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addCodeButton == null) {
        break missingId;
      }

      id = R.id.codeInput;
      // When addCodeButton exists but this field does not, id remains R.id.codeInput after the
      // break and the message reports it; helpWithVoucherButton is not searched.
      FormEditTextField codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.helpWithVoucherButton;
      View helpWithVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (helpWithVoucherButton == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type fails this cast with ClassCastException.
      return new FragmentVouchersAddBinding((FrameLayout) rootView, addCodeButton, codeInput, helpWithVoucherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
