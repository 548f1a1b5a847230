/*
 * Exposes a single IncodeTextView as the root through the ViewBinding contract; getRoot returns
 * the rootView field, and no child views are bound.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkSpinnerViewBinding implements ViewBinding {
  @NonNull
  private IncodeTextView rootView;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
