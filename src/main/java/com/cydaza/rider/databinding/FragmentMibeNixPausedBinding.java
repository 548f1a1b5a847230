/*
 * Wraps the fragment_mibe_nix_paused layout: a FrameLayout root with ten named views. Among them
 * are two ComposeView hosts, two BrandButton views, an image, a RelativeLayout and four text
 * views. The inflate overloads create the tree and delegate to bind, which resolves the ten views
 * one after another and stops at the first it cannot find. Only bind reaches the private
 * constructor, so an instance always holds ten non-null views.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentMibeNixPausedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found like any other view; the binding stores only the reference and sets no content.
   */
  @NonNull
  public final ComposeView adComposeView;

  @NonNull
  public final TextView assetDescription;

  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final BrandButton finishButton;

  @NonNull
  public final BrandButton resumeButton;

  @NonNull
  public final RelativeLayout stateContainer;

  @NonNull
  public final ComposeView stateHeader;

  @NonNull
  public final TextView timeDescription;

  @NonNull
  public final TextView timeTitle;

  /**
   * Takes the root plus ten views in the order bind looks them up, and stores each reference as
   * given.
   */
  private FragmentMibeNixPausedBinding(@NonNull FrameLayout rootView, @NonNull ComposeView adComposeView, @NonNull TextView assetDescription, @NonNull ImageView assetImage, @NonNull TextView assetName, @NonNull BrandButton finishButton, @NonNull BrandButton resumeButton, @NonNull RelativeLayout stateContainer, @NonNull ComposeView stateHeader, @NonNull TextView timeDescription, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.assetDescription = assetDescription;
    this.assetImage = assetImage;
    this.assetName = assetName;
    this.finishButton = finishButton;
    this.resumeButton = resumeButton;
    this.stateContainer = stateContainer;
    this.stateHeader = stateHeader;
    this.timeDescription = timeDescription;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMibeNixPausedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeNixPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for LayoutParams during inflation. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mibe_nix_paused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeNixPausedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break carries the id that failed. For example, if
    // assetImage is absent, the block ends at its check with id equal to R.id.assetImage, and
    // assetName through timeTitle are never searched for.
    missingId: {
      id = R.id.adComposeView;
      ComposeView adComposeView = ViewBindings.findChildViewById(rootView, id);
      if (adComposeView == null) {
        break missingId;
      }

      id = R.id.assetDescription;
      TextView assetDescription = ViewBindings.findChildViewById(rootView, id);
      if (assetDescription == null) {
        break missingId;
      }

      id = R.id.assetImage;
      ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.finishButton;
      BrandButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.resumeButton;
      BrandButton resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      RelativeLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.stateHeader;
      ComposeView stateHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateHeader == null) {
        break missingId;
      }

      id = R.id.timeDescription;
      TextView timeDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeDescription == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentMibeNixPausedBinding((FrameLayout) rootView, adComposeView, assetDescription, assetImage, assetName, finishButton, resumeButton, stateContainer, stateHeader, timeDescription, timeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the full resource name appended
    // to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
