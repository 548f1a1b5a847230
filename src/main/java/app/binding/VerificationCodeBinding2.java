/*
 * Binds the verification code screen: a toolbar, subtitle, code entry field, continue and resend
 * buttons, a buttons wrapper and a CoordinatorLayout, all under a LinearLayout root. Only bind is
 * offered, so the caller must supply an already inflated tree. bind looks the children up by id in
 * a fixed order and throws a NullPointerException naming the first missing one. The root is
 * exposed twice, as rootView and as root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class VerificationCodeBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final FormVerificationCodeField codeField;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final PlainToolbar mainToolbar;

  @NonNull
  public final TextView resendButton;

  /**
   * Same object as rootView; it is the layout's root, not a separate child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtitle;

  public VerificationCodeBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsWrapper, @NonNull FormVerificationCodeField codeField,
      @NonNull BrandButton continueButton, @NonNull CoordinatorLayout coordinator,
      @NonNull PlainToolbar mainToolbar, @NonNull TextView resendButton,
      @NonNull LinearLayout root, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.buttonsWrapper = buttonsWrapper;
    this.codeField = codeField;
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.mainToolbar = mainToolbar;
    this.resendButton = resendButton;
    this.root = root;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the missing
    // view. For example, with coordinator absent, buttonsWrapper, codeField and continueButton are
    // found first and the message names coordinator.
    missingId: {
      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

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

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      PlainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because the id search covers only the root's
      // children. A root of another type throws ClassCastException here, before subtitle is even
      // sought.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView and root receive the same LinearLayout, so either field reaches the top of the
      // layout.
      return new VerificationCodeBinding2((LinearLayout) rootView, buttonsWrapper, codeField,
          continueButton, coordinator, mainToolbar, resendButton, root, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
