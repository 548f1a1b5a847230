/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, stored in final
 * fields. The static bind method looks up each required child by id in a fixed order and passes
 * them to the constructor, which only stores them. The root itself also serves as contentLayout,
 * so those two fields point to the same object. If a child id is absent, bind stops at the first
 * one and throws a NullPointerException naming that id's resource name. Otherwise callers read
 * views straight from the fields and use getRoot for the top-level view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class AssetDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; it is the same object as contentLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView adComposeView;

  @NonNull
  public final TextView assetDescription;

  @NonNull
  public final AppCompatImageView assetImage;

  @NonNull
  public final ConstraintLayout assetInfo;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final BrandButton resumeButton;

  /**
   * Not looked up by id: bind casts the root itself, so this is identical to rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ComposeView stateHeader;

  @NonNull
  public final TextView timeDescription;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ConstraintLayout timeLine;

  @NonNull
  public final TextView timeTitle;

  /**
   * Stores each argument as given, without checks; bind is the path that ensures every one is
   * non-null. Argument order matters: contentLayout comes right after resumeButton, matching the
   * call in bind, so adding a view means changing both places in step.
   */
  public AssetDetailBinding(@NonNull LinearLayout rootView, @NonNull ComposeView adComposeView,
      @NonNull TextView assetDescription, @NonNull AppCompatImageView assetImage,
      @NonNull ConstraintLayout assetInfo, @NonNull TextView assetName,
      @NonNull TextView finishButton, @NonNull LinearLayoutCompat infoContainer,
      @NonNull BrandButton resumeButton, @NonNull LinearLayout contentLayout,
      @NonNull ComposeView stateHeader, @NonNull TextView timeDescription,
      @NonNull ImageView timeIcon, @NonNull ConstraintLayout timeLine,
      @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.assetDescription = assetDescription;
    this.assetImage = assetImage;
    this.assetInfo = assetInfo;
    this.assetName = assetName;
    this.finishButton = finishButton;
    this.infoContainer = infoContainer;
    this.resumeButton = resumeButton;
    this.contentLayout = contentLayout;
    this.stateHeader = stateHeader;
    this.timeDescription = timeDescription;
    this.timeIcon = timeIcon;
    this.timeLine = timeLine;
    this.timeTitle = timeTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout with all thirteen child ids somewhere under it; the
   * lookups run in declaration order, and the first one that returns null decides the error.
   */
  @NonNull
  public static AssetDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Every break follows an assignment to id, which keeps id definitely assigned for the code
    // after the block and makes it name exactly the view that was not found.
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
      AppCompatImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      id = R.id.assetInfo;
      ConstraintLayout assetInfo = ViewBindings.findChildViewById(rootView, id);
      if (assetInfo == null) {
        break missingId;
      }

      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.finishButton;
      TextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.resumeButton;
      BrandButton resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first eight lookups succeed; a missing earlier child is
      // reported instead.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeLine;
      ConstraintLayout timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is cast again for the
      // rootView argument.
      return new AssetDetailBinding((LinearLayout) rootView, adComposeView, assetDescription,
          assetImage, assetInfo, assetName, finishButton, infoContainer, resumeButton, contentLayout,
          stateHeader, timeDescription, timeIcon, timeLine, timeTitle);
    }
    // getResourceName turns the int id into the package:type/entry form, so if timeTitle is
    // missing, the message ends in id/timeTitle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
