/*
 * Binds the date and time picker layout's views to final fields: three number pickers for day,
 * hour and minute, a title, texts, a close icon, a continue button and a separator. No inflate is
 * offered, so the caller must already have the inflated root and pass it to bind. bind looks each
 * child up in a fixed order and throws, naming the first one absent. getRoot returns that root,
 * which must be a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.picker.CustomFontNumberPicker;

public final class DateTimePickerBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; the cast there fails unless the view is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final ImageView datePickerClose;

  @NonNull
  public final CustomFontNumberPicker dayPicker;

  @NonNull
  public final CustomFontNumberPicker hourPicker;

  @NonNull
  public final CustomFontNumberPicker minutePicker;

  @NonNull
  public final TextView moreInfoLink;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  public DateTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText,
      @NonNull BrandButton continueButton, @NonNull ImageView datePickerClose,
      @NonNull CustomFontNumberPicker dayPicker, @NonNull CustomFontNumberPicker hourPicker,
      @NonNull CustomFontNumberPicker minutePicker, @NonNull TextView moreInfoLink,
      @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.continueButton = continueButton;
    this.datePickerClose = datePickerClose;
    this.dayPicker = dayPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.moreInfoLink = moreInfoLink;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order confirmText, continueButton, datePickerClose, dayPicker, hourPicker,
   * minutePicker, moreInfoLink, separator, title. When several are missing, only the earliest in
   * that order is reported: with both hourPicker and title absent, the message names hourPicker.
   */
  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.datePickerClose;
      ImageView datePickerClose = ViewBindings.findChildViewById(rootView, id);
      if (datePickerClose == null) {
        break missingId;
      }

      id = R.id.dayPicker;
      CustomFontNumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      CustomFontNumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      CustomFontNumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.moreInfoLink;
      TextView moreInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLink == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Unlike the other IDs, this one comes from another package's R class, so the child must
      // carry that ID, and a failure reports a resource name from that package.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DateTimePickerBinding((LinearLayout) rootView, confirmText, continueButton,
          datePickerClose, dayPicker, hourPicker, minutePicker, moreInfoLink, separator, title);
    }
    // getResourceName turns the stored ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
