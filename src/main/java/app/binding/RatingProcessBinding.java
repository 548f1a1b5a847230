/*
 * Binds a LinearLayout root containing a ComposeView and a RatingProcessView, and also exposes the
 * root as container; only bind is offered, so the layout is inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.rating.RatingProcessView;

public final class RatingProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RatingProcessView ratingView;

  public RatingProcessBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull LinearLayout container, @NonNull RatingProcessView ratingView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingProcessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.composeView;
      // composeView is looked up first, so if both children are missing the message names
      // composeView.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // container is the root itself. The cast sits between the two lookups, so a non-LinearLayout
      // root with a composeView child throws ClassCastException before ratingView is checked,
      // while a missing composeView is reported even for a root of the wrong type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ratingView;
      RatingProcessView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      return new RatingProcessBinding((LinearLayout) rootView, composeView, container, ratingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
