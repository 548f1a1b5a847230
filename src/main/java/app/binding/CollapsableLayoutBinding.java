/*
 * Wraps an inflated collapsing app-bar layout so callers reach its toolbar, subtitle, separator,
 * loading indicator and collapsing container through typed fields instead of repeated lookups.
 * inflate creates the view tree and hands it to bind. bind looks up each required child by id in a
 * fixed order and builds the holder. A missing child ends the lookups with an exception naming
 * that id. The root itself is an AppBarLayout and is exposed twice, as rootView and as
 * appBarLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsableLayoutBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The loadingIndicator argument is stored in the loadingView field. Nothing is checked here;
   * bind is the path that ensures each argument was actually found.
   */
  public CollapsableLayoutBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ProgressBar loadingIndicator, @NonNull View separator, @NonNull TextView subtitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingView = loadingIndicator;
    this.separator = separator;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while adding
    // the view is left to the next step. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_collapsable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsableLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not an AppBarLayout fails with
    // ClassCastException rather than the missing-id message. The same object later fills both
    // rootView and appBarLayout.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    int id;
    // id holds the resource being looked up, so after any break it names the first missing child.
    // For example, a layout without the toolbar reaches the throw with id equal to R.id.toolbar.
    missingId: {
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CollapsableLayoutBinding((AppBarLayout) rootView, appBarLayout, collapsingToolbar,
          loadingIndicator, separator, subtitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
