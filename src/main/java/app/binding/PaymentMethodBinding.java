/*
 * Binds the payment method row layout to final fields: an alert flag, a delete text, a progress
 * bar, a selection checkbox, a barrier and a nested binding for an included method item layout.
 * inflate creates the row and delegates to bind. bind resolves children in a fixed order, builds
 * the nested binding from the included view's root, and throws, naming the first missing ID.
 * contentLayout and rootView end up as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alertFlag;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ProgressBar methodProgress;

  @NonNull
  public final CheckBox methodSelected;

  /**
   * A binding, not a view: it wraps the included layout found under payment_method_info.
   */
  @NonNull
  public final MethodItemBinding paymentMethodInfo;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Barrier helper; it must exist in the layout even though it draws nothing.
   */
  @NonNull
  public final Barrier stateBarrier;

  public PaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertFlag,
      @NonNull TextView deleteButton, @NonNull ProgressBar methodProgress,
      @NonNull CheckBox methodSelected, @NonNull MethodItemBinding paymentMethodInfo,
      @NonNull ConstraintLayout contentLayout, @NonNull Barrier stateBarrier) {
    this.rootView = rootView;
    this.alertFlag = alertFlag;
    this.deleteButton = deleteButton;
    this.methodProgress = methodProgress;
    this.methodSelected = methodSelected;
    this.paymentMethodInfo = paymentMethodInfo;
    this.contentLayout = contentLayout;
    this.stateBarrier = stateBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renderer_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.alertFlag;
      TextView alertFlag = ViewBindings.findChildViewById(rootView, id);
      if (alertFlag == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.methodProgress;
      ProgressBar methodProgress = ViewBindings.findChildViewById(rootView, id);
      if (methodProgress == null) {
        break missingId;
      }

      id = R.id.methodSelected;
      CheckBox methodSelected = ViewBindings.findChildViewById(rootView, id);
      if (methodSelected == null) {
        break missingId;
      }

      // The include is located by its root's ID. This check covers only that root; its inner views
      // are resolved by MethodItemBinding.bind on the next step.
      id = R.id.payment_method_info;
      View paymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfo == null) {
        break missingId;
      }
      MethodItemBinding binding_paymentMethodInfo = MethodItemBinding.bind(paymentMethodInfo);

      // The root doubles as contentLayout because findChildViewById never matches the root itself.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.stateBarrier;
      Barrier stateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stateBarrier == null) {
        break missingId;
      }

      return new PaymentMethodBinding((ConstraintLayout) rootView, alertFlag, deleteButton,
          methodProgress, methodSelected, binding_paymentMethodInfo, contentLayout, stateBarrier);
    }
    // If stateBarrier is the only absent view, the nested bind has already run, and the message
    // names stateBarrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
