/*
 * Binds the icon and title views of the onboard_sdk_fragment_validating_tax_id layout to the
 * public fields statusIcon and statusText. inflate inflates the layout detached and looks up
 * ivIcon, then tvTitle. It throws with the name of the first one absent, and both root accessors
 * return the same ConstraintLayout.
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

public final class OnboardSdkFragmentValidatingTaxIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final IncodeTextView statusText;

  /**
   * The parameter icon is stored as statusIcon and titleText as statusText, matching what inflate
   * finds under ivIcon and tvTitle.
   */
  private OnboardSdkFragmentValidatingTaxIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.statusIcon = icon;
    this.statusText = titleText;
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
  public static OnboardSdkFragmentValidatingTaxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_validating_tax_id, parent, false);
    int id;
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

      // Reached only with both views found; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new OnboardSdkFragmentValidatingTaxIdBinding((ConstraintLayout) root, icon, titleText);
    }
    // getResourceName converts the ID left in id by the break into a readable name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
