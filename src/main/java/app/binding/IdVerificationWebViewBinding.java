/*
 * Wraps a RelativeLayout root that holds a WebView and a toolbar. Both inflate overloads create
 * the layout, optionally add it to a parent, and hand the new root to bind. bind finds the two
 * children by id or throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class IdVerificationWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final PlainToolbar webViewToolbar;

  public IdVerificationWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webView, @NonNull PlainToolbar webViewToolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdVerificationWebViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(view, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewToolbar;
      PlainToolbar webViewToolbar = ViewBindings.findChildViewById(view, id);
      if (webViewToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout, and
      // it happens only after both children were found.
      return new IdVerificationWebViewBinding((RelativeLayout) view, webView, webViewToolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IdVerificationWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the new root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdVerificationWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are made for it; attaching is done by hand
    // below, so the new root, not parent, is what bind searches.
    View root = inflater.inflate(R.layout.activity_id_verification_webview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
