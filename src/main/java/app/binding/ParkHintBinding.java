/*
 * Gives typed access to the parking hint panel. It holds two compose views for an ad and a state
 * header, a park title, description and icon, a hint list, an out-of-operation hint, and continue
 * and finish buttons. Only bind is offered, so the view must be inflated elsewhere. bind checks
 * nine children by id in a fixed order and throws a NullPointerException naming the first one
 * absent. Otherwise it builds a binding whose rootView and content fields hold the same
 * LinearLayout.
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

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class ParkHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView adComposeView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final BrandButton finishButton;

  @NonNull
  public final LinearLayout hintList;

  @NonNull
  public final ConstraintLayout outOfOperationHint;

  @NonNull
  public final TextView parkDescription;

  @NonNull
  public final ImageView parkIcon;

  @NonNull
  public final TextView parkTitle;

  /**
   * Not looked up: bind sets it to the root, so it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ComposeView stateHeader;

  public ParkHintBinding(@NonNull LinearLayout rootView, @NonNull ComposeView adComposeView,
      @NonNull TextView continueButton, @NonNull BrandButton finishButton,
      @NonNull LinearLayout hintList, @NonNull ConstraintLayout outOfOperationHint,
      @NonNull TextView parkDescription, @NonNull ImageView parkIcon,
      @NonNull TextView parkTitle, @NonNull LinearLayout content,
      @NonNull ComposeView stateHeader) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.continueButton = continueButton;
    this.finishButton = finishButton;
    this.hintList = hintList;
    this.outOfOperationHint = outOfOperationHint;
    this.parkDescription = parkDescription;
    this.parkIcon = parkIcon;
    this.parkTitle = parkTitle;
    this.content = content;
    this.stateHeader = stateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing: the ad view is
      // checked first and stateHeader last.
      id = R.id.adComposeView;
      ComposeView adComposeView = ViewBindings.findChildViewById(rootView, id);
      if (adComposeView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.finishButton;
      BrandButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.hintList;
      LinearLayout hintList = ViewBindings.findChildViewById(rootView, id);
      if (hintList == null) {
        break missingId;
      }

      id = R.id.outOfOperationHint;
      ConstraintLayout outOfOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (outOfOperationHint == null) {
        break missingId;
      }

      id = R.id.parkDescription;
      TextView parkDescription = ViewBindings.findChildViewById(rootView, id);
      if (parkDescription == null) {
        break missingId;
      }

      id = R.id.parkIcon;
      ImageView parkIcon = ViewBindings.findChildViewById(rootView, id);
      if (parkIcon == null) {
        break missingId;
      }

      id = R.id.parkTitle;
      TextView parkTitle = ViewBindings.findChildViewById(rootView, id);
      if (parkTitle == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException before stateHeader is checked, even when stateHeader is also missing.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.stateHeader;
      ComposeView stateHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateHeader == null) {
        break missingId;
      }

      // content is passed twice, filling both rootView and content with the root.
      return new ParkHintBinding(content, adComposeView, continueButton,
          finishButton, hintList, outOfOperationHint, parkDescription, parkIcon, parkTitle,
          content, stateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
