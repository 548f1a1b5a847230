/*
 * Binds a CoordinatorLayout root holding a scroll view, a form text field and two BrandButtons.
 * The class offers only bind, so callers inflate the layout themselves. bind looks up the four
 * children in order, fails on the first absent one, and then reuses the root as vouchersViews.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;

public final class VoucherCodeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BrandButton addCodeButton;

  @NonNull
  public final FormEditTextField codeInputText;

  @NonNull
  public final BrandButton helpWithVoucherButton;

  @NonNull
  public final NestedScrollView mainScroll;

  /**
   * vouchersViews is the root, cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout vouchersViews;

  public VoucherCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BrandButton addCodeButton, @NonNull FormEditTextField codeInputText,
      @NonNull BrandButton helpWithVoucherButton, @NonNull NestedScrollView mainScroll,
      @NonNull CoordinatorLayout vouchersViews) {
    this.rootView = rootView;
    this.addCodeButton = addCodeButton;
    this.codeInputText = codeInputText;
    this.helpWithVoucherButton = helpWithVoucherButton;
    this.mainScroll = mainScroll;
    this.vouchersViews = vouchersViews;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is addCodeButton, codeInputText, helpWithVoucherButton, mainScroll; if two
    // are missing, only the earlier one is reported.
    missingId: {
      id = R.id.addCodeButton;
      BrandButton addCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addCodeButton == null) {
        break missingId;
      }

      id = R.id.codeInputText;
      FormEditTextField codeInputText = ViewBindings.findChildViewById(rootView, id);
      if (codeInputText == null) {
        break missingId;
      }

      id = R.id.helpWithVoucherButton;
      BrandButton helpWithVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (helpWithVoucherButton == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and it is needed because
      // findChildViewById never returns the root itself. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      CoordinatorLayout vouchersViews = (CoordinatorLayout) rootView;

      return new VoucherCodeBinding((CoordinatorLayout) rootView, addCodeButton, codeInputText,
          helpWithVoucherButton, mainScroll, vouchersViews);
    }
    // For example, a missing mainScroll leaves id at R.id.mainScroll, and the message ends with a
    // resource name of the form package:id/mainScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
