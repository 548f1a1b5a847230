/*
 * Holds the three child views of a layout with a FrameLayout root: a WebView, an InFlightView and
 * a ProgressBar. bind finds them by id in that order and builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class PaymentGatewayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView gatewayWebView;

  @NonNull
  public final InFlightView inFlightView;

  @NonNull
  public final ProgressBar progressView;

  public PaymentGatewayBinding(@NonNull FrameLayout rootView, @NonNull WebView gatewayWebView,
      @NonNull InFlightView inFlightView, @NonNull ProgressBar progressView) {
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

  /**
   * The view tree must already be inflated by the caller. The passed view has to be a FrameLayout,
   * or the cast at construction throws ClassCastException even after all three lookups have
   * succeeded.
   */
  @NonNull
  public static PaymentGatewayBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // The id is recorded before each search so that a break leaves the missing one for the message
    // below.
    missingId: {
      id = R.id.gatewayWebView;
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

      return new PaymentGatewayBinding((FrameLayout) rootView, gatewayWebView, inFlightView,
          progressView);
    }
    // Only reached when a lookup returned null; getResourceName turns that numeric id into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
