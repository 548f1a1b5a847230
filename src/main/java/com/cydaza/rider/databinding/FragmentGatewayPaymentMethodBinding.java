/*
 * Wraps the fragment_gateway_payment_method layout, whose FrameLayout root holds a WebView, an
 * InFlightView and a ProgressBar, each exposed as a public final field. Both inflate overloads end
 * in bind, which resolves the three views in a fixed order and is the only caller of the private
 * constructor.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class FragmentGatewayPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView gatewayWebView;

  @NonNull
  public final InFlightView inFlightView;

  @NonNull
  public final ProgressBar progressView;

  private FragmentGatewayPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull WebView gatewayWebView, @NonNull InFlightView inFlightView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.gatewayWebView = gatewayWebView;
    this.inFlightView = inFlightView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without LayoutParams from any container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewayPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gateway_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewayPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.gatewayWebView;
      // findChildViewById searches the views below rootView, and the result is cast to the
      // declared type at this assignment. A view with this id but another class therefore throws
      // ClassCastException instead of reaching the null check.
      WebView gatewayWebView = ViewBindings.findChildViewById(rootView, id);
      if (gatewayWebView == null) {
        break missingId;
      }

      id = R.id.inFlightView;
      InFlightView inFlightView = ViewBindings.findChildViewById(rootView, id);
      if (inFlightView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root cast is reached only when all three views were found. A layout whose root is not
      // a FrameLayout fails here with ClassCastException.
      return new FragmentGatewayPaymentMethodBinding((FrameLayout) rootView, gatewayWebView, inFlightView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
