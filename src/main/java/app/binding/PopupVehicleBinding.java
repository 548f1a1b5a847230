/*
 * Exposes typed references to the views of the activity_popup_vehicle layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind finds nine
 * children by id in declaration order and throws a NullPointerException naming the first missing
 * one. The one-argument inflate is the no-parent form of the three-argument one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class PopupVehicleBinding implements ViewBinding {
  /**
   * The object getRoot returns, cast from the view given to bind; a root that is not a
   * RelativeLayout throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a narrower
   * cast.
   */
  @NonNull
  public final View disclaimerSeparator;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final ImageView floatingBack;

  /**
   * Typed BrandButton, so the view with this id must be that class or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final BrandButton popupVehicleButton;

  @NonNull
  public final ConstraintLayout popupVehicleContainer;

  @NonNull
  public final ImageView popupVehicleImageView;

  @NonNull
  public final ProgressBar popupVehicleLoadingView;

  @NonNull
  public final TextView popupVehicleSubtitleText;

  @NonNull
  public final TextView popupVehicleTitleText;

  public PopupVehicleBinding(@NonNull RelativeLayout rootView, @NonNull View disclaimerSeparator,
      @NonNull TextView disclaimerText, @NonNull ImageView floatingBack,
      @NonNull BrandButton popupVehicleButton, @NonNull ConstraintLayout popupVehicleContainer,
      @NonNull ImageView popupVehicleImageView, @NonNull ProgressBar popupVehicleLoadingView,
      @NonNull TextView popupVehicleSubtitleText, @NonNull TextView popupVehicleTitleText) {
    this.rootView = rootView;
    this.disclaimerSeparator = disclaimerSeparator;
    this.disclaimerText = disclaimerText;
    this.floatingBack = floatingBack;
    this.popupVehicleButton = popupVehicleButton;
    this.popupVehicleContainer = popupVehicleContainer;
    this.popupVehicleImageView = popupVehicleImageView;
    this.popupVehicleLoadingView = popupVehicleLoadingView;
    this.popupVehicleSubtitleText = popupVehicleSubtitleText;
    this.popupVehicleTitleText = popupVehicleTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must place getRoot() itself.
   */
  @NonNull
  public static PopupVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, while a non-null parent still lets the inflater build
    // layout parameters for the root. When attachToParent is true the view is added afterwards, so
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_popup_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVehicleBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each lookup stores its id first, and a null result breaks to the throw after this block.
    // Since lookups run in this order, only the first absent view is reported: with floatingBack
    // and popupVehicleTitleText both missing, the error names floatingBack.
    missingId: {
      id = R.id.disclaimerSeparator;
      View disclaimerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSeparator == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.floatingBack;
      ImageView floatingBack = ViewBindings.findChildViewById(rootView, id);
      if (floatingBack == null) {
        break missingId;
      }

      id = R.id.popupVehicleButton;
      BrandButton popupVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (popupVehicleButton == null) {
        break missingId;
      }

      id = R.id.popupVehicleContainer;
      ConstraintLayout popupVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupVehicleContainer == null) {
        break missingId;
      }

      id = R.id.popupVehicleImageView;
      ImageView popupVehicleImageView = ViewBindings.findChildViewById(rootView, id);
      if (popupVehicleImageView == null) {
        break missingId;
      }

      id = R.id.popupVehicleLoadingView;
      ProgressBar popupVehicleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (popupVehicleLoadingView == null) {
        break missingId;
      }

      id = R.id.popupVehicleSubtitleText;
      TextView popupVehicleSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (popupVehicleSubtitleText == null) {
        break missingId;
      }

      id = R.id.popupVehicleTitleText;
      TextView popupVehicleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popupVehicleTitleText == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a root of the wrong type
      // fails here rather than with the missing-view message.
      return new PopupVehicleBinding((RelativeLayout) rootView, disclaimerSeparator,
          disclaimerText, floatingBack, popupVehicleButton, popupVehicleContainer,
          popupVehicleImageView, popupVehicleLoadingView, popupVehicleSubtitleText,
          popupVehicleTitleText);
    }
    // id still holds the lookup that returned null; getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
