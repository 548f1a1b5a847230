/*
 * Wraps a layout whose root is itself a ComposeView, so no child lookups are needed. inflate
 * builds R.layout.view_compose and passes it to bind, which only checks the root for null and
 * casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.cydaza.rider.R;

public final class ViewComposeBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ComposeView composeView;

  public ViewComposeBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComposeBinding bind(@NonNull View rootView) {
    // The explicit check names the argument in the exception. With no ids to look up, there is no
    // missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is any other view type.
    ComposeView composeView = (ComposeView) rootView;

    return new ViewComposeBinding((ComposeView) rootView, composeView);
  }
}
