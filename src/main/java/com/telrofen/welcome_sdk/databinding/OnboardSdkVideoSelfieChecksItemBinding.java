/*
 * Inflates one row of the video selfie check list and binds its icon, text and divider to public
 * fields. inflate takes an optional parent that is used only to shape the row's layout parameters,
 * and it never attaches the row. It throws a NullPointerException naming the first of the three
 * children it cannot find.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkVideoSelfieChecksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeImageView checkIcon;

  @NonNull
  public final IncodeTextView checkText;

  @NonNull
  public final View checkDivider;

  /**
   * Parameter names follow the layout ids (checksIcon, itemTitle, connectorBottom), while the
   * fields are named checkIcon, checkText and checkDivider.
   */
  private OnboardSdkVideoSelfieChecksItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeImageView checksIcon, @NonNull IncodeTextView itemTitle,
      @NonNull View connectorBottom) {
    this.rootView = rootView;
    this.checkIcon = checksIcon;
    this.checkText = itemTitle;
    this.checkDivider = connectorBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkVideoSelfieChecksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's LayoutParams
    // from the parent's type while leaving attachment to the caller. With a null parent, no
    // parent-derived params are created.
    View rootView = inflater.inflate(R.layout.onboard_sdk_video_selfie_checks_item, parent, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.ivVsChecksIcon;
      IncodeImageView checksIcon = ViewBindings.findChildViewById(rootView, id);
      if (checksIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tvVsChecksItemTitle;
      IncodeTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The same id name appears in the speech-to-text instructions binding, but findChildViewById
      // searches only under this row's root, so it returns this row's view.
      id = R.ViewIds.viewConnectorBottom;
      View connectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (connectorBottom == null) {
        break missingId;
      }

      return new OnboardSdkVideoSelfieChecksItemBinding((ConstraintLayout) rootView, checksIcon,
          itemTitle, connectorBottom);
    }
    // Reached only through a break; id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
