/*
 * Binds the web screen layout, a WebView, a toolbar and a Compose-backed error view, under a
 * RelativeLayout root. Either inflate form creates the layout and calls bind. bind looks the three
 * children up in order and throws, naming the first missing ID. getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final PlainToolbar webViewToolbar;

  public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull ComposeView errorView,
      @NonNull WebView webView, @NonNull PlainToolbar webViewToolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.webView = webView;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root's own layout_ attributes produce no layout params because
   * there is no parent to build them from, and nothing is attached.
   */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attach off lets the root get layout params, yet returns the root
   * itself, which bind needs; the manual addView then does the attaching.
   */
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Order is errorView, webView, webViewToolbar. With only the toolbar absent, the first two
    // lookups succeed and the message names webViewToolbar.
    missingId: {
      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewToolbar;
      PlainToolbar webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }

      return new WebViewBinding((RelativeLayout) rootView, errorView, webView, webViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
