/*
 * Binds a RelativeLayout root holding a ComposeView, a ProgressBar and a WebView, and exposes the
 * root a second time as container. bind, the only factory, casts the root first, then looks up
 * errorView, progressView and webView, and throws NullPointerException with the first missing id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final WebView webView;

  public WebViewBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ComposeView errorView, @NonNull ProgressBar progressView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.errorView = errorView;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // container is the root itself. Casting it before the lookups means a root that is not a
      // RelativeLayout throws ClassCastException even when children are also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is checked last, so if both it and progressView are absent the message names
      // progressView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding2((RelativeLayout) rootView, container, errorView, progressView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
