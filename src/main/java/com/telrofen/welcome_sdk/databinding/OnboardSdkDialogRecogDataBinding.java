/*
 * Inflates the recognition-data dialog layout and looks up one button and three text views by id,
 * exposing them to callers as final fields. The constructor is private, so inflate is the only
 * path that builds an instance. inflate checks the children in a fixed order and throws a
 * NullPointerException naming the first one absent. getRoot and getRootLayout return the same
 * LinearLayout, the second already typed so callers need no cast.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkDialogRecogDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncodeButton btnOk;

  @NonNull
  public final IncodeTextView txtBlurriness;

  @NonNull
  public final IncodeTextView txtBrightness;

  @NonNull
  public final IncodeTextView txtSpoofConfidence;

  /**
   * Only stores the references; all lookups and null checks happen in inflate before this runs.
   */
  private OnboardSdkDialogRecogDataBinding(@NonNull LinearLayout rootView,
      @NonNull IncodeButton btnOk, @NonNull IncodeTextView txtBlurriness,
      @NonNull IncodeTextView txtBrightness, @NonNull IncodeTextView txtSpoofConfidence) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtBlurriness = txtBlurriness;
    this.txtBrightness = txtBrightness;
    this.txtSpoofConfidence = txtSpoofConfidence;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as LinearLayout for callers that need layout-specific methods.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkDialogRecogDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot means the parent only supplies layout params, so the caller
    // must add the returned root to a container itself.
    View root = inflater.inflate(R.layout.onboard_sdk_dialog_recog_data, parent, false);
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each break jumps past the return to the throw below, so the return is reached only when all
    // four lookups find a view.
    missingId: {
      id = R.ViewIds.btnOk;
      IncodeButton btnOk = ViewBindings.findChildViewById(root, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.txtBlurriness;
      IncodeTextView txtBlurriness = ViewBindings.findChildViewById(root, id);
      if (txtBlurriness == null) {
        break missingId;
      }

      id = R.ViewIds.txtBrightness;
      IncodeTextView txtBrightness = ViewBindings.findChildViewById(root, id);
      if (txtBrightness == null) {
        break missingId;
      }

      id = R.ViewIds.txtSpoofConfidence;
      IncodeTextView txtSpoofConfidence = ViewBindings.findChildViewById(root, id);
      if (txtSpoofConfidence == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new OnboardSdkDialogRecogDataBinding((LinearLayout) root, btnOk, txtBlurriness,
          txtBrightness, txtSpoofConfidence);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view was missing instead of a raw number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
