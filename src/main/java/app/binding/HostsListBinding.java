/*
 * Binds a list screen under a constraint-layout root: an empty-state layout, a RecyclerView and a
 * progress bar. bind takes a root that is already inflated, finds the three children by id and
 * throws a NullPointerException naming the first one absent. The root is stored twice, as rootView
 * and as rootLayout, and both are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class HostsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind sets this from the cast root, not from a lookup, so it always equals rootView when it
   * comes from bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView hostsList;

  @NonNull
  public final ProgressBar progressView;

  public HostsListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout emptyView, @NonNull RecyclerView hostsList,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.hostsList = hostsList;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostsListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hostsList;
      RecyclerView hostsList = ViewBindings.findChildViewById(rootView, id);
      if (hostsList == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new HostsListBinding((ConstraintLayout) rootView, layout, emptyView, hostsList,
          progressView);
    }
    // If emptyView is present but hostsList is absent, id holds R.id.hostsList here and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
