/*
 * Inflates the signature form and binds its two buttons, progress bar, signature drawing view and
 * three texts to typed fields. inflateSignatureForm looks up the seven child views in order,
 * throws naming the first one that is absent, and otherwise hands them all to the private
 * constructor. getRoot then supplies the detached tree for display.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivitySignatureFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeButton btnClear;

  @NonNull
  public final IncodeButton btnDone;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final SignatureView signature;

  @NonNull
  public final IncodeTextView tvDescription;

  @NonNull
  public final IncodeTextView tvSignHere;

  @NonNull
  public final IncodeTextView tvTitle;

  /**
   * Reachable only from inflateSignatureForm, which has confirmed each argument is non-null before
   * calling.
   */
  private OnboardSdkActivitySignatureFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnClear, @NonNull IncodeButton btnDone, @NonNull ProgressBar loader,
      @NonNull SignatureView signature, @NonNull IncodeTextView tvDescription,
      @NonNull IncodeTextView tvSignHere, @NonNull IncodeTextView tvTitle) {
    this.rootLayout = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.loader = loader;
    this.signature = signature;
    this.tvDescription = tvDescription;
    this.tvSignHere = tvSignHere;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Same reference as getRoot, typed as ConstraintLayout so call sites need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivitySignatureFormBinding inflateSignatureForm(
      @NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_signature_form, null, false);
    int viewId;
    // Any null lookup breaks out of this block to the shared throw, with viewId still set to the
    // failing id. For example, a layout that has btnClear but lacks btnDone fails on btnDone.
    missingId: {
    viewId = R.ViewIds.btnClear;
    IncodeButton btnClear = ViewBindings.findChildViewById(rootView, viewId);
    if (btnClear == null) {
      break missingId;
    }

    viewId = R.ViewIds.btnDone;
    IncodeButton btnDone = ViewBindings.findChildViewById(rootView, viewId);
    if (btnDone == null) {
      break missingId;
    }

    viewId = R.ViewIds.loader;
    ProgressBar loader = ViewBindings.findChildViewById(rootView, viewId);
    if (loader == null) {
      break missingId;
    }

    viewId = R.ViewIds.signature;
    SignatureView signature = ViewBindings.findChildViewById(rootView, viewId);
    if (signature == null) {
      break missingId;
    }

    viewId = R.ViewIds.tvDescription;
    IncodeTextView tvDescription = ViewBindings.findChildViewById(rootView, viewId);
    if (tvDescription == null) {
      break missingId;
    }

    viewId = R.ViewIds.tvSignHere;
    IncodeTextView tvSignHere = ViewBindings.findChildViewById(rootView, viewId);
    if (tvSignHere == null) {
      break missingId;
    }

    viewId = R.ViewIds.tvTitle;
    IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
    if (tvTitle == null) {
      break missingId;
    }

    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new OnboardSdkActivitySignatureFormBinding((ConstraintLayout) rootView, btnClear, btnDone,
        loader, signature, tvDescription, tvSignHere, tvTitle);
    }
    // Turns the failing numeric id into its resource name, so the message shows which view the
    // layout must contain.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
