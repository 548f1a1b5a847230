/*
 * Binds the renderer_add_payment_method layout to typed fields: an icon, a title and the
 * ConstraintLayout root. inflate creates the tree without attaching it, optionally adds it to the
 * parent, and then bind finds each required child by id, failing with the resource name of the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

/**
 * View binding for the renderer_add_payment_method layout.
 */
public final class AddPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView methodIcon;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final ConstraintLayout container;

  public AddPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView methodIcon,
      @NonNull TextView methodTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.methodIcon = methodIcon;
    this.methodTitle = methodTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null jumps past the return with id still set to that
    // view's identifier.
    missingId: {
      id = R.id.methodIcon;
      ImageView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodTitle;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      // container is the root itself, so rootView and container refer to one view; the cast throws
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AddPaymentMethodBinding(container, methodIcon, methodTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind expects; attaching is done by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.renderer_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
