/*
 * Wraps the fragment_lanne_vik_failed layout: a FrameLayout root with two BrandButton views, a
 * subtitle text view and a fourth view read as a plain View. inflate produces the tree and defers
 * to bind, which resolves all four in a fixed order. The binding is constructed through the
 * private constructor only when none is missing.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentLanneVikFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandButton buttonAddPaymentMethod;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final BrandButton tryAgainButton;

  /**
   * Declared as View rather than BrandButton, so the layout may use any view class for this id
   * without breaking the lookup.
   */
  @NonNull
  public final View tryLaterButton;

  /**
   * Private, so bind is the only caller, after it has null-checked each argument; the public
   * fields can therefore be read without null checks.
   */
  private FragmentLanneVikFailedBinding(@NonNull FrameLayout rootView, @NonNull BrandButton buttonAddPaymentMethod, @NonNull TextView subtitle, @NonNull BrandButton tryAgainButton, @NonNull View tryLaterButton) {
    this.rootView = rootView;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.subtitle = subtitle;
    this.tryAgainButton = tryAgainButton;
    this.tryLaterButton = tryLaterButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanneVikFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanneVikFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lanne_vik_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanneVikFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttonAddPaymentMethod;
      BrandButton buttonAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      BrandButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.tryLaterButton;
      View tryLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (tryLaterButton == null) {
        break missingId;
      }

      return new FragmentLanneVikFailedBinding((FrameLayout) rootView, buttonAddPaymentMethod, subtitle, tryAgainButton, tryLaterButton);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
