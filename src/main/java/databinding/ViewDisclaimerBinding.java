/*
 * Binds the view_disclaimer layout, whose root is a FrameLayout, to a binding holding its
 * container and text views. inflate builds the tree and bind looks both children up by id, failing
 * with a NullPointerException that names the first one missing.
 */
package databinding;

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

public final class ViewDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View disclaimerContainer;

  @NonNull
  public final TextView disclaimerText;

  private ViewDisclaimerBinding(@NonNull FrameLayout rootView, @NonNull View disclaimerContainer, @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.disclaimerContainer = disclaimerContainer;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root's layout params for it; attachToParent true
    // requires a non-null parent for the addView.
    View root = inflater.inflate(R.layout.view_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is assigned before each lookup, a break leaves it at the missing view: if
    // disclaimerContainer is absent, the message names it and disclaimerText is never looked up.
    missingId: {
      id = R.id.disclaimerContainer;
      View disclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContainer == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // The cast assumes the bound root is a FrameLayout.
      return new ViewDisclaimerBinding((FrameLayout) rootView, disclaimerContainer, disclaimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
