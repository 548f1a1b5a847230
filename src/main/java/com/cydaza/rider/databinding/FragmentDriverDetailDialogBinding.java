/*
 * Gives typed access to the driver-detail dialog layout: a dismiss view, an image and a title
 * under a FrameLayout root. inflate builds R.layout.fragment_driver_detail_dialog, and bind
 * requires all three children before it wraps them.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentDriverDetailDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held only as View, so anything beyond the View API needs a cast.
   */
  @NonNull
  public final View buttonDismiss;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private FragmentDriverDetailDialogBinding(@NonNull FrameLayout rootView, @NonNull View buttonDismiss, @NonNull ImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root. Attachment follows only when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches buttonDismiss, ivImage and tvTitle in that order. Example: a layout without ivImage
   * stops at the second step, and the exception names ivImage.
   */
  @NonNull
  public static FragmentDriverDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttonDismiss;
      View buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs after all three are found; a non-FrameLayout root throws ClassCastException here.
      return new FragmentDriverDetailDialogBinding((FrameLayout) rootView, buttonDismiss, ivImage, tvTitle);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
