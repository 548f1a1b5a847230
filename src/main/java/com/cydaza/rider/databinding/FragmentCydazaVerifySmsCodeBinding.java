/*
 * Gives typed access to the SMS-code screen: a code field, continue and resend buttons, a subtitle
 * and a toolbar under a FrameLayout root. inflate builds R.layout.fragment_cydaza_verify_sms_code
 * and bind looks the five children up by id. The constructor runs only when bind has found all
 * five; a missing one ends in an exception instead.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class FragmentCydazaVerifySmsCodeBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both reach the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FormVerificationCodeField codeField;

  @NonNull
  public final BrandButton continueButton;

  /**
   * A standard Button, unlike continueButton, which is a BrandButton, so only Button methods apply
   * to it directly.
   */
  @NonNull
  public final Button resendButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final PlainToolbar toolbar;

  private FragmentCydazaVerifySmsCodeBinding(@NonNull FrameLayout rootView, @NonNull FormVerificationCodeField codeField, @NonNull BrandButton continueButton, @NonNull Button resendButton, @NonNull TextView subtitle, @NonNull PlainToolbar toolbar) {
    this.rootView = rootView;
    this.codeField = codeField;
    this.continueButton = continueButton;
    this.resendButton = resendButton;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCydazaVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the caller gets a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCydazaVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflate hands back the layout root rather than parent. When attachToParent is
    // true, the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_cydaza_verify_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order codeField, continueButton, resendButton, subtitle, toolbar. The first
   * without a match is the one named in the exception.
   */
  @NonNull
  public static FragmentCydazaVerifySmsCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.codeField;
      FormVerificationCodeField codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Example: if all but the toolbar are present, the break leaves id at R.id.toolbar. The
      // message then ends with that id's resource name.
      id = R.id.toolbar;
      PlainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentCydazaVerifySmsCodeBinding((FrameLayout) rootView, codeField, continueButton, resendButton, subtitle, toolbar);
    }
    // Maps the stored id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
