/*
 * Binds an image information screen layout to final fields under a ConstraintLayout root. The
 * fields are an animation view, an image and its container, a guideline, title and subtitle texts,
 * main and secondary buttons, a back button and an upload progress bar. The caller passes the
 * inflated root to bind, which checks ten children in a fixed order and throws, naming the first
 * missing one. No inflate exists here, and after construction the object only holds references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class ImageInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Lottie animation view, driven through the Lottie library's own API rather than plain
   * ImageView calls.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageBackButton;

  @NonNull
  public final FrameLayout imageContent;

  @NonNull
  public final ImageView imageInfo;

  /**
   * Guideline is a ConstraintLayout helper that positions siblings; it still needs a matching ID
   * in the layout, or bind fails.
   */
  @NonNull
  public final Guideline imageInfoGuideline;

  @NonNull
  public final BrandButton mainButton;

  @NonNull
  public final BrandButton secondaryButton;

  @NonNull
  public final TextView subtitleInfo;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Takes every view directly and stores it without checks, so callers that skip bind must supply
   * non-null views themselves.
   */
  public ImageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageBackButton,
      @NonNull FrameLayout imageContent, @NonNull ImageView imageInfo,
      @NonNull Guideline imageInfoGuideline, @NonNull BrandButton mainButton,
      @NonNull BrandButton secondaryButton, @NonNull TextView subtitleInfo,
      @NonNull TextView titleInfo, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imageBackButton = imageBackButton;
    this.imageContent = imageContent;
    this.imageInfo = imageInfo;
    this.imageInfoGuideline = imageInfoGuideline;
    this.mainButton = mainButton;
    this.secondaryButton = secondaryButton;
    this.subtitleInfo = subtitleInfo;
    this.titleInfo = titleInfo;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // Runs ten lookups in a row, and only the first missing one is ever reported. If animationView
    // is present but imageBackButton is not, the break happens with id set to imageBackButton's
    // ID, and the remaining eight are never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageBackButton;
      ImageView imageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageBackButton == null) {
        break missingId;
      }

      id = R.id.imageContent;
      FrameLayout imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.imageInfoGuideline;
      Guideline imageInfoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoGuideline == null) {
        break missingId;
      }

      id = R.id.mainButton;
      BrandButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      BrandButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitleInfo;
      TextView subtitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInfo == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      return new ImageInfoBinding((ConstraintLayout) rootView, animationView, imageBackButton,
          imageContent, imageInfo, imageInfoGuideline, mainButton, secondaryButton, subtitleInfo,
          titleInfo, uploadProgress);
    }
    // Resolves the leftover ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
