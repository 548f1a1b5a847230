/*
 * Wraps a FrameLayout the caller has already built as a ViewBinding. There is no inflate method
 * and no child fields; the public constructor simply stores the given root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkActivityTransitionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  public OnboardSdkActivityTransitionBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
