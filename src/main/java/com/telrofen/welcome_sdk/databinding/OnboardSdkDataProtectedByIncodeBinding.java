/*
 * Exposes a root View as a plain View through getRoot; the root field is the binding's only state.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkDataProtectedByIncodeBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
