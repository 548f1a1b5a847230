/*
 * Binds a LinearLayout root and fourteen child views, including two ComposeViews, an AssetCostView
 * and two BrandButtons, into final fields. bind looks up each child by id in a fixed order and
 * passes them to the constructor, together with the root cast again as contentLayout. A missing
 * child stops bind at the first gap with a NullPointerException that names the id's resource name.
 * After binding, callers reach the views through the fields and the top view through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.movo.presentation.customView.AssetCostView;
import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class ReservationItemBinding implements ViewBinding {
  /**
   * Same object as contentLayout; both come from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView adComposeView;

  @NonNull
  public final TextView assetAutonomy;

  @NonNull
  public final AssetCostView assetCostView;

  @NonNull
  public final ImageView assetIcon;

  @NonNull
  public final ConstraintLayout assetLine;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetReference;

  @NonNull
  public final BrandButton cancelButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView reservationTime;

  @NonNull
  public final BrandButton startButton;

  @NonNull
  public final ComposeView stateHeader;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ConstraintLayout timeLine;

  @NonNull
  public final TextView timeTitle;

  /**
   * contentLayout sits between startButton and stateHeader in this list, unlike its field's
   * position; bind's call follows this order, so any reordering here must be matched there.
   */
  public ReservationItemBinding(@NonNull LinearLayout rootView, @NonNull ComposeView adComposeView,
      @NonNull TextView assetAutonomy, @NonNull AssetCostView assetCostView,
      @NonNull ImageView assetIcon, @NonNull ConstraintLayout assetLine,
      @NonNull TextView assetName, @NonNull TextView assetReference,
      @NonNull BrandButton cancelButton, @NonNull TextView reservationTime,
      @NonNull BrandButton startButton, @NonNull LinearLayout contentLayout,
      @NonNull ComposeView stateHeader, @NonNull ImageView timeIcon,
      @NonNull ConstraintLayout timeLine, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.assetAutonomy = assetAutonomy;
    this.assetCostView = assetCostView;
    this.assetIcon = assetIcon;
    this.assetLine = assetLine;
    this.assetName = assetName;
    this.assetReference = assetReference;
    this.cancelButton = cancelButton;
    this.reservationTime = reservationTime;
    this.startButton = startButton;
    this.contentLayout = contentLayout;
    this.stateHeader = stateHeader;
    this.timeIcon = timeIcon;
    this.timeLine = timeLine;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block, it holds the id of
    // the child that was not found.
    missingId: {
      id = R.id.adComposeView;
      ComposeView adComposeView = ViewBindings.findChildViewById(rootView, id);
      if (adComposeView == null) {
        break missingId;
      }

      id = R.id.assetAutonomy;
      TextView assetAutonomy = ViewBindings.findChildViewById(rootView, id);
      if (assetAutonomy == null) {
        break missingId;
      }

      id = R.id.assetCostView;
      AssetCostView assetCostView = ViewBindings.findChildViewById(rootView, id);
      if (assetCostView == null) {
        break missingId;
      }

      id = R.id.assetIcon;
      ImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
        break missingId;
      }

      id = R.id.assetLine;
      ConstraintLayout assetLine = ViewBindings.findChildViewById(rootView, id);
      if (assetLine == null) {
        break missingId;
      }

      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.assetReference;
      TextView assetReference = ViewBindings.findChildViewById(rootView, id);
      if (assetReference == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      BrandButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.reservationTime;
      TextView reservationTime = ViewBindings.findChildViewById(rootView, id);
      if (reservationTime == null) {
        break missingId;
      }

      id = R.id.startButton;
      BrandButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // After ten successful lookups, a root that is not a LinearLayout throws ClassCastException
      // here instead of reaching the remaining four checks.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.stateHeader;
      ComposeView stateHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateHeader == null) {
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

      // Every local is non-null at this point, which is what backs the @NonNull fields.
      return new ReservationItemBinding((LinearLayout) rootView, adComposeView, assetAutonomy,
          assetCostView, assetIcon, assetLine, assetName, assetReference, cancelButton,
          reservationTime, startButton, contentLayout, stateHeader, timeIcon, timeLine, timeTitle);
    }
    // For example, a missing cancelButton gives a message ending in id/cancelButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
