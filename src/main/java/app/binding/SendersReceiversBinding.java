/*
 * Gives typed access to a screen with a LinearLayout root. It holds a toolbar, a content
 * container, separate sender and receiver containers with their titles, a separator and an order
 * button. bind takes an already inflated root and looks up eight required children in field order.
 * It builds the binding only when all eight are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class SendersReceiversBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandButton btnOrder;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final PlainToolbar listToolbar;

  @NonNull
  public final LinearLayout receiversContainer;

  @NonNull
  public final LinearLayout sendersContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView txtReceiverTitle;

  @NonNull
  public final AppCompatTextView txtSenderTitle;

  public SendersReceiversBinding(@NonNull LinearLayout rootView, @NonNull BrandButton btnOrder,
      @NonNull LinearLayout contentContainer, @NonNull PlainToolbar listToolbar,
      @NonNull LinearLayout receiversContainer, @NonNull LinearLayout sendersContainer,
      @NonNull View separator, @NonNull AppCompatTextView txtReceiverTitle,
      @NonNull AppCompatTextView txtSenderTitle) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.contentContainer = contentContainer;
    this.listToolbar = listToolbar;
    this.receiversContainer = receiversContainer;
    this.sendersContainer = sendersContainer;
    this.separator = separator;
    this.txtReceiverTitle = txtReceiverTitle;
    this.txtSenderTitle = txtSenderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendersReceiversBinding bind(@NonNull View rootView) {
    int id;
    // Example: if receiversContainer and separator are both absent, the search stops at
    // receiversContainer, its name goes into the message, and separator is never checked.
    missingId: {
      id = R.id.btnOrder;
      BrandButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // Lookups search below the root, so a child with a matching id is found at any depth; if an
      // id repeats, only the first match found is used.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.listToolbar;
      PlainToolbar listToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listToolbar == null) {
        break missingId;
      }

      id = R.id.receiversContainer;
      LinearLayout receiversContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiversContainer == null) {
        break missingId;
      }

      id = R.id.sendersContainer;
      LinearLayout sendersContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendersContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is kept as a plain View, so any view type with this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtReceiverTitle;
      AppCompatTextView txtReceiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiverTitle == null) {
        break missingId;
      }

      id = R.id.txtSenderTitle;
      AppCompatTextView txtSenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass; a different root type
      // fails here with ClassCastException.
      return new SendersReceiversBinding((LinearLayout) rootView, btnOrder, contentContainer,
          listToolbar, receiversContainer, sendersContainer, separator, txtReceiverTitle,
          txtSenderTitle);
    }
    // Every failed lookup reaches this one error path, which appends the resource name of id to a
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
