/*
 * Binds the activity_pick_suggestion screen to typed fields: a FrameLayout container and a
 * toolbar. The one-argument inflate forwards to the three-argument one, which inflates the layout,
 * optionally attaches it, and calls bind. bind checks both children and throws at the first one
 * missing. The root must be a ConstraintLayout, because it is cast when the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class PickSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PlainToolbar toolbar;

  public PickSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull PlainToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the tree comes back detached and without parent layout
    // parameters; the caller has to place it, for example as a screen's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching happens in the next step, and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pick_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      // The field is named toolbar but the id is toolbarView, so a missing toolbar is reported
      // under toolbarView.
      PlainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PickSuggestionBinding((ConstraintLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
