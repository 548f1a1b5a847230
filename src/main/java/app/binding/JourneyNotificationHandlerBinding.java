/*
 * Holds only the FrameLayout root of the activity_journey_notification_handler layout and looks up
 * no child views; the one-argument inflate delegates to the three-argument form with no parent and
 * no attaching, and bind checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaza.rider.R;

public final class JourneyNotificationHandlerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public JourneyNotificationHandlerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyNotificationHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyNotificationHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_journey_notification_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyNotificationHandlerBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root; casting null
    // succeeds, so without it the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JourneyNotificationHandlerBinding((FrameLayout) rootView);
  }
}
