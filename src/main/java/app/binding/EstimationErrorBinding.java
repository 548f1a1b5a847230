/*
 * Binds a LinearLayout root to the ComposeView it contains, and exposes the root twice, as
 * rootView and as container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class EstimationErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView estimationErrorView;

  @NonNull
  public final LinearLayout container;

  public EstimationErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView estimationErrorView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.estimationErrorView = estimationErrorView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimationErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.estimationErrorComposedView;
      // findChildViewById searches only the root's descendants, so a ComposeView that is the root
      // itself would not satisfy this lookup.
      ComposeView estimationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (estimationErrorView == null) {
        break missingId;
      }

      // This cast and the one below throw ClassCastException if the root is not a LinearLayout;
      // the container has no ID check, so the missing-ID message never applies to it.
      LinearLayout container = (LinearLayout) rootView;

      return new EstimationErrorBinding((LinearLayout) rootView, estimationErrorView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
