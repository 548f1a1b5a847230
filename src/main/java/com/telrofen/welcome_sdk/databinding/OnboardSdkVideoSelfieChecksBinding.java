/*
 * Inflates the video selfie checks screen and binds a start button, its container, an image, a
 * RecyclerView for the check list, and a title and description. inflate builds the tree without a
 * parent, looks up the six children in a fixed order, and throws a NullPointerException naming the
 * first missing id. Only the button and the RecyclerView are public, under field names that differ
 * from their ids.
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
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkVideoSelfieChecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the btnStartVideoSelfie view, so search for that id rather than the field name
   * when editing the layout.
   */
  @NonNull
  public final IncodeButton actionView;

  @NonNull
  private ConstraintLayout buttonContainer;

  @NonNull
  private IncodeImageView ivVsChecks;

  /**
   * Filled from the rvVsChecks view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private IncodeTextView tvVsCheckDescription;

  @NonNull
  private IncodeTextView tvVsChecksTitle;

  private OnboardSdkVideoSelfieChecksBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnStartVideoSelfie, @NonNull ConstraintLayout buttonContainer,
      @NonNull IncodeImageView ivVsChecks, @NonNull RecyclerView rvVsChecks,
      @NonNull IncodeTextView tvVsCheckDescription, @NonNull IncodeTextView tvVsChecksTitle) {
    this.rootView = rootView;
    this.actionView = btnStartVideoSelfie;
    this.buttonContainer = buttonContainer;
    this.ivVsChecks = ivVsChecks;
    this.recyclerView = rvVsChecks;
    this.tvVsCheckDescription = tvVsCheckDescription;
    this.tvVsChecksTitle = tvVsChecksTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkVideoSelfieChecksBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the tree detached, so the caller that attaches getRoot() supplies its
    // layout parameters.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // Checks run top to bottom, and only the first absent view is named, e.g. a missing ivVsChecks
    // is reported even if tvVsChecksTitle is also absent.
    missingId: {
      id = R.ViewIds.btnStartVideoSelfie;
      IncodeButton btnStartVideoSelfie = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVideoSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ivVsChecks;
      IncodeImageView ivVsChecks = ViewBindings.findChildViewById(rootView, id);
      if (ivVsChecks == null) {
        break missingId;
      }

      id = R.ViewIds.rvVsChecks;
      RecyclerView rvVsChecks = ViewBindings.findChildViewById(rootView, id);
      if (rvVsChecks == null) {
        break missingId;
      }

      id = R.ViewIds.tvVsCheckDescription;
      IncodeTextView tvVsCheckDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVsCheckDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tvVsChecksTitle;
      IncodeTextView tvVsChecksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVsChecksTitle == null) {
        break missingId;
      }

      // The cast runs only after all six children are found; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new OnboardSdkVideoSelfieChecksBinding((ConstraintLayout) rootView, btnStartVideoSelfie,
          buttonContainer, ivVsChecks, rvVsChecks, tvVsCheckDescription, tvVsChecksTitle);
    }
    // Reached only through a break; id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
