/*
 * Binds four views of R.layout.fragment_components, a BrandButton, a TextView and two plain views,
 * to typed fields. inflate builds the tree and hands it to bind, which finds them in alphabetical
 * order of id and throws a NullPointerException naming the first one absent. The FrameLayout root
 * stays private behind getRoot.
 */
package com.cydaza.rider.databinding;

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
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentComponentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandButton button;

  /**
   * A TextView found under R.id.buttonElevation; bind casts to that type, so any other widget
   * there fails with ClassCastException.
   */
  @NonNull
  public final TextView buttonElevation;

  /**
   * minus and plus are declared as plain View, so any widget under those ids satisfies the lookup.
   */
  @NonNull
  public final View minus;

  @NonNull
  public final View plus;

  private FragmentComponentsBinding(@NonNull FrameLayout rootView, @NonNull BrandButton button, @NonNull TextView buttonElevation, @NonNull View minus, @NonNull View plus) {
    this.rootView = rootView;
    this.button = button;
    this.buttonElevation = buttonElevation;
    this.minus = minus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every search, so after a break it holds the failing id.
    missingId: {
      id = R.id.button;
      BrandButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonElevation;
      TextView buttonElevation = ViewBindings.findChildViewById(rootView, id);
      if (buttonElevation == null) {
        break missingId;
      }

      id = R.id.minus;
      View minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      View plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // Reached only after all four children are found; a root that is not a FrameLayout fails
      // this cast.
      return new FragmentComponentsBinding((FrameLayout) rootView, button, buttonElevation, minus, plus);
    }
    // Example: if only plus is missing, button, buttonElevation and minus are found, and the
    // message ends in id/plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
