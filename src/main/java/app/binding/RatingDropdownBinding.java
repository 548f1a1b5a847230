/*
 * Binds the counter, indicator and title views of the rating_dropdown_view layout. inflate adds
 * the layout's views directly into the given parent and binds that parent, so the parent acts as
 * the root. bind finds the three views beneath it in order and throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RatingDropdownBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final AppCompatTextView title;

  public RatingDropdownBinding(@NonNull View rootView, @NonNull AppCompatTextView counter,
      @NonNull ImageView indicator, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.counter = counter;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the root passed to bind, so a null value is
    // rejected here at runtime, since @NonNull alone does not prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rating_dropdown_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Unlike counter and indicator, the title ID comes from another package's R class, so the
      // layout's title view must carry that exact ID.
      id = com.alvotia.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RatingDropdownBinding(rootView, counter, indicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
