/*
 * Wraps the fragment_lanne_vik_welcome layout: a FrameLayout root with two BrandButton views, a
 * subtitle text view and a CollapsingLayout. Callers inflate through either overload, or call bind
 * on a tree they already have. bind resolves the four views in order and throws a
 * NullPointerException naming the first missing one rather than return a partial binding.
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
import com.cydaza.rider.presentation.customviews.CollapsingLayout;

public final class FragmentLanneVikWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandButton buttonAddPaymentMethod;

  @NonNull
  public final BrandButton startVerificationButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CollapsingLayout toolbarView;

  private FragmentLanneVikWelcomeBinding(@NonNull FrameLayout rootView, @NonNull BrandButton buttonAddPaymentMethod, @NonNull BrandButton startVerificationButton, @NonNull TextView subtitle, @NonNull CollapsingLayout toolbarView) {
    this.rootView = rootView;
    this.buttonAddPaymentMethod = buttonAddPaymentMethod;
    this.startVerificationButton = startVerificationButton;
    this.subtitle = subtitle;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout root with its concrete FrameLayout type, narrowing the View return type
    // of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentLanneVikWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanneVikWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root out of the parent until addView below. Calling bind after
    // addView still works, because bind only searches beneath the root.
    View root = inflater.inflate(R.layout.fragment_lanne_vik_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanneVikWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttonAddPaymentMethod;
      BrandButton buttonAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPaymentMethod == null) {
        break missingId;
      }

      id = R.id.startVerificationButton;
      BrandButton startVerificationButton = ViewBindings.findChildViewById(rootView, id);
      if (startVerificationButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // Last lookup: reaching this check means the three views before it were already found, so a
      // null here reports toolbarView.
      CollapsingLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast needs the inflated layout root to be a FrameLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentLanneVikWelcomeBinding((FrameLayout) rootView, buttonAddPaymentMethod, startVerificationButton, subtitle, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
