/*
 * Binds the set-on-map address panel: a FrameLayout root with a confirm button, a search row, an
 * address container, and address and title text views. bind looks up the five children in order
 * and throws naming the first one missing. The constructor then stores them and sets four extra
 * fields that point at the same two text views. As a result, each text view can be reached under
 * three names.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class SetOnMapAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandButton confirmButton;

  @NonNull
  public final TextView setOnMapAddress;

  @NonNull
  public final LinearLayout setOnMapAddressContainer;

  @NonNull
  public final LinearLayout setOnMapSearch;

  @NonNull
  public final TextView setOnMapTitle;

  @NonNull
  public final FrameLayout container;

  /**
   * The map screens read the address and title views under these names.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Same object as setOnMapAddress and textView4, so text or visibility set through any of the
   * three names shows on the one view.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView titleView;

  /**
   * titleView and titleText both hold setOnMapTitle, so these names can never point to a different
   * view.
   */
  @NonNull
  public final TextView titleText;

  public SetOnMapAddressBinding(@NonNull FrameLayout rootView,
      @NonNull BrandButton confirmButton, @NonNull TextView setOnMapAddress,
      @NonNull LinearLayout setOnMapAddressContainer, @NonNull LinearLayout setOnMapSearch,
      @NonNull TextView setOnMapTitle, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.setOnMapAddress = setOnMapAddress;
    this.setOnMapAddressContainer = setOnMapAddressContainer;
    this.setOnMapSearch = setOnMapSearch;
    this.setOnMapTitle = setOnMapTitle;
    this.container = container;
    // The alias fields are derived here rather than passed in, so every caller of the constructor
    // gets them set consistently.
    this.textView4 = setOnMapAddress;
    this.addressText = setOnMapAddress;
    this.titleView = setOnMapTitle;
    this.titleText = setOnMapTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetOnMapAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmButton;
      BrandButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.setOnMapAddress;
      TextView setOnMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (setOnMapAddress == null) {
        break missingId;
      }

      id = R.id.setOnMapAddressContainer;
      LinearLayout setOnMapAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (setOnMapAddressContainer == null) {
        break missingId;
      }

      id = R.id.setOnMapSearch;
      LinearLayout setOnMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (setOnMapSearch == null) {
        break missingId;
      }

      id = R.id.setOnMapTitle;
      TextView setOnMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (setOnMapTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException, not the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      return new SetOnMapAddressBinding((FrameLayout) rootView, confirmButton, setOnMapAddress,
          setOnMapAddressContainer, setOnMapSearch, setOnMapTitle, container);
    }
    // id holds the last lookup attempted, for example R.id.setOnMapSearch when that row is absent,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
