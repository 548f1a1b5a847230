/*
 * Binds one rating option row: a ConstraintLayout root with a CheckBox indicator and a name text
 * view. inflate creates the row, adds it to a parent only when asked, and passes the new row to
 * bind. bind finds the two children by id or throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RatingOptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox optionIndicator;

  @NonNull
  public final TextView optionName;

  public RatingOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox optionIndicator, @NonNull TextView optionName) {
    this.rootView = rootView;
    this.optionIndicator = optionIndicator;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingOptionItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.optionIndicator;
      // findChildViewById searches only below view; the result is cast to CheckBox on assignment,
      // so a view of another class with this id throws ClassCastException.
      CheckBox optionIndicator = ViewBindings.findChildViewById(view, id);
      if (optionIndicator == null) {
        break missingId;
      }

      id = R.id.optionName;
      TextView optionName = ViewBindings.findChildViewById(view, id);
      if (optionName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new RatingOptionItemBinding((ConstraintLayout) view, optionIndicator, optionName);
    }
    // For example, a row without a name view gives a message ending in the package:id/optionName
    // form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RatingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the row's layout params here; attaching is done below, so bind receives
    // the row rather than parent.
    View root = inflater.inflate(R.layout.rating_feedback_option_item_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
