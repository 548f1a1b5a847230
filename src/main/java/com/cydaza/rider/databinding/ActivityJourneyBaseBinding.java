/*
 * Maps the views of R.layout.activity_journey_base onto typed final fields, so callers reach the
 * map, sliders, banners, buttons and toolbar without their own findViewById calls. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up 27 required ids in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Two included
 * sub-layouts are wrapped in their own binding objects, MapButtonsBinding and
 * ThreadingInfoBinding, rather than stored as raw views. The fields are final and set once, so a
 * view swapped into the tree after bind is not reflected in them.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.MapButtonsBinding;
import app.binding.ThreadingInfoBinding;
import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.TileImageView;
import com.cydaza.rider.presentation.customviews.button.ExpandableButton;
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView;
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap;
import com.cydaza.rider.presentation.toolbar.Toolbar;
import com.cydaza.rider.rider_game.view.NorveZoView;
import com.cydaza.slideup.SliderContainer;
import com.cydaza.slideup.assetentry.FloatingBannerView;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot;
 * the private constructor means instances come only from bind.
 */
public final class ActivityJourneyBaseBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot, so callers can read it directly; it is the same
   * object bind received, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * Declared as plain View, so the lookup accepts any widget found under R.id.dimmingView;
   * floatingButton, mapBlockingSoftDimOverlay and mapCenter are typed the same way and carry the
   * same looseness.
   */
  @NonNull
  public final View dimmingView;

  /**
   * Holds a MapButtonsBinding built from the view found under R.id.fitButtonContainer, so the
   * included buttons are reached through that nested binding rather than through fields of this
   * class.
   */
  @NonNull
  public final MapButtonsBinding fitButtonContainer;

  /**
   * floatingBanner and myWrappedButton are ComposeView hosts found like any other child; this
   * binding only locates them and does not set their content.
   */
  @NonNull
  public final ComposeView floatingBanner;

  @NonNull
  public final FloatingBannerView floatingBannerContainer;

  @NonNull
  public final View floatingButton;

  @NonNull
  public final ImageView helpEntryPointButton;

  @NonNull
  public final ImageView journeyActionButton;

  @NonNull
  public final LinearLayout journeyTextActionButton;

  @NonNull
  public final ImageView journeyTextActionButtonIcon;

  @NonNull
  public final ImageView journeyTextActionButtonImageText;

  @NonNull
  public final TextView journeyTextActionButtonText;

  /**
   * The lookup result is cast to CydazaGoogleMapView when bind assigns it, so a different widget
   * type under R.id.map fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CydazaGoogleMapView map;

  @NonNull
  public final View mapBlockingSoftDimOverlay;

  @NonNull
  public final View mapCenter;

  @NonNull
  public final TextView mapFloatingBubble;

  @NonNull
  public final TileImageView mapOverlay;

  @NonNull
  public final ExpandableButton mibeNixHelpEntryPointButton;

  @NonNull
  public final ComposeView myWrappedButton;

  @NonNull
  public final FrameLayout norveZoGroup;

  @NonNull
  public final NorveZoView norveZoView;

  /**
   * oneSliderContainer and otherSliderContainer share a type but are found under separate ids, so
   * both must exist in the layout and swapping their ids would silently swap the fields.
   */
  @NonNull
  public final SliderContainer oneSliderContainer;

  @NonNull
  public final SliderContainer otherSliderContainer;

  @NonNull
  public final SimpleMarkerOverMap simpleMarkerOverMap;

  /**
   * Like fitButtonContainer, this holds a nested ThreadingInfoBinding built from the included
   * view, not the view itself.
   */
  @NonNull
  public final ThreadingInfoBinding threadingInfo;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final RelativeLayout topContentContainer;

  /**
   * Stores the arguments without checks; bind is the only caller and passes only references it has
   * already tested for null.
   */
  private ActivityJourneyBaseBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout contentContainer, @NonNull View dimmingView, @NonNull MapButtonsBinding fitButtonContainer, @NonNull ComposeView floatingBanner, @NonNull FloatingBannerView floatingBannerContainer, @NonNull View floatingButton, @NonNull ImageView helpEntryPointButton, @NonNull ImageView journeyActionButton, @NonNull LinearLayout journeyTextActionButton, @NonNull ImageView journeyTextActionButtonIcon, @NonNull ImageView journeyTextActionButtonImageText, @NonNull TextView journeyTextActionButtonText, @NonNull CydazaGoogleMapView map, @NonNull View mapBlockingSoftDimOverlay, @NonNull View mapCenter, @NonNull TextView mapFloatingBubble, @NonNull TileImageView mapOverlay, @NonNull ExpandableButton mibeNixHelpEntryPointButton, @NonNull ComposeView myWrappedButton, @NonNull FrameLayout norveZoGroup, @NonNull NorveZoView norveZoView, @NonNull SliderContainer oneSliderContainer, @NonNull SliderContainer otherSliderContainer, @NonNull SimpleMarkerOverMap simpleMarkerOverMap, @NonNull ThreadingInfoBinding threadingInfo, @NonNull Toolbar toolbarView, @NonNull RelativeLayout topContentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dimmingView = dimmingView;
    this.fitButtonContainer = fitButtonContainer;
    this.floatingBanner = floatingBanner;
    this.floatingBannerContainer = floatingBannerContainer;
    this.floatingButton = floatingButton;
    this.helpEntryPointButton = helpEntryPointButton;
    this.journeyActionButton = journeyActionButton;
    this.journeyTextActionButton = journeyTextActionButton;
    this.journeyTextActionButtonIcon = journeyTextActionButtonIcon;
    this.journeyTextActionButtonImageText = journeyTextActionButtonImageText;
    this.journeyTextActionButtonText = journeyTextActionButtonText;
    this.map = map;
    this.mapBlockingSoftDimOverlay = mapBlockingSoftDimOverlay;
    this.mapCenter = mapCenter;
    this.mapFloatingBubble = mapFloatingBubble;
    this.mapOverlay = mapOverlay;
    this.mibeNixHelpEntryPointButton = mibeNixHelpEntryPointButton;
    this.myWrappedButton = myWrappedButton;
    this.norveZoGroup = norveZoGroup;
    this.norveZoView = norveZoView;
    this.oneSliderContainer = oneSliderContainer;
    this.otherSliderContainer = otherSliderContainer;
    this.simpleMarkerOverMap = simpleMarkerOverMap;
    this.threadingInfo = threadingInfo;
    this.toolbarView = toolbarView;
    this.topContentContainer = topContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is
   * attached nowhere; the caller has to place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityJourneyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false while parent is still passed, so the parent's layout params
    // apply to the root but attachment is left to the addView below; inflating with true would
    // return the parent instead of the new root, and bind would then work on the wrong view.
    View root = inflater.inflate(R.layout.activity_journey_base, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so whether or not the view was attached above, the same
    // subtree is bound.
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id holding exactly the id that was not found; the success path returns from inside
    // the block and never reaches the throw below.
    missingId: {
      id = R.id.contentContainer;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing matches; its generic return type means the result is cast to RelativeLayout at
      // this assignment.
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, and the first absent id in that order is the
      // one reported, even when later ids are missing too.
      id = R.id.dimmingView;
      View dimmingView = ViewBindings.findChildViewById(rootView, id);
      if (dimmingView == null) {
        break missingId;
      }

      id = R.id.fitButtonContainer;
      View fitButtonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fitButtonContainerView == null) {
        break missingId;
      }
      // The included view is wrapped only after it has been found; any exception thrown by
      // MapButtonsBinding.bind propagates straight out of this bind call.
      MapButtonsBinding fitButtonContainer = MapButtonsBinding.bind(fitButtonContainerView);

      id = R.id.floatingBanner;
      ComposeView floatingBanner = ViewBindings.findChildViewById(rootView, id);
      if (floatingBanner == null) {
        break missingId;
      }

      id = R.id.floatingBannerContainer;
      FloatingBannerView floatingBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingBannerContainer == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      View floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.helpEntryPointButton;
      ImageView helpEntryPointButton = ViewBindings.findChildViewById(rootView, id);
      if (helpEntryPointButton == null) {
        break missingId;
      }

      id = R.id.journeyActionButton;
      ImageView journeyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (journeyActionButton == null) {
        break missingId;
      }

      id = R.id.journeyTextActionButton;
      LinearLayout journeyTextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (journeyTextActionButton == null) {
        break missingId;
      }

      id = R.id.journeyTextActionButtonIcon;
      ImageView journeyTextActionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (journeyTextActionButtonIcon == null) {
        break missingId;
      }

      id = R.id.journeyTextActionButtonImageText;
      ImageView journeyTextActionButtonImageText = ViewBindings.findChildViewById(rootView, id);
      if (journeyTextActionButtonImageText == null) {
        break missingId;
      }

      id = R.id.journeyTextActionButtonText;
      TextView journeyTextActionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (journeyTextActionButtonText == null) {
        break missingId;
      }

      id = R.id.map;
      CydazaGoogleMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapBlockingSoftDimOverlay;
      View mapBlockingSoftDimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapBlockingSoftDimOverlay == null) {
        break missingId;
      }

      // Example: if the layout lacks mapCenter, the fourteen lookups before it succeed, this one
      // returns null, and the break leaves id equal to R.id.mapCenter for the message below.
      id = R.id.mapCenter;
      View mapCenter = ViewBindings.findChildViewById(rootView, id);
      if (mapCenter == null) {
        break missingId;
      }

      id = R.id.mapFloatingBubble;
      TextView mapFloatingBubble = ViewBindings.findChildViewById(rootView, id);
      if (mapFloatingBubble == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      TileImageView mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.mibeNixHelpEntryPointButton;
      ExpandableButton mibeNixHelpEntryPointButton = ViewBindings.findChildViewById(rootView, id);
      if (mibeNixHelpEntryPointButton == null) {
        break missingId;
      }

      id = R.id.myWrappedButton;
      ComposeView myWrappedButton = ViewBindings.findChildViewById(rootView, id);
      if (myWrappedButton == null) {
        break missingId;
      }

      id = R.id.norveZoGroup;
      FrameLayout norveZoGroup = ViewBindings.findChildViewById(rootView, id);
      if (norveZoGroup == null) {
        break missingId;
      }

      id = R.id.norveZoView;
      NorveZoView norveZoView = ViewBindings.findChildViewById(rootView, id);
      if (norveZoView == null) {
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

      id = R.id.simpleMarkerOverMap;
      SimpleMarkerOverMap simpleMarkerOverMap = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarkerOverMap == null) {
        break missingId;
      }

      id = R.id.threadingInfo;
      View threadingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (threadingInfoView == null) {
        break missingId;
      }
      // As with fitButtonContainer, the nested binding is built immediately, so an exception from
      // ThreadingInfoBinding.bind ends this bind before the toolbar and top container are
      // searched.
      ThreadingInfoBinding threadingInfo = ThreadingInfoBinding.bind(threadingInfoView);

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      RelativeLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null; the root is cast to FrameLayout here,
      // so a root of another type throws ClassCastException instead of the missing-view error.
      return new ActivityJourneyBaseBinding((FrameLayout) rootView, contentContainer, dimmingView, fitButtonContainer, floatingBanner, floatingBannerContainer, floatingButton, helpEntryPointButton, journeyActionButton, journeyTextActionButton, journeyTextActionButtonIcon, journeyTextActionButtonImageText, journeyTextActionButtonText, map, mapBlockingSoftDimOverlay, mapCenter, mapFloatingBubble, mapOverlay, mibeNixHelpEntryPointButton, myWrappedButton, norveZoGroup, norveZoView, oneSliderContainer, otherSliderContainer, simpleMarkerOverMap, threadingInfo, toolbarView, topContentContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the mapCenter
    // example above yields a message ending in id/mapCenter.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so after adding it to the layout the next bind may
    // stop at a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
