/*
 * Binds the renderer_hosts_panel_item layout, whose root is a CardView, to typed fields. inflate
 * creates the item, and bind finds six children by id, throwing a NullPointerException that names
 * the first absent one. The root is stored twice, as rootView and cardView, both the same
 * CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RendererHostsPanelItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Found through the resource id delete_icon. The field name differs from that id, so a search of
   * the layout for deleteIcon will not find it.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView host;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final ConstraintLayout viewForeground;

  public RendererHostsPanelItemBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull ImageView deleteIcon, @NonNull TextView host, @NonNull CardView cardView,
      @NonNull TextView name, @NonNull RelativeLayout viewBackground,
      @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.deleteIcon = deleteIcon;
    this.host = host;
    this.cardView = cardView;
    this.name = name;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is passed as false, so parent only supplies layout parameters. If attachToParent
   * is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static RendererHostsPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renderer_hosts_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendererHostsPanelItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // The id is written before each lookup, and a null result breaks to the throw after this
    // block. Only the first missing id in this order is reported: if both host and name are
    // absent, the message names host.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CardView throws
      // ClassCastException here, after checkbox, delete_icon and host have already been found.
      CardView cardView = (CardView) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      ConstraintLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // cardView fills both the rootView and cardView parameters, so the two fields share one
      // object.
      return new RendererHostsPanelItemBinding(cardView, checkbox, deleteIcon, host,
          cardView, name, viewBackground, viewForeground);
    }
    // Only reached through a break; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
