/*
 * Inflates the selfie result screen and collects its child views into one object, so callers reach
 * each view through a typed field instead of repeated lookups. The static inflate method builds
 * the view tree, looks up each required child by resource id in a fixed order, and passes them all
 * to the private constructor. If any lookup returns null, it stops at that id and throws. The
 * instance only holds references to views inside the inflated tree, and getRoot hands that tree to
 * whatever displays it, such as an activity calling setContentView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivitySelfieResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot and getRootLayout both return this same reference, so
   * callers never hold two different roots.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final IncodeTextView bottomHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage bottomPhoto;

  @NonNull
  public final ImageView bottomResultMark;

  @NonNull
  public final IncodeTextView bottomUnknown;

  @NonNull
  public final ConstraintLayout containerMatchingImages;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references
   * at once, so toggling this one object shows or hides that whole set of views together.
   */
  @NonNull
  public final Group containerUserAlreadyExists;

  /**
   * Guidelines are invisible layout anchors. They are looked up and must exist for inflation to
   * succeed, but they are private with no getter, so callers of the binding cannot reach them.
   */
  @NonNull
  private Guideline guidelineH93;

  @NonNull
  private Guideline guidelineV25;

  @NonNull
  private Guideline guidelineV50;

  @NonNull
  private Guideline guidelineV75;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final IncodeTextView leftHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage leftPhoto;

  @NonNull
  public final IncodeTextView leftUnknown;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final IncodeTextView progressText;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final IncodeTextView rightHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage rightPhoto;

  @NonNull
  public final ImageView rightResultMark;

  @NonNull
  public final IncodeTextView rightUnknown;

  @NonNull
  public final IncodeTextView spoofWarning;

  @NonNull
  public final LinearLayout spoofWarningContainer;

  @NonNull
  public final ImageView submitOnlyState;

  @NonNull
  public final IncodeTextView topHeader;

  @NonNull
  public final ImageView userAlreadyExistsBalloon;

  @NonNull
  private IncodeTextView userAlreadyExistsText;

  /**
   * Private so that instances come only from inflateSelfieResult, which has already confirmed
   * every argument is non-null; the body only stores each reference in its field.
   */
  private OnboardSdkActivitySelfieResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull IncodeTextView bottomHeader,
      @NonNull RoundedCornersFixedWidthSquareImage bottomPhoto,
      @NonNull ImageView bottomResultMark, @NonNull IncodeTextView bottomUnknown,
      @NonNull ConstraintLayout containerMatchingImages,
      @NonNull Group containerUserAlreadyExists, @NonNull Guideline guidelineH93,
      @NonNull Guideline guidelineV25, @NonNull Guideline guidelineV50,
      @NonNull Guideline guidelineV75, @NonNull ImageView ivLogoTop,
      @NonNull LinearLayout leftContainer, @NonNull IncodeTextView leftHeader,
      @NonNull RoundedCornersFixedWidthSquareImage leftPhoto, @NonNull IncodeTextView leftUnknown,
      @NonNull LinearLayout progressBarContainer, @NonNull IncodeTextView progressText,
      @NonNull LinearLayout rightContainer, @NonNull IncodeTextView rightHeader,
      @NonNull RoundedCornersFixedWidthSquareImage rightPhoto, @NonNull ImageView rightResultMark,
      @NonNull IncodeTextView rightUnknown, @NonNull IncodeTextView spoofWarning,
      @NonNull LinearLayout spoofWarningContainer, @NonNull ImageView submitOnlyState,
      @NonNull IncodeTextView topHeader, @NonNull ImageView userAlreadyExistsBalloon,
      @NonNull IncodeTextView userAlreadyExistsText) {
    this.rootLayout = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomHeader = bottomHeader;
    this.bottomPhoto = bottomPhoto;
    this.bottomResultMark = bottomResultMark;
    this.bottomUnknown = bottomUnknown;
    this.containerMatchingImages = containerMatchingImages;
    this.containerUserAlreadyExists = containerUserAlreadyExists;
    this.guidelineH93 = guidelineH93;
    this.guidelineV25 = guidelineV25;
    this.guidelineV50 = guidelineV50;
    this.guidelineV75 = guidelineV75;
    this.ivLogoTop = ivLogoTop;
    this.leftContainer = leftContainer;
    this.leftHeader = leftHeader;
    this.leftPhoto = leftPhoto;
    this.leftUnknown = leftUnknown;
    this.progressBarContainer = progressBarContainer;
    this.progressText = progressText;
    this.rightContainer = rightContainer;
    this.rightHeader = rightHeader;
    this.rightPhoto = rightPhoto;
    this.rightResultMark = rightResultMark;
    this.rightUnknown = rightUnknown;
    this.spoofWarning = spoofWarning;
    this.spoofWarningContainer = spoofWarningContainer;
    this.submitOnlyState = submitOnlyState;
    this.topHeader = topHeader;
    this.userAlreadyExistsBalloon = userAlreadyExistsBalloon;
    this.userAlreadyExistsText = userAlreadyExistsText;
  }

  /**
   * Meets the ViewBinding contract with the plain View type, which is what setContentView or a
   * fragment's onCreateView expects.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRoot but typed as ConstraintLayout, so callers can use
   * constraint-specific methods without a cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Needs an inflater whose context resources contain this layout. Returns a fully populated
   * binding, or throws NullPointerException naming the first absent view.
   */
  @NonNull
  public static OnboardSdkActivitySelfieResultBinding inflateSelfieResult(
      @NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the tree is created detached and the root's
    // own layout_ attributes are not resolved against any parent. The caller must attach getRoot
    // to a window or container itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_selfie_result, null, false);
    // Holds the id of the lookup in progress. When a break leaves the labeled block, it still
    // holds the id that failed, which the code after the block turns into a resource name.
    int viewId;
    // The labeled block gives every failed lookup a single exit: each null check breaks to the
    // shared throw below, and reaching the return means all lookups succeeded. Lookups run in
    // field order, so if both leftPhoto and rightPhoto are absent, the error reports leftPhoto
    // because its check runs first.
    missingId: {
    viewId = R.ViewIds.bottomContainer;
    // findChildViewById searches below rootView rather than matching rootView itself. It returns
    // null instead of throwing when no view has the id, which is why each result is checked.
    LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, viewId);
    if (bottomContainer == null) {
      break missingId;
    }

    viewId = R.ViewIds.bottomHeader;
    IncodeTextView bottomHeader = ViewBindings.findChildViewById(rootView, viewId);
    if (bottomHeader == null) {
      break missingId;
    }

    viewId = R.ViewIds.bottomPhoto;
    // The generic return type is taken from the variable, so a view with this id but another class
    // throws ClassCastException here instead of taking the null branch.
    RoundedCornersFixedWidthSquareImage bottomPhoto = ViewBindings.findChildViewById(rootView, viewId);
    if (bottomPhoto == null) {
      break missingId;
    }

    viewId = R.ViewIds.bottomResultMark;
    ImageView bottomResultMark = ViewBindings.findChildViewById(rootView, viewId);
    if (bottomResultMark == null) {
      break missingId;
    }

    viewId = R.ViewIds.bottomUnknown;
    IncodeTextView bottomUnknown = ViewBindings.findChildViewById(rootView, viewId);
    if (bottomUnknown == null) {
      break missingId;
    }

    viewId = R.ViewIds.containerMatchingImages;
    ConstraintLayout containerMatchingImages = ViewBindings.findChildViewById(rootView, viewId);
    if (containerMatchingImages == null) {
      break missingId;
    }

    viewId = R.ViewIds.containerUserAlreadyExists;
    Group containerUserAlreadyExists = ViewBindings.findChildViewById(rootView, viewId);
    if (containerUserAlreadyExists == null) {
      break missingId;
    }

    viewId = R.ViewIds.guidelineH93;
    Guideline guidelineH93 = ViewBindings.findChildViewById(rootView, viewId);
    if (guidelineH93 == null) {
      break missingId;
    }

    viewId = R.ViewIds.guidelineV25;
    Guideline guidelineV25 = ViewBindings.findChildViewById(rootView, viewId);
    if (guidelineV25 == null) {
      break missingId;
    }

    viewId = R.ViewIds.guidelineV50;
    Guideline guidelineV50 = ViewBindings.findChildViewById(rootView, viewId);
    if (guidelineV50 == null) {
      break missingId;
    }

    viewId = R.ViewIds.guidelineV75;
    Guideline guidelineV75 = ViewBindings.findChildViewById(rootView, viewId);
    if (guidelineV75 == null) {
      break missingId;
    }

    viewId = R.ViewIds.ivLogoTop;
    ImageView ivLogoTop = ViewBindings.findChildViewById(rootView, viewId);
    if (ivLogoTop == null) {
      break missingId;
    }

    viewId = R.ViewIds.leftContainer;
    LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, viewId);
    if (leftContainer == null) {
      break missingId;
    }

    viewId = R.ViewIds.leftHeader;
    IncodeTextView leftHeader = ViewBindings.findChildViewById(rootView, viewId);
    if (leftHeader == null) {
      break missingId;
    }

    viewId = R.ViewIds.leftPhoto;
    RoundedCornersFixedWidthSquareImage leftPhoto = ViewBindings.findChildViewById(rootView, viewId);
    if (leftPhoto == null) {
      break missingId;
    }

    viewId = R.ViewIds.leftUnknown;
    IncodeTextView leftUnknown = ViewBindings.findChildViewById(rootView, viewId);
    if (leftUnknown == null) {
      break missingId;
    }

    viewId = R.ViewIds.progressBarContainer;
    LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, viewId);
    if (progressBarContainer == null) {
      break missingId;
    }

    viewId = R.ViewIds.progressText;
    IncodeTextView progressText = ViewBindings.findChildViewById(rootView, viewId);
    if (progressText == null) {
      break missingId;
    }

    viewId = R.ViewIds.rightContainer;
    LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, viewId);
    if (rightContainer == null) {
      break missingId;
    }

    viewId = R.ViewIds.rightHeader;
    IncodeTextView rightHeader = ViewBindings.findChildViewById(rootView, viewId);
    if (rightHeader == null) {
      break missingId;
    }

    viewId = R.ViewIds.rightPhoto;
    RoundedCornersFixedWidthSquareImage rightPhoto = ViewBindings.findChildViewById(rootView, viewId);
    if (rightPhoto == null) {
      break missingId;
    }

    viewId = R.ViewIds.rightResultMark;
    ImageView rightResultMark = ViewBindings.findChildViewById(rootView, viewId);
    if (rightResultMark == null) {
      break missingId;
    }

    viewId = R.ViewIds.rightUnknown;
    IncodeTextView rightUnknown = ViewBindings.findChildViewById(rootView, viewId);
    if (rightUnknown == null) {
      break missingId;
    }

    viewId = R.ViewIds.spoofWarning;
    IncodeTextView spoofWarning = ViewBindings.findChildViewById(rootView, viewId);
    if (spoofWarning == null) {
      break missingId;
    }

    viewId = R.ViewIds.spoofWarningContainer;
    LinearLayout spoofWarningContainer = ViewBindings.findChildViewById(rootView, viewId);
    if (spoofWarningContainer == null) {
      break missingId;
    }

    viewId = R.ViewIds.submitOnlyState;
    ImageView submitOnlyState = ViewBindings.findChildViewById(rootView, viewId);
    if (submitOnlyState == null) {
      break missingId;
    }

    viewId = R.ViewIds.topHeader;
    IncodeTextView topHeader = ViewBindings.findChildViewById(rootView, viewId);
    if (topHeader == null) {
      break missingId;
    }

    viewId = R.ViewIds.userAlreadyExistsBalloon;
    ImageView userAlreadyExistsBalloon = ViewBindings.findChildViewById(rootView, viewId);
    if (userAlreadyExistsBalloon == null) {
      break missingId;
    }

    viewId = R.ViewIds.userAlreadyExistsText;
    IncodeTextView userAlreadyExistsText = ViewBindings.findChildViewById(rootView, viewId);
    if (userAlreadyExistsText == null) {
      break missingId;
    }

    // Every local is non-null at this point. The root cast assumes the layout's top element is a
    // ConstraintLayout and throws ClassCastException otherwise.
    return new OnboardSdkActivitySelfieResultBinding((ConstraintLayout) rootView, bottomContainer,
        bottomHeader, bottomPhoto, bottomResultMark, bottomUnknown, containerMatchingImages,
        containerUserAlreadyExists, guidelineH93, guidelineV25, guidelineV50, guidelineV75,
        ivLogoTop, leftContainer, leftHeader, leftPhoto, leftUnknown, progressBarContainer,
        progressText, rightContainer, rightHeader, rightPhoto, rightResultMark, rightUnknown,
        spoofWarning, spoofWarningContainer, submitOnlyState, topHeader, userAlreadyExistsBalloon,
        userAlreadyExistsText);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form, so
    // the message names exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(viewId);
    // Throwing during inflation makes a layout that lacks a required view fail at once, rather
    // than later when one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
