/*
 * Binds one item of a logs panel: date, error, error tag, message and type text views inside a
 * ConstraintLayout. inflate builds R.layout.renderer_logs_panel_item detached, adds it to the
 * parent if asked, and passes it to bind. bind resolves the five children in a fixed order and
 * either constructs the holder or throws, naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RendererLogsPanelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView errorTagView;

  /**
   * The root itself, cast in bind; it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final TextView typeView;

  public RendererLogsPanelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull TextView errorView, @NonNull TextView errorTagView,
      @NonNull ConstraintLayout layout, @NonNull TextView msgView, @NonNull TextView typeView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.errorView = errorView;
    this.errorTagView = errorTagView;
    this.layout = layout;
    this.msgView = msgView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload. parent must be non-null when attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static RendererLogsPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renderer_logs_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendererLogsPanelItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // If date and error are found but errorTag is missing, id holds R.id.errorTag at the break,
    // and the exception names it.
    missingId: {
      id = R.id.date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.error;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorTag;
      TextView errorTagView = ViewBindings.findChildViewById(rootView, id);
      if (errorTagView == null) {
        break missingId;
      }

      // No lookup here and id is unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException after the first three lookups pass.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.msg;
      TextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new RendererLogsPanelItemBinding((ConstraintLayout) rootView, dateView, errorView,
          errorTagView, layout, msgView, typeView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
