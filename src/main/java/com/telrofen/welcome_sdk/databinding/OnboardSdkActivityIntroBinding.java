/*
 * Inflates the intro layout and binds its root ConstraintLayout to four required children,
 * exposing the continue button and the checks list through public fields. The static inflate
 * factory is the only way to build an instance. It looks up each child in a fixed order and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.DataProtectedView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  private DataProtectedView dataProtectedView;

  @NonNull
  public final RecyclerView introChecksList;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private so that instances come only from inflate, after every child has been checked for null;
   * btnContinue is stored as continueButton and rvIntroModulesItems as introChecksList.
   */
  private OnboardSdkActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull DataProtectedView dataProtectedView,
      @NonNull RecyclerView rvIntroModulesItems, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.continueButton = btnContinue;
    this.dataProtectedView = dataProtectedView;
    this.introChecksList = rvIntroModulesItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the tree detached, so the caller must attach
    // getRoot itself, for example through setContentView.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_intro, null, false);
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id holding the ID
    // that was missing.
    resourceMissing: {
      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(view, id);
      if (btnContinue == null) {
        break resourceMissing;
      }

      id = R.ViewIds.dataProtectedView;
      DataProtectedView dataProtectedView = ViewBindings.findChildViewById(view, id);
      if (dataProtectedView == null) {
        break resourceMissing;
      }

      id = R.ViewIds.rvIntroModulesItems;
      RecyclerView rvIntroModulesItems = ViewBindings.findChildViewById(view, id);
      if (rvIntroModulesItems == null) {
        break resourceMissing;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break resourceMissing;
      }

      return new OnboardSdkActivityIntroBinding((ConstraintLayout) view, btnContinue, dataProtectedView, rvIntroModulesItems, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message; a layout
    // lacking only tvTitle passes three lookups and reports the tvTitle entry.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
