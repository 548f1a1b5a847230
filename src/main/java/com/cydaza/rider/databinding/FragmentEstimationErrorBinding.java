/*
 * Gives typed access to the estimation-error layout, whose only required child is a ComposeView
 * under a FrameLayout root. inflate builds R.layout.fragment_estimation_error, and bind throws if
 * the ComposeView is absent.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentEstimationErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The single child reference; Compose content for the error state goes into this view.
   */
  @NonNull
  public final ComposeView estimationErrorView;

  private FragmentEstimationErrorBinding(@NonNull FrameLayout rootView, @NonNull ComposeView estimationErrorView) {
    this.rootView = rootView;
    this.estimationErrorView = estimationErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself. Attachment, if asked for, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_estimation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the error path can only ever name estimationErrorView. A root that is not a
   * FrameLayout throws ClassCastException once the lookup succeeds.
   */
  @NonNull
  public static FragmentEstimationErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.estimationErrorView;
      ComposeView estimationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (estimationErrorView == null) {
        break missingId;
      }

      return new FragmentEstimationErrorBinding((FrameLayout) rootView, estimationErrorView);
    }
    // Turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
