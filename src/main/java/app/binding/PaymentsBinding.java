/*
 * Binds a payments screen whose root is a NestedScrollView holding an EmptyStateView, a
 * RecyclerView, and a ComposeView. No inflate method is offered, so the caller inflates the layout
 * and passes its root to bind. bind resolves the three children in order and throws, naming the
 * first absent id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.EmptyStateView;

public final class PaymentsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EmptyStateView paymentsEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ComposeView savingMoneyDialog;

  public PaymentsBinding(@NonNull NestedScrollView rootView, @NonNull EmptyStateView paymentsEmpty,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ComposeView savingMoneyDialog) {
    this.rootView = rootView;
    this.paymentsEmpty = paymentsEmpty;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.savingMoneyDialog = savingMoneyDialog;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Example: with paymentsEmpty and recyclerView found but savingMoneyDialog absent, id ends as
    // R.id.savingMoneyDialog, and the message names it.
    missingId: {
      id = R.id.paymentsEmpty;
      EmptyStateView paymentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (paymentsEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id. A root of another type throws
      // ClassCastException instead of a missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.savingMoneyDialog;
      ComposeView savingMoneyDialog = ViewBindings.findChildViewById(rootView, id);
      if (savingMoneyDialog == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed.
      return new PaymentsBinding((NestedScrollView) rootView, paymentsEmpty, recyclerView,
          scrollView, savingMoneyDialog);
    }
    // Converts the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
