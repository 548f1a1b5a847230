/*
 * Binds one payment method row from renderer_payment_method_option, holding an icon, title,
 * subtitle and arrow inside a RelativeLayout root. Only the three-argument inflate exists, so
 * callers choose the parent and whether to attach. bind looks the four children up in a fixed
 * order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class PaymentMethodOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView methodIcon;

  @NonNull
  public final TextView methodSubTitle;

  @NonNull
  public final TextView methodTitle;

  public PaymentMethodOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView methodIcon, @NonNull TextView methodSubTitle,
      @NonNull TextView methodTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.methodIcon = methodIcon;
    this.methodSubTitle = methodSubTitle;
    this.methodTitle = methodTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the row take layout parameters from parent without
    // being added. addView below does the attaching when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.renderer_payment_method_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, methodIcon, methodSubTitle, methodTitle; if two are missing, only the
    // first in that order is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.methodIcon;
      ImageView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodSubTitle;
      TextView methodSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodSubTitle == null) {
        break missingId;
      }

      id = R.id.methodTitle;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new PaymentMethodOptionBinding((RelativeLayout) rootView, arrow, methodIcon,
          methodSubTitle, methodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
