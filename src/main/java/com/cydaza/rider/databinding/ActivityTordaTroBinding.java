/*
 * Wraps the FrameLayout root of R.layout.activity_torda_tro as a ViewBinding; the layout exposes
 * no child views, so bind only casts the root and never reports a missing view.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaza.rider.R;

public final class ActivityTordaTroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTordaTroBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTordaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTordaTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment depends on attachToParent, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_torda_tro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTordaTroBinding bind(@NonNull View rootView) {
    // No lookups take place, so this cannot fail on a missing child; a root that is not a
    // FrameLayout fails with ClassCastException.
    return new ActivityTordaTroBinding((FrameLayout) rootView);
  }
}
