/*
 * Wraps a verification-code form under a LinearLayout root: a header, a code field, continue and
 * resend buttons inside a wrapper, and a CoordinatorLayout. bind takes an already inflated view
 * and finds six children by id in order. It stops at the first absent child with a
 * NullPointerException naming its resource. The root is exposed twice, as rootView and as
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField;

public final class VerificationCodeBinding implements ViewBinding {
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

  /**
   * Filled from the view with id R.id.mainToolbar, not from an id named header.
   */
  @NonNull
  public final HeaderFormView header;

  @NonNull
  public final BrandButton resendButton;

  /**
   * The same LinearLayout object as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout container;

  public VerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsWrapper, @NonNull FormVerificationCodeField codeField,
      @NonNull BrandButton continueButton, @NonNull CoordinatorLayout coordinator,
      @NonNull HeaderFormView header, @NonNull BrandButton resendButton,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.buttonsWrapper = buttonsWrapper;
    this.codeField = codeField;
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.header = header;
    this.resendButton = resendButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // Lookup order is buttonsWrapper, codeField, continueButton, coordinator, header,
    // resendButton. If two children are missing, the exception names the one that comes first in
    // that order.
    int id;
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
      HeaderFormView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.resendButton;
      BrandButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a missing child is reported by
      // id before any ClassCastException from a root that is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new VerificationCodeBinding((LinearLayout) rootView, buttonsWrapper, codeField,
          continueButton, coordinator, header, resendButton, container);
    }
    // getResourceName turns the numeric id into its resource name. For example, when the header
    // lookup fails, the message names the mainToolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
