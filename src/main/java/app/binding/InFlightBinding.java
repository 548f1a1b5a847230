/*
 * Binds an inflated FrameLayout root with one required InFlightView child; bind throws a
 * NullPointerException naming the id when that child is not found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class InFlightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final InFlightView inFlightView;

  public InFlightBinding(@NonNull FrameLayout rootView, @NonNull InFlightView inFlightView) {
    this.rootView = rootView;
    this.inFlightView = inFlightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InFlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inFlightView;
      InFlightView inFlightView = ViewBindings.findChildViewById(rootView, id);
      if (inFlightView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child is found, so a missing child is reported
      // before a wrong root type.
      return new InFlightBinding((FrameLayout) rootView, inFlightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
