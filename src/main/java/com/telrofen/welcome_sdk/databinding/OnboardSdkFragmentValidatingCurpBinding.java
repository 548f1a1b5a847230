/*
 * Binds the two views of the onboard_sdk_fragment_validating_curp layout, an ImageView and an
 * IncodeTextView, to public fields. inflate builds the layout detached from parent, looks both up
 * by ID and throws if either is absent. getRoot and getRootLayout return the same root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentValidatingCurpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IncodeTextView titleText;

  private OnboardSdkFragmentValidatingCurpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkFragmentValidatingCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the root comes back unattached and adding it to a container is
    // left to the caller.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_curp, parent, false);
    int id;
    // id is set before each lookup so that a break leaves the failing ID in it; ivIcon is checked
    // first, so if both are absent the message names ivIcon.
    missingId: {
      id = R.ViewIds.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new OnboardSdkFragmentValidatingCurpBinding((ConstraintLayout) root, icon, titleText);
    }
    // getResourceName converts the numeric ID into its resource name so the NullPointerException
    // identifies the missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
