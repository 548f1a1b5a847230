/*
 * Wraps the fragment_payment_list layout in typed references to a list, a plain View shown for the
 * empty state, and a ComposeView. inflate creates the views and passes the root to bind. bind
 * resolves the three ids in turn and returns a binding only if all exist; otherwise it throws with
 * the first missing id's resource name. getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentPaymentListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View; bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View paymentsEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView savingMoneyDialog;

  private FragmentPaymentListBinding(@NonNull FrameLayout rootView, @NonNull View paymentsEmpty, @NonNull RecyclerView recyclerView, @NonNull ComposeView savingMoneyDialog) {
    this.rootView = rootView;
    this.paymentsEmpty = paymentsEmpty;
    this.recyclerView = recyclerView;
    this.savingMoneyDialog = savingMoneyDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If recyclerView were missing, id would hold R.id.recyclerView at the break, and
    // savingMoneyDialog would never be looked up.
    missingId: {
      id = R.id.paymentsEmpty;
      View paymentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (paymentsEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.savingMoneyDialog;
      ComposeView savingMoneyDialog = ViewBindings.findChildViewById(rootView, id);
      if (savingMoneyDialog == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new FragmentPaymentListBinding((FrameLayout) rootView, paymentsEmpty, recyclerView, savingMoneyDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
