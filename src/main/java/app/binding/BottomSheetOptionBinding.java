/*
 * Binds the views of the renderer_bottom_sheet_item layout. inflate creates the layout detached,
 * optionally adds it to the parent itself, and passes the result to bind. bind looks up a TextView
 * and a ProgressBar by id and wraps them, with the FrameLayout root, in a holder whose fields
 * never change. If it cannot find a child, bind throws NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class BottomSheetOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bottomSheetListOption;

  @NonNull
  public final ProgressBar loader;

  public BottomSheetOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomSheetListOption, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.bottomSheetListOption = bottomSheetListOption;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, so bind
    // receives the root rather than the parent; attaching is done separately below. Passing true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.renderer_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomSheetListOption;
      TextView bottomSheetListOption = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListOption == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new BottomSheetOptionBinding((FrameLayout) rootView, bottomSheetListOption, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
