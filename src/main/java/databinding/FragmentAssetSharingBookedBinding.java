/*
 * Wraps the fragment_asset_sharing_booked layout as typed view references: a FrameLayout root with
 * eleven children, among them text views for asset details and reservation time, an image, a cost
 * view, a branded start button, a relative-layout container and two Compose hosts. The inflate
 * overloads build the tree and pass it to bind. bind looks up the children one by one in a fixed
 * order, throws as soon as one is missing, and otherwise hands all of them to the private
 * constructor. The fields are final, so each binding keeps the views of the single tree it was
 * bound to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.movo.presentation.customView.AssetCostView;
import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentAssetSharingBookedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of two ComposeView children, with stateHeader the other; they are Compose hosts inside the
   * XML layout, and their content is not set here.
   */
  @NonNull
  public final ComposeView adComposeView;

  @NonNull
  public final TextView assetAutonomy;

  @NonNull
  public final AssetCostView assetCostView;

  @NonNull
  public final ImageView assetIcon;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetReference;

  /**
   * Typed as TextView even though it acts as a button, so it is handled through the TextView and
   * View APIs rather than BrandButton.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView reservationTime;

  @NonNull
  public final BrandButton startButton;

  /**
   * A RelativeLayout child; its position among its siblings is defined by the layout resource, not
   * by this class.
   */
  @NonNull
  public final RelativeLayout stateContainer;

  @NonNull
  public final ComposeView stateHeader;

  private FragmentAssetSharingBookedBinding(@NonNull FrameLayout rootView, @NonNull ComposeView adComposeView, @NonNull TextView assetAutonomy, @NonNull AssetCostView assetCostView, @NonNull ImageView assetIcon, @NonNull TextView assetName, @NonNull TextView assetReference, @NonNull TextView cancelButton, @NonNull TextView reservationTime, @NonNull BrandButton startButton, @NonNull RelativeLayout stateContainer, @NonNull ComposeView stateHeader) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.assetAutonomy = assetAutonomy;
    this.assetCostView = assetCostView;
    this.assetIcon = assetIcon;
    this.assetName = assetName;
    this.assetReference = assetReference;
    this.cancelButton = cancelButton;
    this.reservationTime = reservationTime;
    this.startButton = startButton;
    this.stateContainer = stateContainer;
    this.stateHeader = stateHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetSharingBookedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetSharingBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent's layout parameters apply while leaving
    // the choice to attach to the check below; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_asset_sharing_booked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetSharingBookedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is assigned to id before its lookup, so if assetCostView, for example, is not found,
    // the break leaves id equal to R.id.assetCostView and the message names that view.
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
      // A view with this ID but of a different class fails here with ClassCastException, not with
      // the missing-view exception.
      AssetCostView assetCostView = ViewBindings.findChildViewById(rootView, id);
      if (assetCostView == null) {
        break missingId;
      }

      id = R.id.assetIcon;
      ImageView assetIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetIcon == null) {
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
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.stateContainer;
      RelativeLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.stateHeader;
      ComposeView stateHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateHeader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned non-null views; the root must be a
      // FrameLayout or the cast throws.
      return new FragmentAssetSharingBookedBinding((FrameLayout) rootView, adComposeView, assetAutonomy, assetCostView, assetIcon, assetName, assetReference, cancelButton, reservationTime, startButton, stateContainer, stateHeader);
    }
    // Converts the failing ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
