/*
 * Binds fragment_drava_tec_stops, a LinearLayout root with two ComposeViews, two plain views and a
 * RecyclerView of stops. inflate builds the tree and passes it to bind. bind checks the five ids
 * in declaration order and constructs the binding only when every one of them resolves. rootView
 * is public here as well as returned by getRoot.
 */
package xf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentDravaTecStopsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as plain View, so any widget class in the layout fits; callers must cast to reach
   * widget-specific methods.
   */
  @NonNull
  public final View iconsHiderGroup;

  @NonNull
  public final View ralnoRioTooltipAnchor;

  @NonNull
  public final RecyclerView stopsList;

  /**
   * Private, and bind is the only caller, so every field is non-null once an instance exists.
   */
  private FragmentDravaTecStopsBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeToolbar, @NonNull ComposeView composeView, @NonNull View iconsHiderGroup, @NonNull View ralnoRioTooltipAnchor, @NonNull RecyclerView stopsList) {
    this.rootView = rootView;
    this.composeToolbar = composeToolbar;
    this.composeView = composeView;
    this.iconsHiderGroup = iconsHiderGroup;
    this.ralnoRioTooltipAnchor = ralnoRioTooltipAnchor;
    this.stopsList = stopsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDravaTecStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDravaTecStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, and adding the root to parent is left to
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_drava_tec_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDravaTecStopsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // names the missing view. For example, a layout that lacks stopsList passes four checks, and
    // the exception reports stopsList.
    missingId: {
      id = R.id.composeToolbar;
      ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.iconsHiderGroup;
      View iconsHiderGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconsHiderGroup == null) {
        break missingId;
      }

      id = R.id.ralnoRioTooltipAnchor;
      View ralnoRioTooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioTooltipAnchor == null) {
        break missingId;
      }

      id = R.id.stopsList;
      RecyclerView stopsList = ViewBindings.findChildViewById(rootView, id);
      if (stopsList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentDravaTecStopsBinding((LinearLayout) rootView, composeToolbar, composeView, iconsHiderGroup, ralnoRioTooltipAnchor, stopsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
