/*
 * Exposes a LinearLayout root as a plain View through getRoot; the root field is the binding's
 * only state.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardSdkCheckboxListItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootLayout;

  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
