/*
 * Binds the journey base screen: a FrameLayout root holding a map with overlays and a center
 * marker, a toolbar, a category bar, slider containers, action and help buttons, Compose hosts and
 * several nested bindings. The two inflate overloads create the view tree from
 * R.layout.activity_journey_base and pass it to bind, which finds every required child by id under
 * the root, in a fixed order. The container views for the map buttons, floating button, QR button
 * and both threading panels are each wrapped by their own binding class's bind before the
 * constructor runs. The result only holds references, and rootView and rootLayout are the same
 * object.
 */
package app.binding;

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

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.category_bar.CategoryBar;
import com.cydaza.rider.presentation.customviews.TileImageView;
import com.cydaza.rider.presentation.customviews.button.ExpandableButton;
import com.cydaza.rider.presentation.customviews.map.CydazaGoogleMapView;
import com.cydaza.rider.presentation.map.SimpleMarkerOverMap;
import com.cydaza.rider.presentation.toolbar.Toolbar;
import com.cydaza.rider.rider_game.view.NorveZoView;
import com.cydaza.slideup.assetentry.FloatingBannerView;
import com.cydaza.slideup.SliderContainer;

public final class JourneyBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as ExpandableButton, unlike helpEntryPointButton, which is a plain ImageView. The two
   * are looked up under separate ids.
   */
  @NonNull
  public final ExpandableButton mibeNixHelpEntryPointButton;

  @NonNull
  public final CategoryBar categoryBarView;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * Typed as plain View, so callers get only the base View API for the dimming layer.
   * mapBlockingSoftDimOverlay and mapCenter are typed the same way.
   */
  @NonNull
  public final View dimmingView;

  /**
   * Holds a MapButtonsBinding built from the fitButtonContainer view, not the view itself.
   */
  @NonNull
  public final MapButtonsBinding fitButtonContainer;

  /**
   * Found under the id floating_banner, whose spelling differs from the field name, so the layout
   * must be searched for floating_banner.
   */
  @NonNull
  public final ComposeView floatingBanner;

  @NonNull
  public final FloatingBannerView floatingBannerContainer;

  /**
   * This is a nested binding wrapping the floatingButton view.
   */
  @NonNull
  public final FloatingButtonBinding floatingButton;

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

  @NonNull
  public final CydazaGoogleMapView map;

  @NonNull
  public final View mapBlockingSoftDimOverlay;

  @NonNull
  public final LinearLayout mapButtonsContainer;

  @NonNull
  public final View mapCenter;

  @NonNull
  public final TextView mapFloatingBubble;

  @NonNull
  public final TileImageView mapOverlay;

  /**
   * A ComposeView, like floatingBanner, so its content is set through Compose rather than through
   * view children.
   */
  @NonNull
  public final ComposeView myWrappedButton;

  @NonNull
  public final SliderContainer oneSliderContainer;

  @NonNull
  public final SliderContainer otherSliderContainer;

  @NonNull
  public final FrameLayout norveZoGroup;

  @NonNull
  public final NorveZoView norveZoView;

  /**
   * The same FrameLayout as rootView, because bind passes one object for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ScanQrButtonBinding scanQRButton;

  @NonNull
  public final SimpleMarkerOverMap simpleMarkerOverMap;

  /**
   * A second ThreadingInfoBinding, built over the threadingMonitoringLayout view and kept apart
   * from threadingInfo below. Each one wraps a different id.
   */
  @NonNull
  public final ThreadingInfoBinding threadingMonitoringLayout;

  /**
   * This is a nested binding wrapping the threadingInfo view.
   */
  @NonNull
  public final ThreadingInfoBinding threadingInfo;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final RelativeLayout topContentContainer;

  /**
   * Assigns each argument to its field without null checks. bind is the only caller in this class
   * and supplies non-null values, so any direct caller must do the same to keep the NonNull
   * contract.
   */
  public JourneyBaseBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableButton mibeNixHelpEntryPointButton,
      @NonNull CategoryBar categoryBarView, @NonNull RelativeLayout contentContainer,
      @NonNull View dimmingView, @NonNull MapButtonsBinding fitButtonContainer,
      @NonNull ComposeView floatingBanner, @NonNull FloatingBannerView floatingBannerContainer,
      @NonNull FloatingButtonBinding floatingButton, @NonNull ImageView helpEntryPointButton,
      @NonNull ImageView journeyActionButton, @NonNull LinearLayout journeyTextActionButton,
      @NonNull ImageView journeyTextActionButtonIcon,
      @NonNull ImageView journeyTextActionButtonImageText,
      @NonNull TextView journeyTextActionButtonText,
      @NonNull CydazaGoogleMapView map, @NonNull View mapBlockingSoftDimOverlay,
      @NonNull LinearLayout mapButtonsContainer, @NonNull View mapCenter,
      @NonNull TextView mapFloatingBubble,
      @NonNull TileImageView mapOverlay, @NonNull ComposeView myWrappedButton,
      @NonNull SliderContainer oneSliderContainer, @NonNull SliderContainer otherSliderContainer,
      @NonNull FrameLayout norveZoGroup,
      @NonNull NorveZoView norveZoView, @NonNull FrameLayout rootLayout,
      @NonNull ScanQrButtonBinding scanQRButton, @NonNull SimpleMarkerOverMap simpleMarkerOverMap,
      @NonNull ThreadingInfoBinding threadingMonitoringLayout,
      @NonNull ThreadingInfoBinding threadingInfo, @NonNull Toolbar toolbarView,
      @NonNull RelativeLayout topContentContainer) {
    this.rootView = rootView;
    this.mibeNixHelpEntryPointButton = mibeNixHelpEntryPointButton;
    this.categoryBarView = categoryBarView;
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
    this.mapButtonsContainer = mapButtonsContainer;
    this.mapCenter = mapCenter;
    this.mapFloatingBubble = mapFloatingBubble;
    this.mapOverlay = mapOverlay;
    this.myWrappedButton = myWrappedButton;
    this.oneSliderContainer = oneSliderContainer;
    this.otherSliderContainer = otherSliderContainer;
    this.norveZoGroup = norveZoGroup;
    this.norveZoView = norveZoView;
    this.rootLayout = rootLayout;
    this.scanQRButton = scanQRButton;
    this.simpleMarkerOverMap = simpleMarkerOverMap;
    this.threadingMonitoringLayout = threadingMonitoringLayout;
    this.threadingInfo = threadingInfo;
    this.toolbarView = toolbarView;
    this.topContentContainer = topContentContainer;
  }

  /**
   * Returns the top-level FrameLayout of the inflated layout, typed narrower than the interface's
   * View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the caller to place the
   * returned root in a hierarchy.
   */
  @NonNull
  public static JourneyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent can supply
    // layout params while the root stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_journey_base, parent, false);
    // Passing attachToParent as true requires a non-null parent, since parent.addView would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView. Throws a NullPointerException naming the first
   * missing id. The root must be a FrameLayout, or the cast below throws a ClassCastException.
   */
  @NonNull
  public static JourneyBaseBinding bind(@NonNull View rootView) {
    // Updated before every lookup. For example, a missing categoryBarView leaves id equal to
    // R.id.categoryBarView, even though mibeNixHelpEntryPointButton was already found.
    int id;
    // Leaves the block with id set to the first required view that is missing.
    missingId: {
      id = R.id.mibeNixHelpEntryPointButton;
      ExpandableButton mibeNixHelpEntryPointButton = ViewBindings.findChildViewById(rootView, id);
      if (mibeNixHelpEntryPointButton == null) {
        break missingId;
      }

      id = R.id.categoryBarView;
      CategoryBar categoryBarView = ViewBindings.findChildViewById(rootView, id);
      if (categoryBarView == null) {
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

      id = R.id.fitButtonContainer;
      // Fetched as a plain View because only MapButtonsBinding.bind below uses it; the field
      // stores the nested binding instead.
      View fitButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fitButtonContainer == null) {
        break missingId;
      }
      // Runs only after the container is found, so a null container is reported here by its id
      // rather than passed on to the nested bind.
      MapButtonsBinding binding_fitButtonContainer = MapButtonsBinding.bind(fitButtonContainer);

      // The id is floating_banner, not floatingBanner, and a missing banner is reported under that
      // name.
      id = R.id.floating_banner;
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
      // Follows the same pattern as the map buttons: the found container view becomes a
      // FloatingButtonBinding.
      FloatingButtonBinding binding_floatingButton = FloatingButtonBinding.bind(floatingButton);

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

      id = R.id.mapButtonsContainer;
      LinearLayout mapButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonsContainer == null) {
        break missingId;
      }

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

      id = R.id.myWrappedButton;
      ComposeView myWrappedButton = ViewBindings.findChildViewById(rootView, id);
      if (myWrappedButton == null) {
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

      // The cast sits after the norveZoView lookup. If the root has the wrong type but an earlier
      // child is missing, the NullPointerException comes first.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.scanQRButton;
      View scanQRButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQRButton == null) {
        break missingId;
      }
      // The QR button view is wrapped in a ScanQrButtonBinding, the third nested binding in lookup
      // order.
      ScanQrButtonBinding binding_scanQRButton = ScanQrButtonBinding.bind(scanQRButton);

      id = R.id.simpleMarkerOverMap;
      SimpleMarkerOverMap simpleMarkerOverMap = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarkerOverMap == null) {
        break missingId;
      }

      // Produces the same binding type as threadingInfo below, but comes from its own id and view,
      // so the two fields hold separate ThreadingInfoBinding objects.
      id = R.id.threadingMonitoringLayout;
      View threadingMonitoringLayout = ViewBindings.findChildViewById(rootView, id);
      if (threadingMonitoringLayout == null) {
        break missingId;
      }
      ThreadingInfoBinding binding_threadingMonitoringLayout = ThreadingInfoBinding.bind(threadingMonitoringLayout);

      id = R.id.threadingInfo;
      View threadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (threadingInfo == null) {
        break missingId;
      }
      ThreadingInfoBinding binding_threadingInfo = ThreadingInfoBinding.bind(threadingInfo);

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      RelativeLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      // The final lookup; reaching the return below means every listed view was found and every
      // nested binding was built.
      if (topContentContainer == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters, and the five nested
      // bindings take the place of their container views.
      return new JourneyBaseBinding(rootLayout, mibeNixHelpEntryPointButton,
          categoryBarView, contentContainer, dimmingView, binding_fitButtonContainer, floatingBanner,
          floatingBannerContainer, binding_floatingButton, helpEntryPointButton, journeyActionButton, journeyTextActionButton,
          journeyTextActionButtonIcon, journeyTextActionButtonImageText, journeyTextActionButtonText,
          map, mapBlockingSoftDimOverlay, mapButtonsContainer, mapCenter, mapFloatingBubble,
          mapOverlay, myWrappedButton, oneSliderContainer, otherSliderContainer, norveZoGroup,
          norveZoView, rootLayout, binding_scanQRButton, simpleMarkerOverMap,
          binding_threadingMonitoringLayout, binding_threadingInfo, toolbarView, topContentContainer);
    }
    // getResourceName yields the full name, such as package:id/toolbarView when only the toolbar
    // is missing, and this name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
