/*
 * Binds a layout whose root is a single ComposeView, which hosts Compose UI and is exposed both as
 * rootView and as content. inflate creates the view and passes it to bind. Because there are no
 * child lookups, bind cannot fail on a missing id; it fails only on a null root or a root of
 * another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.cydaza.rider.R;

public final class ReservationJourneyDetailBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView content;

  public ReservationJourneyDetailBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reservation_journey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationJourneyDetailBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView", even though the
    // parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException here; content and rootView end up
    // as the same object.
    ComposeView content = (ComposeView) rootView;

    return new ReservationJourneyDetailBinding((ComposeView) rootView, content);
  }
}
