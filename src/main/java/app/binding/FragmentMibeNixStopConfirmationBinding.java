/*
 * Wraps the fragment_mibe_nix_stop_confirmation layout in typed references to eight child views.
 * These are two ComposeViews, two buttons, a hint list, a plain View hint, a description text and
 * a RelativeLayout state container. inflate creates the tree and passes its root to bind. bind
 * resolves the eight ids in a fixed order and returns a binding only when every lookup succeeds.
 * Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentMibeNixStopConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView adComposeView;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final BrandButton finishButton;

  @NonNull
  public final LinearLayout hintList;

  /**
   * Typed only as View, so callers can toggle visibility or listeners but need a cast for anything
   * specific to a subclass.
   */
  @NonNull
  public final View outOfOperationHint;

  @NonNull
  public final TextView parkDescription;

  @NonNull
  public final RelativeLayout stateContainer;

  @NonNull
  public final ComposeView stateHeader;

  private FragmentMibeNixStopConfirmationBinding(@NonNull FrameLayout rootView, @NonNull ComposeView adComposeView, @NonNull BrandButton continueButton, @NonNull BrandButton finishButton, @NonNull LinearLayout hintList, @NonNull View outOfOperationHint, @NonNull TextView parkDescription, @NonNull RelativeLayout stateContainer, @NonNull ComposeView stateHeader) {
    this.rootView = rootView;
    this.adComposeView = adComposeView;
    this.continueButton = continueButton;
    this.finishButton = finishButton;
    this.hintList = hintList;
    this.outOfOperationHint = outOfOperationHint;
    this.parkDescription = parkDescription;
    this.stateContainer = stateContainer;
    this.stateHeader = stateHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMibeNixStopConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibeNixStopConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, the addView below does it,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mibe_nix_stop_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibeNixStopConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups, each guarded by a break. If, say, the first five succeed and parkDescription
    // is missing, control leaves the block with id equal to R.id.parkDescription, and
    // stateContainer and stateHeader are never searched. The two ComposeView fields are found like
    // any other view; this method does not set their content.
    missingId: {
      id = R.id.adComposeView;
      ComposeView adComposeView = ViewBindings.findChildViewById(rootView, id);
      if (adComposeView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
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
      View outOfOperationHint = ViewBindings.findChildViewById(rootView, id);
      if (outOfOperationHint == null) {
        break missingId;
      }

      id = R.id.parkDescription;
      TextView parkDescription = ViewBindings.findChildViewById(rootView, id);
      if (parkDescription == null) {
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

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentMibeNixStopConfirmationBinding((FrameLayout) rootView, adComposeView, continueButton, finishButton, hintList, outOfOperationHint, parkDescription, stateContainer, stateHeader);
    }
    // The numeric id is turned into its package:id/name resource name so that the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
