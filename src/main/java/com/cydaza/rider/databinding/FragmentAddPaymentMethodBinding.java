/*
 * Binds the single InFlightView of R.layout.fragment_add_payment_method to a typed field alongside
 * the private FrameLayout root. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException with the id name if that view is absent.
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
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class FragmentAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; it is found by R.id.inFlightView and cast to InFlightView during bind.
   */
  @NonNull
  public final InFlightView inFlightView;

  private FragmentAddPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull InFlightView inFlightView) {
    this.rootView = rootView;
    this.inFlightView = inFlightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break here always leaves id at R.id.inFlightView.
    missingId: {
      id = R.id.inFlightView;
      InFlightView inFlightView = ViewBindings.findChildViewById(rootView, id);
      if (inFlightView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type.
      return new FragmentAddPaymentMethodBinding((FrameLayout) rootView, inFlightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
