/*
 * Holds the views of a debt screen: a content layout, amount and description loader texts, an info
 * row, a Compose error view, an in-flight view, a recycler list, and the FrameLayout root. Only
 * bind is offered, so callers inflate the layout themselves and pass its root in. bind looks up
 * seven ids in a fixed order and throws on the first one that is missing. The root itself is also
 * exposed as container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;
import com.cydaza.rider.presentation.payment.method.InFlightView;

public final class DebtBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LoaderTextView debtAmount;

  @NonNull
  public final LoaderTextView debtDescription;

  @NonNull
  public final LinearLayoutCompat debtInfo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final InFlightView inFlight;

  @NonNull
  public final RecyclerView recyclerView;

  public DebtBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull LoaderTextView debtAmount, @NonNull LoaderTextView debtDescription,
      @NonNull LinearLayoutCompat debtInfo, @NonNull FrameLayout container,
      @NonNull ComposeView errorView, @NonNull InFlightView inFlight,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.debtAmount = debtAmount;
    this.debtDescription = debtDescription;
    this.debtInfo = debtInfo;
    this.container = container;
    this.errorView = errorView;
    this.inFlight = inFlight;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebtBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      // The order decides the error: with both contentView and recyclerView absent, only
      // contentView is named.
      id = R.id.contentView;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.debtAmountView;
      LoaderTextView debtAmount = ViewBindings.findChildViewById(rootView, id);
      if (debtAmount == null) {
        break missingId;
      }

      id = R.id.debtDescriptionView;
      LoaderTextView debtDescription = ViewBindings.findChildViewById(rootView, id);
      if (debtDescription == null) {
        break missingId;
      }

      id = R.id.debtInfoView;
      LinearLayoutCompat debtInfo = ViewBindings.findChildViewById(rootView, id);
      if (debtInfo == null) {
        break missingId;
      }

      // container is the root itself, taken by cast rather than lookup. A root that is not a
      // FrameLayout throws ClassCastException here, before errorView, inFlightView and
      // recyclerView are checked. A missing id earlier in the list still throws
      // NullPointerException first.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.inFlightView;
      InFlightView inFlight = ViewBindings.findChildViewById(rootView, id);
      if (inFlight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and container are the same FrameLayout object.
      return new DebtBinding((FrameLayout) rootView, content, debtAmount, debtDescription, debtInfo,
          container, errorView, inFlight, recyclerView);
    }
    // id still holds the value assigned just before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
