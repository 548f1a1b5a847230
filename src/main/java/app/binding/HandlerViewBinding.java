/*
 * Binds three views that view_handler places directly into a given parent: a separator, an icon
 * and a tip text. inflate attaches the layout's content to the parent and then binds the parent
 * itself. As a result, the binding's root is the caller's ViewGroup rather than a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class HandlerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ImageView handlerIcon;

  @NonNull
  public final TextView handlerTip;

  public HandlerViewBinding(@NonNull View rootView, @NonNull View bottomSeparator,
      @NonNull ImageView handlerIcon, @NonNull TextView handlerTip) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.handlerIcon = handlerIcon;
    this.handlerTip = handlerTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HandlerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime despite the annotation, since inflating into a null parent would leave
    // bind no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to parent, which is why parent, not the
    // return value, is passed to bind.
    inflater.inflate(R.layout.view_handler, parent);
    return bind(parent);
  }

  @NonNull
  public static HandlerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks to the throw below while its id is still held here, so the message
    // names that view.
    int id;
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.handlerIcon;
      ImageView handlerIcon = ViewBindings.findChildViewById(rootView, id);
      if (handlerIcon == null) {
        break missingId;
      }

      id = R.id.handlerTip;
      TextView handlerTip = ViewBindings.findChildViewById(rootView, id);
      if (handlerTip == null) {
        break missingId;
      }

      return new HandlerViewBinding(rootView, bottomSeparator, handlerIcon, handlerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
