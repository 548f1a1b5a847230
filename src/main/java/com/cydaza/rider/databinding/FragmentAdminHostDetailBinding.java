/*
 * Binds seven views of R.layout.fragment_admin_host_detail, six LoaderLabeledEditText fields and
 * one ProgressBar, to typed fields. inflate builds the tree and passes it to bind, which finds the
 * children by id in alphabetical order and throws a NullPointerException naming the first one
 * absent. The FrameLayout root is public here, so callers can use it directly as well as through
 * getRoot.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loader.LoaderLabeledEditText;
import com.cydaza.rider.R;

public final class FragmentAdminHostDetailBinding implements ViewBinding {
  /**
   * Public, unlike the private roots of most bindings in this package; it is the same object bind
   * received, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Six fields share the LoaderLabeledEditText type and are told apart only by their ids, so an id
   * swap in the layout would swap their contents without any error.
   */
  @NonNull
  public final LoaderLabeledEditText hostEditText;

  @NonNull
  public final LoaderLabeledEditText nameEditText;

  @NonNull
  public final LoaderLabeledEditText oauthEditText;

  /**
   * The one field that is not a LoaderLabeledEditText; its lookup casts to ProgressBar.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LoaderLabeledEditText socketEditText;

  @NonNull
  public final LoaderLabeledEditText urlEditText;

  @NonNull
  public final LoaderLabeledEditText userAgentEditText;

  private FragmentAdminHostDetailBinding(@NonNull FrameLayout rootView, @NonNull LoaderLabeledEditText hostEditText, @NonNull LoaderLabeledEditText nameEditText, @NonNull LoaderLabeledEditText oauthEditText, @NonNull ProgressBar progressView, @NonNull LoaderLabeledEditText socketEditText, @NonNull LoaderLabeledEditText urlEditText, @NonNull LoaderLabeledEditText userAgentEditText) {
    this.rootView = rootView;
    this.hostEditText = hostEditText;
    this.nameEditText = nameEditText;
    this.oauthEditText = oauthEditText;
    this.progressView = progressView;
    this.socketEditText = socketEditText;
    this.urlEditText = urlEditText;
    this.userAgentEditText = userAgentEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the new root, not the parent, is returned and bound;
    // attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_admin_host_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminHostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so after a break it names the lookup that returned null.
    missingId: {
      id = R.id.hostEditText;
      LoaderLabeledEditText hostEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostEditText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      LoaderLabeledEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.oauthEditText;
      LoaderLabeledEditText oauthEditText = ViewBindings.findChildViewById(rootView, id);
      if (oauthEditText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.socketEditText;
      LoaderLabeledEditText socketEditText = ViewBindings.findChildViewById(rootView, id);
      if (socketEditText == null) {
        break missingId;
      }

      id = R.id.urlEditText;
      LoaderLabeledEditText urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }

      id = R.id.userAgentEditText;
      LoaderLabeledEditText userAgentEditText = ViewBindings.findChildViewById(rootView, id);
      if (userAgentEditText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast to FrameLayout is the last
      // check.
      return new FragmentAdminHostDetailBinding((FrameLayout) rootView, hostEditText, nameEditText, oauthEditText, progressView, socketEditText, urlEditText, userAgentEditText);
    }
    // Example: if progressView is missing, the three edit texts before it are found, the fourth
    // lookup fails, and the message names progressView even if urlEditText is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
