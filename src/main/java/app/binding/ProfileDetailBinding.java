/*
 * Holds a LinearLayout root with a toolbar, three form fields, a switch with its label, a save
 * button and a title label. bind is the only factory shown. It takes an already inflated view and
 * looks up the eight children in field order. It builds the instance only when all of them are
 * present, and otherwise throws with the name of the first missing id. The layout must be inflated
 * elsewhere, since no inflate method exists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.ActionFormEditTextField;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.cydaza.rider.presentation.customviews.form.FormPhoneNumberField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlainToolbar detailToolbar;

  @NonNull
  public final FormEditTextField driverInstructionsField;

  /**
   * The switch and its label are separate views found by separate ids, so the binding does not tie
   * the label's text to the switch state.
   */
  @NonNull
  public final SwitchCompat isMeSwitch;

  @NonNull
  public final TextView isMeSwitchLabel;

  @NonNull
  public final ActionFormEditTextField nameField;

  @NonNull
  public final FormPhoneNumberField phoneNumberField;

  @NonNull
  public final BrandButton saveButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Stores the references as given, with no lookup or runtime null check, so a caller other than
   * bind must supply views that belong together.
   */
  public ProfileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PlainToolbar detailToolbar, @NonNull FormEditTextField driverInstructionsField,
      @NonNull SwitchCompat isMeSwitch, @NonNull TextView isMeSwitchLabel,
      @NonNull ActionFormEditTextField nameField, @NonNull FormPhoneNumberField phoneNumberField,
      @NonNull BrandButton saveButton, @NonNull TextView titleLabel) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View view) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.detailToolbar;
      PlainToolbar detailToolbar = ViewBindings.findChildViewById(view, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.driverInstructionsField;
      FormEditTextField driverInstructionsField = ViewBindings.findChildViewById(view, id);
      if (driverInstructionsField == null) {
        break missingId;
      }

      id = R.id.isMeSwitch;
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // a SwitchCompat throws ClassCastException rather than breaking out.
      SwitchCompat isMeSwitch = ViewBindings.findChildViewById(view, id);
      if (isMeSwitch == null) {
        break missingId;
      }

      id = R.id.isMeSwitchLabel;
      TextView isMeSwitchLabel = ViewBindings.findChildViewById(view, id);
      if (isMeSwitchLabel == null) {
        break missingId;
      }

      id = R.id.nameField;
      // nameField, driverInstructionsField and phoneNumberField are three different field classes,
      // and each id must be on a view of its own matching class.
      ActionFormEditTextField nameField = ViewBindings.findChildViewById(view, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.phoneNumberField;
      FormPhoneNumberField phoneNumberField = ViewBindings.findChildViewById(view, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      BrandButton saveButton = ViewBindings.findChildViewById(view, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(view, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all eight children were found and throws
      // ClassCastException for any other root type.
      return new ProfileDetailBinding((LinearLayout) view, detailToolbar, driverInstructionsField,
          isMeSwitch, isMeSwitchLabel, nameField, phoneNumberField, saveButton, titleLabel);
    }
    // For example, if the layout has no save button, id still holds R.id.saveButton, and the
    // message ends with its name in the package:id/saveButton form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
