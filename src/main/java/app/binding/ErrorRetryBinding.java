/*
 * Binds an error row whose LinearLayout root also serves as the container; the binding requires a
 * single errorRetry text child and throws with that id's resource name when it is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class ErrorRetryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView errorRetry;

  public ErrorRetryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView errorRetry) {
    this.rootView = rootView;
    this.container = container;
    this.errorRetry = errorRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRetryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException, not
      // with the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.errorRetry;
      TextView errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      // rootView and container end up as the same object.
      return new ErrorRetryBinding((LinearLayout) rootView, container, errorRetry);
    }
    // Reached only when errorRetry was not found, so id equals R.id.errorRetry here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
