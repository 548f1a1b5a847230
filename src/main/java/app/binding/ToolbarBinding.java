/*
 * Binds a toolbar layout with a FrameLayout root that holds a back arrow, a floating back button,
 * a ComposeView for the rider avatar and a TouchableToolbar. inflate creates the tree from
 * R.layout.toolbar and passes it to bind. bind looks up the four children by id in order and
 * throws a NullPointerException naming the first one missing. The root is cast when the holder is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.TouchableToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView floatingBack;

  @NonNull
  public final ComposeView riderAvatar;

  @NonNull
  public final TouchableToolbar toolbar;

  public ToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView floatingBack, @NonNull ComposeView riderAvatar,
      @NonNull TouchableToolbar toolbar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.floatingBack = floatingBack;
    this.riderAvatar = riderAvatar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.floatingBack;
      ImageView floatingBack = ViewBindings.findChildViewById(rootView, id);
      if (floatingBack == null) {
        break missingId;
      }

      id = R.id.riderAvatar;
      ComposeView riderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (riderAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so if the view under R.id.toolbar is not a TouchableToolbar,
      // this assignment fails with ClassCastException rather than the missing-id message.
      TouchableToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed.
      return new ToolbarBinding((FrameLayout) rootView, backArrow, floatingBack, riderAvatar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
