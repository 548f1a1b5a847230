/*
 * Binds four views of R.layout.fragment_bottom_sheet_with_input, an add button, a close image, a
 * form container and an info box, to typed fields. inflate builds the tree and passes it to bind,
 * which finds them in alphabetical order of id and throws a NullPointerException naming the first
 * one absent. The FrameLayout root stays private behind getRoot.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.journey_infobox.StateInfoboxView;

public final class FragmentBottomSheetWithInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as BrandButton, so the lookup in bind casts to that type and a different widget under
   * R.id.addButton fails with ClassCastException.
   */
  @NonNull
  public final BrandButton addButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * A LinearLayout container; this binding only holds the reference and adds no children to it.
   */
  @NonNull
  public final LinearLayout formContainer;

  /**
   * Found under R.id.infoBoxView and cast to StateInfoboxView; it is the last lookup, so it is
   * reported only when the three before it exist.
   */
  @NonNull
  public final StateInfoboxView infoBoxView;

  private FragmentBottomSheetWithInputBinding(@NonNull FrameLayout rootView, @NonNull BrandButton addButton, @NonNull ImageView closeButton, @NonNull LinearLayout formContainer, @NonNull StateInfoboxView infoBoxView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.formContainer = formContainer;
    this.infoBoxView = infoBoxView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetWithInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root; attaching happens in addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_with_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetWithInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id first, so a break here leaves id naming the child that was not
    // found.
    missingId: {
      id = R.id.addButton;
      BrandButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.infoBoxView;
      StateInfoboxView infoBoxView = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the FrameLayout cast is the final
      // check.
      return new FragmentBottomSheetWithInputBinding((FrameLayout) rootView, addButton, closeButton, formContainer, infoBoxView);
    }
    // Example: if closeButton and infoBoxView are both missing, closeButton is searched first, so
    // the message names only closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
