/*
 * Collects the views of a login screen: a phone number field, a continue button, a Compose sign-in
 * button, legal and "or" texts, a separator row, a header toolbar, a banner, a background view, a
 * coordinator layout, and the ConstraintLayout root. Only bind is offered, so the caller inflates
 * the layout and passes the root in. bind resolves ten ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find. Several fields differ from their ids
 * or parameter names, so follow the lookup in bind, not the field name, when changing an id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.HeaderFormView;
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField;
import com.cydaza.slideup.banner.BannerView;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ComposeView googleButton;

  @NonNull
  public final TextView legalText;

  /**
   * Filled from the id mainToolbar.
   */
  @NonNull
  public final HeaderFormView toolbar;

  @NonNull
  public final TextView orText;

  /**
   * Filled from the id phoneNumberField, through the constructor parameter of that name.
   */
  @NonNull
  public final FormPhoneNumberField phoneInput;

  /**
   * Same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout separatorLayout;

  @NonNull
  public final BannerView signupIncentiveBanner;

  @NonNull
  public final View solidBackground;

  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull BrandButton continueButton,
      @NonNull CoordinatorLayout coordinator, @NonNull ComposeView googleButton,
      @NonNull TextView legalText, @NonNull HeaderFormView toolbar, @NonNull TextView orText,
      @NonNull FormPhoneNumberField phoneNumberField, @NonNull ConstraintLayout container,
      @NonNull LinearLayout separator, @NonNull BannerView signupBanner,
      @NonNull View solidBackground) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.googleButton = googleButton;
    this.legalText = legalText;
    this.toolbar = toolbar;
    this.orText = orText;
    this.phoneInput = phoneNumberField;
    this.container = container;
    this.separatorLayout = separator;
    this.signupIncentiveBanner = signupBanner;
    this.solidBackground = solidBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // This is first in the lookup order, so if it is missing it is the id named in the
      // exception, whatever else is absent.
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

      id = R.id.googleButton;
      ComposeView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      HeaderFormView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      FormPhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      // container is the root, taken by cast. A root that is not a ConstraintLayout throws
      // ClassCastException here, before separatorLayout, signupIncentiveBanner and solidBackground
      // are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.separatorLayout;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signupIncentiveBanner;
      BannerView signupBanner = ViewBindings.findChildViewById(rootView, id);
      if (signupBanner == null) {
        break missingId;
      }

      id = R.id.solidBackground;
      // This is typed as plain View, so a view of any type with this id satisfies the check.
      View solidBackground = ViewBindings.findChildViewById(rootView, id);
      if (solidBackground == null) {
        break missingId;
      }

      // The arguments are positional. legalText and orText are both TextView, so swapping them
      // would still compile but bind the wrong views.
      return new LoginBinding((ConstraintLayout) rootView, continueButton, coordinator, googleButton,
          legalText, toolbar, orText, phoneNumberField, container, separator, signupBanner,
          solidBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
