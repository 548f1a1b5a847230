/*
 * Binds the phone sign-up screen. bind walks eight required children in a fixed order and builds
 * the instance, throwing a NullPointerException that names the first id it cannot find. The root
 * field is the bound view itself cast to ConstraintLayout, so root and rootView point to the same
 * object. There is no inflate method, so the caller inflates the layout and passes its root in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField;
import com.cydaza.slideup.banner.BannerView;

public final class PhoneSignupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final HeaderFormView mainToolbar;

  @NonNull
  public final FormPhoneNumberField phoneNumberField;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BannerView signupIncentiveBanner;

  @NonNull
  public final View solidBackground;

  /**
   * Stores the references without checking them. The NonNull annotations are lint hints, not
   * runtime checks, so a direct caller can pass null unnoticed.
   */
  public PhoneSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsWrapper, @NonNull BrandButton continueButton,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView legalText,
      @NonNull HeaderFormView mainToolbar, @NonNull FormPhoneNumberField phoneNumberField,
      @NonNull ConstraintLayout root, @NonNull BannerView signupIncentiveBanner,
      @NonNull View solidBackground) {
    this.rootView = rootView;
    this.buttonsWrapper = buttonsWrapper;
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.legalText = legalText;
    this.mainToolbar = mainToolbar;
    this.phoneNumberField = phoneNumberField;
    this.root = root;
    this.signupIncentiveBanner = signupIncentiveBanner;
    this.solidBackground = solidBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneSignupBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides the error. If buttonsWrapper and continueButton are both absent, only
      // buttonsWrapper is named.
      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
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

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      HeaderFormView mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      FormPhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      // This cast sits between the phoneNumberField and signupIncentiveBanner lookups. A root that
      // is not a ConstraintLayout throws ClassCastException here, before the last two ids are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.signupIncentiveBanner;
      BannerView signupIncentiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (signupIncentiveBanner == null) {
        break missingId;
      }

      id = R.id.solidBackground;
      View solidBackground = ViewBindings.findChildViewById(rootView, id);
      if (solidBackground == null) {
        break missingId;
      }

      // The cast root is passed twice, first as rootView and again as root.
      return new PhoneSignupBinding((ConstraintLayout) rootView, buttonsWrapper, continueButton,
          coordinator, legalText, mainToolbar, phoneNumberField, root, signupIncentiveBanner,
          solidBackground);
    }
    // The name has the form package:id/entry. For example, a missing solidBackground, the last
    // check, gives a message ending in id/solidBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
