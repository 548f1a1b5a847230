/*
 * Holds typed references to a search section: a clearable search box inside a shadowed container,
 * a search icon, a title and a RecyclerView of labels. It offers bind but no inflate, so the view
 * tree must already exist. bind looks up each child by id and wraps them together with the
 * ConstraintLayout root. If a child is absent, the lookups stop and a NullPointerException names
 * its resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.ShadowLayout;
import com.cydaza.rider.presentation.customviews.editText.ClearableEditText;

public final class LabelsSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView labelsRecyler;

  @NonNull
  public final ClearableEditText searchBox;

  @NonNull
  public final ShadowLayout searchBoxLayout;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TextView title;

  public LabelsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView labelsRecyler, @NonNull ClearableEditText searchBox,
      @NonNull ShadowLayout searchBoxLayout, @NonNull AppCompatImageView searchIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.labelsRecyler = labelsRecyler;
    this.searchBox = searchBox;
    this.searchBoxLayout = searchBoxLayout;
    this.searchIcon = searchIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelsSearchBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout only after every lookup succeeds, so a missing child is
    // reported by id even when the root type is also wrong. A wrong root with all children present
    // throws ClassCastException when the holder is built.
    int id;
    missingId: {
      id = R.id.labelsRecyler;
      RecyclerView labelsRecyler = ViewBindings.findChildViewById(rootView, id);
      if (labelsRecyler == null) {
        break missingId;
      }

      id = R.id.searchBox;
      ClearableEditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchBoxLayout;
      ShadowLayout searchBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLayout == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The title id comes from com.alvotia.R, not the app's R, so the layout must contain a view
      // with that id.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LabelsSearchBinding((ConstraintLayout) rootView, labelsRecyler, searchBox,
          searchBoxLayout, searchIcon, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the resource even when, as for the title, it is declared outside the app's R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
