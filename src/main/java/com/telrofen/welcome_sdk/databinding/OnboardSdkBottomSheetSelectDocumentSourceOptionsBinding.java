/*
 * Inflates a sheet of three document source options and binds them. inflate builds the tree under
 * an optional parent, looks up the browse, photo library and take photo views by id in that order,
 * and passes them with the root to the private constructor. The first null lookup leaves the
 * labeled block and throws a NullPointerException naming that id. All three option views are
 * public, and each is an IncodeTextView rather than a button class.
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
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeTextView browseButton;

  @NonNull
  public final IncodeTextView photoLibraryButton;

  @NonNull
  public final IncodeTextView takePhotoButton;

  private OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding(
      @NonNull ConstraintLayout rootView, @NonNull IncodeTextView browseButton,
      @NonNull IncodeTextView photoLibraryButton, @NonNull IncodeTextView takePhotoButton) {
    this.rootLayout = rootView;
    this.browseButton = browseButton;
    this.photoLibraryButton = photoLibraryButton;
    this.takePhotoButton = takePhotoButton;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Returns the same object as getRoot, typed as ConstraintLayout.
    return rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only shapes the layout params and the caller adds the view.
    View rootView = inflater.inflate(R.layout.onboard_sdk_bottom_sheet_select_document_source_options, parent, false);
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btnBrowse;
      IncodeTextView browseButton = ViewBindings.findChildViewById(rootView, id);
      if (browseButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnPhotoLibrary;
      IncodeTextView photoLibraryButton = ViewBindings.findChildViewById(rootView, id);
      if (photoLibraryButton == null) {
        break missingId;
      }

      id = R.ViewIds.btnTakePhoto;
      IncodeTextView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout; this check comes
      // only after all three lookups succeed.
      return new OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding((ConstraintLayout) rootView,
          browseButton, photoLibraryButton, takePhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the first option view that was not found, for example btnPhotoLibrary when the
    // browse view exists but that one does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
