/*
 * Binds a layout inflated straight into a caller's parent view, exposing two BrandButtons, an
 * icon, a progress bar and three text views. inflate adds the layout's views to parent and binds
 * parent itself, so the root is that parent rather than a view from the layout. bind checks each
 * child by id in field order and throws on the first one missing. Once built, the binding only
 * holds the references; it sets no text, visibility or listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class InflightIdleBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever was passed to bind, which is the caller's parent when
   * created through inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final BrandButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final BrandButton secondaryActionButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleActionButton;

  @NonNull
  public final TextView title;

  public InflightIdleBinding(@NonNull View rootView, @NonNull BrandButton actionButton,
      @NonNull AppCompatImageView icon, @NonNull ProgressBar progressView,
      @NonNull BrandButton secondaryActionButton, @NonNull TextView subtitle,
      @NonNull TextView subtitleActionButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.progressView = progressView;
    this.secondaryActionButton = secondaryActionButton;
    this.subtitle = subtitle;
    this.subtitleActionButton = subtitleActionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InflightIdleBinding bind(@NonNull View view) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first missing
    // view and skips every later lookup.
    missingId: {
      id = R.id.actionButton;
      // The result is cast to the declared type on assignment, so a view of another class with
      // this id throws ClassCastException instead of breaking out.
      BrandButton actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      // This id and the title id are read from com.alvotia.R, not the app's R. The view in the
      // layout must carry an id equal to that constant, or bind fails and names it.
      id = com.alvotia.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(view, id);
      if (progressView == null) {
        break missingId;
      }

      // Both buttons are required; a layout that leaves out either one fails bind, even if the
      // screen would never show it.
      id = R.id.secondaryActionButton;
      BrandButton secondaryActionButton = ViewBindings.findChildViewById(view, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleActionButton;
      TextView subtitleActionButton = ViewBindings.findChildViewById(view, id);
      if (subtitleActionButton == null) {
        break missingId;
      }

      // Like icon, title is matched against an id from com.alvotia.R.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // No cast is made here; view is used as the root whatever its class, though a view that is
      // not a ViewGroup would already have failed the first lookup.
      return new InflightIdleBinding(view, actionButton, icon, progressView, secondaryActionButton,
          subtitle, subtitleActionButton, title);
    }
    // For example, if the progress bar is absent, id still holds R.id.progressView, and the
    // message ends with its name in the package:id/progressView form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InflightIdleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite @NonNull, so a Java caller passing null fails with a
    // NullPointerException naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, which is why
    // bind receives parent rather than the inflate result.
    inflater.inflate(R.layout.view_inflight_idle, parent);
    return bind(parent);
  }
}
