/*
 * Gives typed access to a screen built from one layout: an asset image and type icon, a hint title
 * and subtitle, confirm, retry, skip and a general button, and two Groups that cover a
 * take-picture set and a preview set of views. Callers inflate with or without a parent, and
 * inflate passes the new tree to bind. bind looks up ten children by id in a fixed order and
 * throws, naming the first one absent. The root ConstraintLayout is exposed both as rootView and
 * as layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class MibeNixJalnoRiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView assetImage;

  @NonNull
  public final AppCompatImageView assetTypeImage;

  @NonNull
  public final BrandButton button;

  @NonNull
  public final BrandButton confirmButton;

  /**
   * Refers to the same ConstraintLayout object as rootView; bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final Group takePictureGroup;

  @NonNull
  public final AppCompatTextView hintSubtitle;

  @NonNull
  public final AppCompatTextView hintTitle;

  @NonNull
  public final BrandButton retryButton;

  @NonNull
  public final AppCompatTextView skipButton;

  public MibeNixJalnoRiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView assetImage, @NonNull AppCompatImageView assetTypeImage,
      @NonNull BrandButton button, @NonNull BrandButton confirmButton,
      @NonNull ConstraintLayout layout, @NonNull Group previewGroup, @NonNull Group takePictureGroup,
      @NonNull AppCompatTextView hintSubtitle, @NonNull AppCompatTextView hintTitle,
      @NonNull BrandButton retryButton, @NonNull AppCompatTextView skipButton) {
    this.rootView = rootView;
    this.assetImage = assetImage;
    this.assetTypeImage = assetTypeImage;
    this.button = button;
    this.confirmButton = confirmButton;
    this.layout = layout;
    this.previewGroup = previewGroup;
    this.takePictureGroup = takePictureGroup;
    this.hintSubtitle = hintSubtitle;
    this.hintTitle = hintTitle;
    this.retryButton = retryButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MibeNixJalnoRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no layout params from a
    // parent and is not attached anywhere; placing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MibeNixJalnoRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the attach decision stays with attachToParent. Passing true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_asset_sharing_finish_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MibeNixJalnoRiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assetImage;
      ShapeableImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      id = R.id.assetTypeImage;
      AppCompatImageView assetTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (assetTypeImage == null) {
        break missingId;
      }

      id = R.id.button;
      BrandButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      BrandButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This cast sits between the button and group lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here only if the first four children were found; otherwise the
      // missing-id exception comes first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The group ids differ from the field names: grPreviewPicture fills previewGroup and
      // grTakePictureViews fills takePictureGroup.
      id = R.id.grPreviewPicture;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.grTakePictureViews;
      Group takePictureGroup = ViewBindings.findChildViewById(rootView, id);
      if (takePictureGroup == null) {
        break missingId;
      }

      id = R.id.hintSubtitle;
      AppCompatTextView hintSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hintSubtitle == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      AppCompatTextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.retryButton;
      BrandButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new MibeNixJalnoRiaBinding((ConstraintLayout) rootView, assetImage,
          assetTypeImage, button, confirmButton, layout, previewGroup, takePictureGroup,
          hintSubtitle, hintTitle, retryButton, skipButton);
    }
    // id still holds the lookup that broke out. For example, a layout lacking the skip button
    // arrives here with R.id.skipButton, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
