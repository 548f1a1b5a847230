/*
 * Gives typed access to the views of a layout whose root is a LinearLayout, built from a view tree
 * the caller has already inflated. bind looks up eighteen child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it passes them, together
 * with the root, to the constructor. The root is kept both as rootView and as container, so those
 * two fields are one object. Two ComposeView children sit among ordinary Android views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class OutOfAreaTimerBinding implements ViewBinding {
  /**
   * The object getRoot returns. bind casts the passed view to LinearLayout for it, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ComposeView hosts Compose content inside this view tree; this class only holds the
   * reference, found by id like the other children.
   */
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
  public final AppCompatImageView clockImage;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout dataContainer;

  /**
   * finishButton and pauseButton are typed BrandButton, so the views with those ids must be that
   * class or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final BrandButton finishButton;

  @NonNull
  public final ComposeView headContainer;

  @NonNull
  public final LinearLayout hintList;

  @NonNull
  public final TextView outOfAreaDescription;

  @NonNull
  public final AppCompatImageView outOfAreaImage;

  @NonNull
  public final ConstraintLayout outOfAreaLine;

  @NonNull
  public final TextView outOfAreaTitle;

  @NonNull
  public final BrandButton pauseButton;

  @NonNull
  public final ConstraintLayout timeLine;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeValue;

  /**
   * Parameter order differs from field order: container comes after pauseButton, matching where
   * bind obtains it. Positional callers must follow this signature, not the field list.
   */
  public OutOfAreaTimerBinding(@NonNull LinearLayout rootView, @NonNull ComposeView adComposeView,
      @NonNull TextView assetDescription, @NonNull AppCompatImageView assetImage,
      @NonNull ConstraintLayout assetInfo, @NonNull TextView assetName,
      @NonNull AppCompatImageView clockImage, @NonNull LinearLayout dataContainer,
      @NonNull BrandButton finishButton, @NonNull ComposeView headContainer,
      @NonNull LinearLayout hintList, @NonNull TextView outOfAreaDescription,
      @NonNull AppCompatImageView outOfAreaImage, @NonNull ConstraintLayout outOfAreaLine,
      @NonNull TextView outOfAreaTitle, @NonNull BrandButton pauseButton,
      @NonNull LinearLayout container, @NonNull ConstraintLayout timeLine,
      @NonNull TextView timeTitle, @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.assetDescription = assetDescription;
    this.assetImage = assetImage;
    this.assetInfo = assetInfo;
    this.assetName = assetName;
    this.clockImage = clockImage;
    this.dataContainer = dataContainer;
    this.finishButton = finishButton;
    this.headContainer = headContainer;
    this.hintList = hintList;
    this.outOfAreaDescription = outOfAreaDescription;
    this.outOfAreaImage = outOfAreaImage;
    this.outOfAreaLine = outOfAreaLine;
    this.outOfAreaTitle = outOfAreaTitle;
    this.pauseButton = pauseButton;
    this.container = container;
    this.timeLine = timeLine;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The passed view must be the layout root itself, not a parent of it, since both the root casts
   * and every child lookup start from it.
   */
  @NonNull
  public static OutOfAreaTimerBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup, and any null result breaks out of this block to the
    // throw below. Lookups follow this order, so if both hintList and timeValue are absent the
    // error names only hintList.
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

      id = R.id.clockImage;
      AppCompatImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.outOfAreaImage;
      AppCompatImageView outOfAreaImage = ViewBindings.findChildViewById(rootView, id);
      if (outOfAreaImage == null) {
        break missingId;
      }

      id = R.id.outOfAreaLine;
      ConstraintLayout outOfAreaLine = ViewBindings.findChildViewById(rootView, id);
      if (outOfAreaLine == null) {
        break missingId;
      }

      id = R.id.outOfAreaTitle;
      TextView outOfAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (outOfAreaTitle == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      BrandButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      // The root is used as container without a lookup, so no break can occur here. id still holds
      // the pauseButton id until the next lookup sets it.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // rootView is cast again here; both casts see the same object, so rootView and container end
      // up identical.
      return new OutOfAreaTimerBinding((LinearLayout) rootView, adComposeView, assetDescription,
          assetImage, assetInfo, assetName, clockImage, dataContainer, finishButton, headContainer,
          hintList, outOfAreaDescription, outOfAreaImage, outOfAreaLine, outOfAreaTitle,
          pauseButton, container, timeLine, timeTitle, timeValue);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // timeTitle is absent the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
