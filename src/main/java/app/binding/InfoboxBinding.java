/*
 * Holds typed references to a LinearLayout root and its title and subtitle TextViews, so callers
 * skip repeated lookups. inflate builds the view tree and hands it to bind. bind finds each
 * required child and returns a filled binding, or throws naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class InfoboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container is the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public InfoboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.state_infobox_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoboxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new InfoboxBinding((LinearLayout) rootView, container, subtitleTextView, titleTextView);
    }
    // For example, a missing titleTextView leaves id at R.id.titleTextView, so the message ends
    // with its resource name, of the form package:id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
