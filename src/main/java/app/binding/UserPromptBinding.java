/*
 * Binds a FrameLayout root that contains a prompt view. bind looks up that single id directly and
 * throws at once if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.user_prompt_view.UserPromptView;

public final class UserPromptBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UserPromptView promptView;

  /**
   * container is never looked up: bind passes the root for it, so container and rootView are the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  public UserPromptBinding(@NonNull FrameLayout rootView, @NonNull UserPromptView promptView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.promptView = promptView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPromptBinding bind(@NonNull View view) {
    // findChildViewById searches only below view, so the prompt view must be a descendant, not the
    // root.
    UserPromptView promptView = ViewBindings.findChildViewById(view, R.id.promptView);
    if (promptView == null) {
      String missingId = view.getResources().getResourceName(R.id.promptView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout rootView = (FrameLayout) view;
    return new UserPromptBinding(rootView, promptView, rootView);
  }
}
