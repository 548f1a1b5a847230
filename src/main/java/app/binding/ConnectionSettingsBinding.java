/*
 * Wraps an inflated connection settings layout, holding typed references to its host, name, OAuth,
 * socket, URL and user agent form fields, plus a scroll view and a progress bar. The static bind
 * method builds one: it looks up each child by id under a given root and, once all are found,
 * calls the constructor with every reference. The root is stored twice, as rootView for getRoot
 * and as rootLayout, so both fields point to the same ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class ConnectionSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormEditTextField hostEditText;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final FormEditTextField nameEditText;

  @NonNull
  public final FormEditTextField oauthEditText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FormEditTextField socketEditText;

  @NonNull
  public final FormEditTextField urlEditText;

  @NonNull
  public final FormEditTextField userAgentEditText;

  /**
   * Stores the references as given, without checking them. The NonNull annotations are only hints
   * to tooling, so bind is what makes sure each argument is present.
   */
  public ConnectionSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormEditTextField hostEditText, @NonNull NestedScrollView mainScroll,
      @NonNull FormEditTextField nameEditText, @NonNull FormEditTextField oauthEditText,
      @NonNull ProgressBar progressView, @NonNull ConstraintLayout rootLayout,
      @NonNull FormEditTextField socketEditText, @NonNull FormEditTextField urlEditText,
      @NonNull FormEditTextField userAgentEditText) {
    this.rootView = rootView;
    this.hostEditText = hostEditText;
    this.mainScroll = mainScroll;
    this.nameEditText = nameEditText;
    this.oauthEditText = oauthEditText;
    this.progressView = progressView;
    this.rootLayout = rootLayout;
    this.socketEditText = socketEditText;
    this.urlEditText = urlEditText;
    this.userAgentEditText = userAgentEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Leaves the block with id set to the first required view that is missing.
    missingId: {
      id = R.id.hostEditText;
      FormEditTextField hostEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostEditText == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      FormEditTextField nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.oauthEditText;
      FormEditTextField oauthEditText = ViewBindings.findChildViewById(rootView, id);
      if (oauthEditText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout. This cast throws ClassCastException if the root is
      // not a ConstraintLayout, but only after the five lookups above succeed, so a missing
      // earlier view is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.socketEditText;
      FormEditTextField socketEditText = ViewBindings.findChildViewById(rootView, id);
      if (socketEditText == null) {
        break missingId;
      }

      id = R.id.urlEditText;
      FormEditTextField urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }

      id = R.id.userAgentEditText;
      FormEditTextField userAgentEditText = ViewBindings.findChildViewById(rootView, id);
      if (userAgentEditText == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters.
      return new ConnectionSettingsBinding(rootLayout, hostEditText, mainScroll,
          nameEditText, oauthEditText, progressView, rootLayout, socketEditText, urlEditText,
          userAgentEditText);
    }
    // Turns the numeric id into its full resource name, such as package:id/urlEditText when the
    // URL field is absent, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
