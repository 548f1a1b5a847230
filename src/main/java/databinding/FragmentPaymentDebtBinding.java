/*
 * Wraps the fragment_payment_debt layout as typed view references: a FrameLayout root holding two
 * text views for the debt amount and description, a Compose host for errors, an in-flight view and
 * a RecyclerView. inflate builds the tree and passes it to bind, which finds the five children in
 * a fixed order. On the first missing child bind throws, naming it; otherwise the private
 * constructor stores all views in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class FragmentPaymentDebtBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView debtAmount;

  @NonNull
  public final TextView debtDescription;

  /**
   * A Compose host placed inside the XML layout; what it shows is set by callers, not here.
   */
  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final InFlightView inFlightView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPaymentDebtBinding(@NonNull FrameLayout rootView, @NonNull TextView debtAmount, @NonNull TextView debtDescription, @NonNull ComposeView errorView, @NonNull InFlightView inFlightView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.debtAmount = debtAmount;
    this.debtDescription = debtDescription;
    this.errorView = errorView;
    this.inFlightView = inFlightView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attaching waits for the
    // explicit check below.
    View root = inflater.inflate(R.layout.fragment_payment_debt, parent, false);
    // With true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDebtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id records the ID of the lookup in progress, so when debtDescription is absent, for example,
    // the break leaves id at R.id.debtDescription.
    missingId: {
      id = R.id.debtAmount;
      TextView debtAmount = ViewBindings.findChildViewById(rootView, id);
      if (debtAmount == null) {
        break missingId;
      }

      id = R.id.debtDescription;
      TextView debtDescription = ViewBindings.findChildViewById(rootView, id);
      if (debtDescription == null) {
        break missingId;
      }

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.inFlightView;
      InFlightView inFlightView = ViewBindings.findChildViewById(rootView, id);
      if (inFlightView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast requires the root itself to be a
      // FrameLayout.
      return new FragmentPaymentDebtBinding((FrameLayout) rootView, debtAmount, debtDescription, errorView, inFlightView, recyclerView);
    }
    // The resource name makes the exception text identify the view rather than an integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
