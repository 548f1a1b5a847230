/*
 * Holds typed references to the views of the delivery tracking layout. inflate creates the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all nine are found; the first missing one ends the lookup with a
 * NullPointerException naming that id. getRoot returns the root as the FrameLayout it was cast to.
 */
package tc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.TileImageView;
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView;
import com.cydaza.slideup.SliderContainer;

public final class ActivityDeliveryTrackingBinding implements ViewBinding {
  /**
   * The layout's own root, which is not looked up by id; bind casts the view it is given to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * Typed as a plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View dimmingView;

  @NonNull
  public final ImageButton fitMapButton;

  @NonNull
  public final CydazaGoogleMapView map;

  @NonNull
  public final TileImageView mapOverlay;

  @NonNull
  public final SliderContainer oneSliderContainer;

  @NonNull
  public final SliderContainer otherSliderContainer;

  @NonNull
  public final View sliderStickyFooterContainer;

  /**
   * Private: every instance comes from bind, which passes only views it has checked for null.
   */
  private ActivityDeliveryTrackingBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull RelativeLayout contentContainer, @NonNull View dimmingView, @NonNull ImageButton fitMapButton, @NonNull CydazaGoogleMapView map, @NonNull TileImageView mapOverlay, @NonNull SliderContainer oneSliderContainer, @NonNull SliderContainer otherSliderContainer, @NonNull View sliderStickyFooterContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.dimmingView = dimmingView;
    this.fitMapButton = fitMapButton;
    this.map = map;
    this.mapOverlay = mapOverlay;
    this.oneSliderContainer = oneSliderContainer;
    this.otherSliderContainer = otherSliderContainer;
    this.sliderStickyFooterContainer = sliderStickyFooterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the file are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent is still given so the root's layout params fit it,
    // and the addView below attaches the view once when asked.
    View root = inflater.inflate(R.layout.activity_delivery_tracking, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path; id still
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dimmingView;
      View dimmingView = ViewBindings.findChildViewById(rootView, id);
      if (dimmingView == null) {
        break missingId;
      }

      id = R.id.fitMapButton;
      ImageButton fitMapButton = ViewBindings.findChildViewById(rootView, id);
      if (fitMapButton == null) {
        break missingId;
      }

      id = R.id.map;
      CydazaGoogleMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      TileImageView mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.oneSliderContainer;
      SliderContainer oneSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneSliderContainer == null) {
        break missingId;
      }

      id = R.id.otherSliderContainer;
      SliderContainer otherSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherSliderContainer == null) {
        break missingId;
      }

      id = R.id.sliderStickyFooterContainer;
      View sliderStickyFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderStickyFooterContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityDeliveryTrackingBinding((FrameLayout) rootView, closeButton, contentContainer, dimmingView, fitMapButton, map, mapOverlay, oneSliderContainer, otherSliderContainer, sliderStickyFooterContainer);
    }
    // getResourceName turns the int id into its full name, of the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
