/*
 * Binds the fragment_user_help_state layout, whose FrameLayout root contains a ComposeView for
 * errors, a ProgressBar and a WebView. Both inflate overloads hand the new tree to bind, which
 * requires all three children before constructing the holder. This class only stores the
 * references; which view is shown at a given time is left to callers.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentUserHelpStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final WebView webView;

  private FragmentUserHelpStateBinding(@NonNull FrameLayout rootView, @NonNull ComposeView errorView, @NonNull ProgressBar progressView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHelpStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHelpStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching, if requested, is a separate addView on a
    // parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_help_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHelpStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressView;
      // If errorView was found but this ProgressBar is absent, id is R.id.progressView at the
      // break and the WebView lookup never runs.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a type check, so a different root type throws
      // ClassCastException.
      return new FragmentUserHelpStateBinding((FrameLayout) rootView, errorView, progressView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
