/*
 * Binds a small marker view: a linear-layout root holding a nested linear layout, a text label and
 * an icon. Both inflate overloads inflate the marker layout and pass the root to bind; the
 * one-argument overload uses no parent and does not attach the view. bind finds the three children
 * by id in order and throws a NullPointerException that names the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class MarkerAssetSelectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout etaLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatImageView selectedIcon;

  public MarkerAssetSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout etaLabel, @NonNull TextView label,
      @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.etaLabel = etaLabel;
    this.label = label;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerAssetSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and stays detached;
    // passing false keeps the addView branch from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerAssetSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the view itself; attaching happens only through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_marker_asset_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerAssetSelectedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etaLabel;
      LinearLayout etaLabel = ViewBindings.findChildViewById(rootView, id);
      if (etaLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a missing child is reported before
      // any mismatch in the root's type.
      return new MarkerAssetSelectedBinding((LinearLayout) rootView, etaLabel, label, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
