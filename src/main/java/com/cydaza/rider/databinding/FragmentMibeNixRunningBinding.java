/*
 * Wraps the fragment_mibe_nix_running layout: a FrameLayout root with fourteen named views. These
 * include two ComposeView hosts, two BrandButton views, an ImageView, a nested FrameLayout, a
 * LinearLayout, five text views and two views read as plain View. Both inflate overloads end in
 * bind, which finds the fourteen views in a fixed order and builds the binding only when every
 * lookup succeeds. Code holding an instance can therefore use any field without null checks.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentMibeNixRunningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView adComposeView;

  @NonNull
  public final TextView assetDescription;

  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final TextView assetName;

  /**
   * Has the same type as the root but is a separate view found by its own id; getRoot never
   * returns it.
   */
  @NonNull
  public final FrameLayout dataContainer;

  @NonNull
  public final BrandButton finishButton;

  @NonNull
  public final ComposeView headContainer;

  @NonNull
  public final LinearLayout hintList;

  @NonNull
  public final TextView outOfAreaDescription;

  @NonNull
  public final View outOfAreaLine;

  @NonNull
  public final BrandButton pauseButton;

  /**
   * A descendant found by id and distinct from rootView, which is what getRoot returns. It is
   * typed as plain View, so any view class with this id matches.
   */
  @NonNull
  public final View runningRootView;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeValue;

  /**
   * Takes the root and the fourteen views in the same order bind finds them, storing each
   * unchanged.
   */
  private FragmentMibeNixRunningBinding(@NonNull FrameLayout rootView, @NonNull ComposeView adComposeView, @NonNull TextView assetDescription, @NonNull ImageView assetImage, @NonNull TextView assetName, @NonNull FrameLayout dataContainer, @NonNull BrandButton finishButton, @NonNull ComposeView headContainer, @NonNull LinearLayout hintList, @NonNull TextView outOfAreaDescription, @NonNull View outOfAreaLine, @NonNull BrandButton pauseButton, @NonNull View runningRootView, @NonNull TextView timeTitle, @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.assetDescription = assetDescription;
    this.assetImage = assetImage;
    this.assetName = assetName;
    this.dataContainer = dataContainer;
    this.finishButton = finishButton;
    this.headContainer = headContainer;
    this.hintList = hintList;
    this.outOfAreaDescription = outOfAreaDescription;
    this.outOfAreaLine = outOfAreaLine;
    this.pauseButton = pauseButton;
    this.runningRootView = runningRootView;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMibeNixRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the inflated root unattached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeNixRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root joins parent only through addView,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_mibe_nix_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeNixRunningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findChildViewById searches only below rootView, so an id on the root itself is not found.
    // Lookups run in field order: if hintList and timeValue are both absent, the break happens at
    // hintList, and outOfAreaDescription onward is not searched.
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

      id = R.id.dataContainer;
      FrameLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.finishButton;
      BrandButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.headContainer;
      ComposeView headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.hintList;
      LinearLayout hintList = ViewBindings.findChildViewById(rootView, id);
      if (hintList == null) {
        break missingId;
      }

      id = R.id.outOfAreaDescription;
      TextView outOfAreaDescription = ViewBindings.findChildViewById(rootView, id);
      if (outOfAreaDescription == null) {
        break missingId;
      }

      id = R.id.outOfAreaLine;
      View outOfAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (outOfAreaLine == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      BrandButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.runningRootView;
      View runningRootView = ViewBindings.findChildViewById(rootView, id);
      if (runningRootView == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // Runs only after all fourteen checks pass; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentMibeNixRunningBinding((FrameLayout) rootView, adComposeView, assetDescription, assetImage, assetName, dataContainer, finishButton, headContainer, hintList, outOfAreaDescription, outOfAreaLine, pauseButton, runningRootView, timeTitle, timeValue);
    }
    // Converts the failing id to its resource name for the message, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
