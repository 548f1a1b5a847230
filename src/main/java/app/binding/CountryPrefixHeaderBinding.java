/*
 * Wraps the renderer_country_prefix_header layout, whose FrameLayout root must contain a TextView
 * with id bottomSheetListHeader; inflate builds the view tree and bind resolves and stores that
 * one child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class CountryPrefixHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bottomSheetListHeader;

  public CountryPrefixHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomSheetListHeader) {
    this.rootView = rootView;
    this.bottomSheetListHeader = bottomSheetListHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPrefixHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renderer_country_prefix_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPrefixHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the failed lookup. For example, a layout without the header
    // yields a message ending in id/bottomSheetListHeader after the package name.
    missingId: {
      id = R.id.bottomSheetListHeader;
      TextView bottomSheetListHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new CountryPrefixHeaderBinding((FrameLayout) rootView, bottomSheetListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
