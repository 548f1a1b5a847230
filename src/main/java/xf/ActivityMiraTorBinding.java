/*
 * Holds the views of the activity_mira_tor layout, a FrameLayout root and its CollapsingLayout
 * child. Both inflate overloads end in bind, which looks the child up by id and builds the
 * binding, so a binding exists only when the layout has that child.
 */
package xf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;

public final class ActivityMiraTorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollapsingLayout collapsingLayout;

  /**
   * Private, so instances come only from bind, after the child has been found.
   */
  private ActivityMiraTorBinding(@NonNull FrameLayout rootView, @NonNull CollapsingLayout collapsingLayout) {
    this.rootView = rootView;
    this.collapsingLayout = collapsingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiraTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiraTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while adding
    // the view is left to the flag below.
    View root = inflater.inflate(R.layout.activity_mira_tor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiraTorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early means the lookup came back null; id still holds the id that failed,
    // and the exception below names it.
    missingId: {
      id = R.id.collapsingLayout;
      CollapsingLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
      return new ActivityMiraTorBinding((FrameLayout) rootView, collapsingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
