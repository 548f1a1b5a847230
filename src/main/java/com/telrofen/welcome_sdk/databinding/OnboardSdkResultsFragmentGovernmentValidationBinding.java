/*
 * Turns the government validation results layout into an object holding typed references to its
 * views. The inflate method builds the view tree without attaching it and looks up each required
 * child by id in a fixed order. Only when every child is found does it pass them all to the
 * private constructor, so a returned binding never has an empty field. The first absent child
 * stops the search and becomes a NullPointerException naming that view's resource. Callers read
 * the public view fields and add getRoot to their own hierarchy. getRoot and getRootScrollView
 * return the same root, typed for the ViewBinding interface and for scrolling.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkResultsFragmentGovernmentValidationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The inflate method casts it to NestedScrollView, so the layout's
   * top element must be one, or the cast fails after every child has already been found.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final LinearLayout containerOcrValidation;

  /**
   * Views kept in private fields, like this one, are looked up and required like the rest.
   * Removing one from the layout still makes inflate throw, even though no code outside this class
   * can reach it.
   */
  @NonNull
  private LinearLayout containerRecognitionConfidence;

  @NonNull
  private View corner1;

  @NonNull
  private View corner2;

  @NonNull
  private View horizontalLine;

  @NonNull
  private RoundedCornersFixedWidthSquareImage ivInePhoto;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final PropertyViewBold pvRecognitionConfidence;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvError;

  @NonNull
  private IncodeTextView tvLabelInePhoto;

  @NonNull
  public final IncodeTextView tvLabelMatchingResults;

  @NonNull
  private IncodeTextView tvLabelSelfie;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleOcrValidation;

  @NonNull
  private View verticalLine1;

  @NonNull
  private View verticalLine3;

  /**
   * Private, so inflate is the only way to get an instance, and it passes only views already
   * checked to be non-null. The argument order must match the call at the end of the lookup block.
   */
  private OnboardSdkResultsFragmentGovernmentValidationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerData, @NonNull LinearLayout containerOcrValidation,
      @NonNull LinearLayout containerRecognitionConfidence, @NonNull View corner1,
      @NonNull View corner2, @NonNull View horizontalLine,
      @NonNull RoundedCornersFixedWidthSquareImage ivInePhoto, @NonNull ImageView ivOverallStatus,
      @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull PropertyViewBold pvRecognitionConfidence, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvError, @NonNull IncodeTextView tvLabelInePhoto,
      @NonNull IncodeTextView tvLabelMatchingResults, @NonNull IncodeTextView tvLabelSelfie,
      @NonNull IncodeTextView tvOverallStatus, @NonNull IncodeTextView tvTitleOcrValidation,
      @NonNull View verticalLine1, @NonNull View verticalLine3) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.containerOcrValidation = containerOcrValidation;
    this.containerRecognitionConfidence = containerRecognitionConfidence;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivInePhoto = ivInePhoto;
    this.ivOverallStatus = ivOverallStatus;
    this.ivSelfie = ivSelfie;
    this.pvRecognitionConfidence = pvRecognitionConfidence;
    this.title = title;
    this.tvError = tvError;
    this.tvLabelInePhoto = tvLabelInePhoto;
    this.tvLabelMatchingResults = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleOcrValidation = tvTitleOcrValidation;
    this.verticalLine1 = verticalLine1;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Same object as getRoot, typed as NestedScrollView so callers can use scrolling methods without
   * a cast.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootView;
  }

  /**
   * Required by ViewBinding; returns the root so a caller can place this layout into its own
   * hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false. A non-null parent therefore only supplies layout parameters
   * for the root, and the caller must add getRoot itself. With a null parent, the root's XML
   * layout parameters have no parent to resolve against.
   */
  @NonNull
  public static OnboardSdkResultsFragmentGovernmentValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_government_validation, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a failed check leaves id naming exactly that view. For
      // example, if containerData and containerOcrValidation exist but
      // containerRecognitionConfidence does not, the break on that check leaves id at
      // R.ViewIds.containerRecognitionConfidence, and none of the sixteen later views is searched.
      id = R.ViewIds.containerData;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant carries the id.
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.ViewIds.containerOcrValidation;
      LinearLayout containerOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (containerOcrValidation == null) {
        break missingId;
      }

      id = R.ViewIds.containerRecognitionConfidence;
      LinearLayout containerRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (containerRecognitionConfidence == null) {
        break missingId;
      }

      id = R.ViewIds.corner1;
      View corner1 = ViewBindings.findChildViewById(rootView, id);
      if (corner1 == null) {
        break missingId;
      }

      id = R.ViewIds.corner2;
      View corner2 = ViewBindings.findChildViewById(rootView, id);
      if (corner2 == null) {
        break missingId;
      }

      id = R.ViewIds.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.ViewIds.ivInePhoto;
      RoundedCornersFixedWidthSquareImage ivInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInePhoto == null) {
        break missingId;
      }

      id = R.ViewIds.ivOverallStatus;
      ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.ViewIds.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.pvRecognitionConfidence;
      PropertyViewBold pvRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
      if (pvRecognitionConfidence == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tvError;
      IncodeTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelInePhoto;
      IncodeTextView tvLabelInePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInePhoto == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.tvOverallStatus;
      IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitleOcrValidation;
      IncodeTextView tvTitleOcrValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOcrValidation == null) {
        break missingId;
      }

      id = R.ViewIds.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.verticalLine3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast comes last, so a wrong root
      // type shows up as a ClassCastException rather than the missing-view message.
      return new OnboardSdkResultsFragmentGovernmentValidationBinding((NestedScrollView) rootView,
          containerData, containerOcrValidation, containerRecognitionConfidence, corner1, corner2,
          horizontalLine, ivInePhoto, ivOverallStatus, ivSelfie, pvRecognitionConfidence, title,
          tvError, tvLabelInePhoto, tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus,
          tvTitleOcrValidation, verticalLine1, verticalLine3);
    }
    // Only the break statements lead here, because the block otherwise ends in a return.
    // getResourceName turns the integer id into its package, type and entry name, so the message
    // names the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of inflate, and no partly
    // filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
