/*
 * Binds an already-inflated view whose ConstraintLayout root holds a RecyclerView logsList and a
 * ProgressBar progressView; only bind is offered, so the caller inflates the layout. A missing
 * child makes bind throw NullPointerException naming its id.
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

public final class LogsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerPanel;

  @NonNull
  public final RecyclerView logsList;

  @NonNull
  public final ProgressBar progressView;

  /**
   * The constructor parameter container is stored in the field containerPanel.
   */
  public LogsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView logsList, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.containerPanel = container;
    this.logsList = logsList;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // containerPanel is the root itself, not a child, so the same ConstraintLayout ends up in
      // both rootView and containerPanel. This cast throws ClassCastException before any lookup if
      // the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.logsList;
      RecyclerView logsList = ViewBindings.findChildViewById(rootView, id);
      if (logsList == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new LogsBinding((ConstraintLayout) rootView, container, logsList, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
