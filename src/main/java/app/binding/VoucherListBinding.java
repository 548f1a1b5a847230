/*
 * Binds a ConstraintLayout root holding two ComposeViews and a NestedScrollView into final fields,
 * reusing the root as contentLayout. bind looks up the three children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class VoucherListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComposeView loadingView;

  @NonNull
  public final NestedScrollView voucherListComposeContainer;

  @NonNull
  public final ComposeView voucherListComposeContent;

  /**
   * loadingView comes before contentLayout in this parameter list; bind passes them in that order.
   */
  public VoucherListBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView loadingView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView voucherListComposeContainer,
      @NonNull ComposeView voucherListComposeContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.voucherListComposeContainer = voucherListComposeContainer;
    this.voucherListComposeContent = voucherListComposeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each lookup assigns id first, so a break leaves the missing child's id for the error
    // message.
    missingId: {
      id = R.id.loadingView;
      ComposeView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself. If loadingView was found but the root is not a ConstraintLayout, this
      // cast throws ClassCastException before the scroll view is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.voucherListComposeContainer;
      NestedScrollView voucherListComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherListComposeContainer == null) {
        break missingId;
      }

      id = R.id.voucherListComposeContent;
      ComposeView voucherListComposeContent = ViewBindings.findChildViewById(rootView, id);
      if (voucherListComposeContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new VoucherListBinding((ConstraintLayout) rootView, loadingView, contentLayout,
          voucherListComposeContainer, voucherListComposeContent);
    }
    // For example, a missing voucherListComposeContent yields a message ending in
    // id/voucherListComposeContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
