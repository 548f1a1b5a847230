/*
 * Exposes the views of a phone number form screen under a LinearLayout root: a toolbar, a phone
 * number field, a continue button, a buttons wrapper and a CoordinatorLayout. There is only bind,
 * so the caller inflates the layout. bind finds the five child views by ID and throws a
 * NullPointerException naming the first that is missing. The root is exposed twice, as rootView
 * and as lvContentLayout.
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
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class PhoneNumberFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsWrapper;

  @NonNull
  public final FormPhoneNumberField contactPhoneFormField;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout lvContentLayout;

  @NonNull
  public final PlainToolbar mainToolbar;

  /**
   * The constructor takes mainToolbar before lvContentLayout, unlike the field order, so
   * positional arguments must follow this parameter list.
   */
  public PhoneNumberFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsWrapper, @NonNull FormPhoneNumberField contactPhoneFormField,
      @NonNull BrandButton continueButton, @NonNull CoordinatorLayout coordinator,
      @NonNull PlainToolbar mainToolbar, @NonNull LinearLayout lvContentLayout) {
    this.rootView = rootView;
    this.buttonsWrapper = buttonsWrapper;
    this.contactPhoneFormField = contactPhoneFormField;
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.lvContentLayout = lvContentLayout;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonsWrapper;
      LinearLayout buttonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWrapper == null) {
        break missingId;
      }

      id = R.id.contactPhoneFormField;
      FormPhoneNumberField contactPhoneFormField = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneFormField == null) {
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

      // lvContentLayout is not looked up by ID: it is the root itself cast to LinearLayout, so
      // both fields refer to one object. A root of another type throws ClassCastException here.
      LinearLayout lvContentLayout = (LinearLayout) rootView;
      return new PhoneNumberFormBinding((LinearLayout) rootView, buttonsWrapper,
          contactPhoneFormField, continueButton, coordinator, mainToolbar, lvContentLayout);
    }
    // Reached only through a break, when id holds the ID of the view that was not found.
    // getResourceName turns that ID into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
