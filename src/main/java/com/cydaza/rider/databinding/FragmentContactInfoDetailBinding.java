/*
 * Gives typed access to the views of the contact-info detail screen, so callers never look them up
 * by id themselves. Both inflate methods build R.layout.fragment_contact_info_detail and hand its
 * root to bind. bind then finds the toolbar, the name and driver-instructions fields, the phone
 * field, the switch and its label, the save button and the title. Only once all eight are found
 * does it call the private constructor. A binding therefore exists only when every view was found;
 * otherwise bind throws and no object is made.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class FragmentContactInfoDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot. bind fills it by casting
   * whatever view it was given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlainToolbar detailToolbar;

  @NonNull
  public final FormEditTextField driverInstructionsField;

  @NonNull
  public final SwitchCompat isMeSwitch;

  @NonNull
  public final TextView isMeSwitchLabel;

  @NonNull
  public final FormEditTextField nameField;

  @NonNull
  public final FormPhoneNumberField phoneNumberField;

  @NonNull
  public final BrandButton saveButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentContactInfoDetailBinding(@NonNull FrameLayout rootView, @NonNull PlainToolbar detailToolbar, @NonNull FormEditTextField driverInstructionsField, @NonNull SwitchCompat isMeSwitch, @NonNull TextView isMeSwitchLabel, @NonNull FormEditTextField nameField, @NonNull FormPhoneNumberField phoneNumberField, @NonNull BrandButton saveButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.detailToolbar = detailToolbar;
    this.driverInstructionsField = driverInstructionsField;
    this.isMeSwitch = isMeSwitch;
    this.isMeSwitchLabel = isMeSwitchLabel;
    this.nameField = nameField;
    this.phoneNumberField = phoneNumberField;
    this.saveButton = saveButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment. The root then gets no layout params
   * from any container.
   */
  @NonNull
  public static FragmentContactInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentContactInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. A given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_contact_info_detail, parent, false);
    if (attachToParent) {
      // Attaching as a separate step means bind receives the layout root whether or not attachment
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id without a match under rootView. If
   * all are found but rootView is not a FrameLayout, the cast throws ClassCastException instead.
   */
  @NonNull
  public static FragmentContactInfoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so on a break the id variable holds exactly the
    // view that was missing. The return at the end is reached only when all eight lookups succeed.
    missingId: {
      id = R.id.detailToolbar;
      PlainToolbar detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.driverInstructionsField;
      FormEditTextField driverInstructionsField = ViewBindings.findChildViewById(rootView, id);
      if (driverInstructionsField == null) {
        break missingId;
      }

      id = R.id.isMeSwitch;
      SwitchCompat isMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isMeSwitch == null) {
        break missingId;
      }

      id = R.id.isMeSwitchLabel;
      TextView isMeSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (isMeSwitchLabel == null) {
        break missingId;
      }

      // Example: the first four lookups succeed but no view has id nameField. The break then
      // leaves id at R.id.nameField, and the message names that resource.
      id = R.id.nameField;
      FormEditTextField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      FormPhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      BrandButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new FragmentContactInfoDetailBinding((FrameLayout) rootView, detailToolbar, driverInstructionsField, isMeSwitch, isMeSwitchLabel, nameField, phoneNumberField, saveButton, titleLabel);
    }
    // getResourceName turns the integer into a name of the form package:id/entry, so the message
    // reads as the layout's id and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
