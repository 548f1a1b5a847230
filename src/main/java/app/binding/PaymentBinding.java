/*
 * Binds the views of the activity_payment layout, whose root is a ConstraintLayout, into final
 * fields. Either inflate overload inflates that layout, optionally adds it to a parent, then hands
 * the root to bind. bind finds eight required children by id and reuses the root as contentLayout.
 * A missing child makes bind throw a NullPointerException with that child's resource name, and
 * inflate fails the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;

public final class PaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandButton addAmountToWallet;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself; it is still required by id like
   * the other views.
   */
  @NonNull
  public final Group disclaimerGroup;

  @NonNull
  public final ImageView disclaimerIcon;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final CollapsingLayout paymentCollapsingLayout;

  @NonNull
  public final BrandButton showWalletMovements;

  /**
   * contentLayout comes after paymentCollapsingLayout in this parameter list, not where its field
   * is declared; bind passes arguments in this order, so keep the two in step when adding views.
   */
  public PaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandButton addAmountToWallet, @NonNull FrameLayout container,
      @NonNull Group disclaimerGroup, @NonNull ImageView disclaimerIcon,
      @NonNull TextView disclaimerText, @NonNull ComposeView errorView,
      @NonNull CollapsingLayout paymentCollapsingLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull BrandButton showWalletMovements) {
    this.rootView = rootView;
    this.addAmountToWallet = addAmountToWallet;
    this.container = container;
    this.disclaimerGroup = disclaimerGroup;
    this.disclaimerIcon = disclaimerIcon;
    this.disclaimerText = disclaimerText;
    this.errorView = errorView;
    this.paymentCollapsingLayout = paymentCollapsingLayout;
    this.contentLayout = contentLayout;
    this.showWalletMovements = showWalletMovements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each lookup sets id first; on a null result the break leaves id naming the missing view for
    // the message below.
    missingId: {
      id = R.id.addAmountToWallet;
      BrandButton addAmountToWallet = ViewBindings.findChildViewById(rootView, id);
      if (addAmountToWallet == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.disclaimerGroup;
      Group disclaimerGroup = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerGroup == null) {
        break missingId;
      }

      id = R.id.disclaimerIcon;
      ImageView disclaimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerIcon == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.paymentCollapsingLayout;
      CollapsingLayout paymentCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCollapsingLayout == null) {
        break missingId;
      }

      // The root itself, not a lookup. After seven lookups succeed, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.showWalletMovements;
      BrandButton showWalletMovements = ViewBindings.findChildViewById(rootView, id);
      if (showWalletMovements == null) {
        break missingId;
      }

      return new PaymentBinding((ConstraintLayout) rootView, addAmountToWallet, container,
          disclaimerGroup, disclaimerIcon, disclaimerText, errorView, paymentCollapsingLayout,
          contentLayout, showWalletMovements);
    }
    // For example, if showWalletMovements is absent, the message ends in id/showWalletMovements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflated root gets no layout params from one and is not attached anywhere.
   */
  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, but attaching is done by
    // hand below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any required id throws here, possibly after
    // the root has already been added to parent.
    return bind(root);
  }
}
