/*
 * Binds a ConstraintLayout root that contains a nested item layout, bound as MethodItemBinding,
 * and a select button. bind first finds the nested layout's root and wraps it through
 * MethodItemBinding.bind, then looks up the button. A missing view is reported by its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class SelectablePaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding wrapped around the child found under payment_method_info rather than the raw
   * view.
   */
  @NonNull
  public final MethodItemBinding paymentMethodInfo;

  /**
   * selectablePaymentMethod is the root itself, so it and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout selectablePaymentMethod;

  @NonNull
  public final TextView selectButton;

  public SelectablePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MethodItemBinding paymentMethodInfo,
      @NonNull ConstraintLayout selectablePaymentMethod, @NonNull TextView selectButton) {
    this.rootView = rootView;
    this.paymentMethodInfo = paymentMethodInfo;
    this.selectablePaymentMethod = selectablePaymentMethod;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectablePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renderer_debt_selectable_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectablePaymentMethodBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.payment_method_info;
      View paymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfo == null) {
        break missingId;
      }
      // An exception from this nested bind propagates directly and does not reach the missing-id
      // report below.
      MethodItemBinding binding_paymentMethodInfo = MethodItemBinding.bind(paymentMethodInfo);

      ConstraintLayout selectablePaymentMethod = (ConstraintLayout) rootView;

      id = R.id.selectButton;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new SelectablePaymentMethodBinding((ConstraintLayout) rootView,
          binding_paymentMethodInfo, selectablePaymentMethod, selectButton);
    }
    // If selectButton is absent, id was last set to R.id.selectButton, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
