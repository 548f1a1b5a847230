/*
 * Inflates the document-scan tutorial layout and holds typed references to its ConstraintLayout
 * root and four required children. The constructor is private, so the static inflate method is the
 * only way to get an instance. It looks up each child by id in a fixed order and either returns a
 * fully populated binding or throws.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.R.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityTutorialDocumentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private ImageView ivImage;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  private IncodeTextView tvTitle;

  private OnboardSdkActivityTutorialDocumentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull ImageView ivImage, @NonNull ImageView ivLogoTop,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivImage = ivImage;
    this.ivLogoTop = ivLogoTop;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use layout
   * methods without a cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityTutorialDocumentScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller
    // decides where to attach it.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_document_scan, null, false);
    // id is overwritten before each lookup, so on a miss it holds the id that was not found. If
    // ivImage is absent, the message names ivImage, not btnContinue.
    int id  = ViewIds.btnContinue;
    IncodeButton btnContinue = ViewBindings.findChildViewById(view, id);
    if (btnContinue != null) {
      id  = ViewIds.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(view, id);
      if (ivImage != null) {
        id  = ViewIds.ivLogoTop;
        ImageView ivLogoTop = ViewBindings.findChildViewById(view, id);
        if (ivLogoTop != null) {
          id  = ViewIds.tvTitle;
          IncodeTextView tvTitle = ViewBindings.findChildViewById(view, id);
          if (tvTitle != null) {
            return new OnboardSdkActivityTutorialDocumentScanBinding((ConstraintLayout) view,
                btnContinue, ivImage, ivLogoTop, tvTitle);
          }
        }
      }
    }
    // getResourceName turns the failing id into its package:type/entry name, so the exception
    // points at the exact missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
