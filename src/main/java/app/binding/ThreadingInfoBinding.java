/*
 * Binds a panel of thread pool figures. It holds titles and values for active threads, pool size
 * and queue count, plus running, queued and completed counts and a constraint Group for extra
 * rows. bind resolves the ten children by id in a fixed order and throws a NullPointerException
 * naming the first missing one. The constructor takes twelve views and derives a thirteenth field
 * from them. When built by bind, the ConstraintLayout root is reachable as rootView, contentLayout
 * and threadingMonitoringLayout, all the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class ThreadingInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activeThreadsTitle;

  @NonNull
  public final TextView activeThreadsValue;

  @NonNull
  public final TextView poolSizeTitle;

  @NonNull
  public final TextView poolSizeValue;

  @NonNull
  public final TextView queueCountTitle;

  @NonNull
  public final TextView queueCountValue;

  @NonNull
  public final TextView runningCount;

  @NonNull
  public final TextView queuedCount;

  @NonNull
  public final TextView completedCount;

  /**
   * A ConstraintLayout Group shows or hides its referenced views together. It is found by id like
   * the text views.
   */
  @NonNull
  public final Group threadingExtraInfoGroup;

  /**
   * bind sets this to the root rather than looking it up, but a direct constructor caller may pass
   * a different layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The root again, under the name the journey screen reads it by.
   */
  @NonNull
  public final ConstraintLayout threadingMonitoringLayout;

  /**
   * There is no parameter for threadingMonitoringLayout, so it cannot be set apart from rootView.
   */
  public ThreadingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeThreadsTitle, @NonNull TextView activeThreadsValue,
      @NonNull TextView poolSizeTitle, @NonNull TextView poolSizeValue,
      @NonNull TextView queueCountTitle, @NonNull TextView queueCountValue,
      @NonNull TextView runningCount, @NonNull TextView queuedCount,
      @NonNull TextView completedCount,
      @NonNull Group threadingExtraInfoGroup, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.activeThreadsTitle = activeThreadsTitle;
    this.activeThreadsValue = activeThreadsValue;
    this.poolSizeTitle = poolSizeTitle;
    this.poolSizeValue = poolSizeValue;
    this.queueCountTitle = queueCountTitle;
    this.queueCountValue = queueCountValue;
    this.runningCount = runningCount;
    this.queuedCount = queuedCount;
    this.completedCount = completedCount;
    this.threadingExtraInfoGroup = threadingExtraInfoGroup;
    this.contentLayout = contentLayout;
    // Copied from the rootView parameter, so it matches the root even when contentLayout was given
    // a different layout.
    this.threadingMonitoringLayout = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with several views absent, the earliest in this
      // sequence, starting at activeThreadsTitle, is the one named.
      id = R.id.activeThreadsTitle;
      TextView activeThreadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeThreadsTitle == null) {
        break missingId;
      }

      id = R.id.activeThreadsValue;
      TextView activeThreadsValue = ViewBindings.findChildViewById(rootView, id);
      if (activeThreadsValue == null) {
        break missingId;
      }

      id = R.id.poolSizeTitle;
      TextView poolSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (poolSizeTitle == null) {
        break missingId;
      }

      id = R.id.poolSizeValue;
      TextView poolSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (poolSizeValue == null) {
        break missingId;
      }

      id = R.id.queueCountTitle;
      TextView queueCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (queueCountTitle == null) {
        break missingId;
      }

      id = R.id.queueCountValue;
      TextView queueCountValue = ViewBindings.findChildViewById(rootView, id);
      if (queueCountValue == null) {
        break missingId;
      }

      id = R.id.runningCount;
      TextView runningCount = ViewBindings.findChildViewById(rootView, id);
      if (runningCount == null) {
        break missingId;
      }

      id = R.id.queuedCount;
      TextView queuedCount = ViewBindings.findChildViewById(rootView, id);
      if (queuedCount == null) {
        break missingId;
      }

      id = R.id.completedCount;
      TextView completedCount = ViewBindings.findChildViewById(rootView, id);
      if (completedCount == null) {
        break missingId;
      }

      id = R.id.threadingExtraInfoGroup;
      Group threadingExtraInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (threadingExtraInfoGroup == null) {
        break missingId;
      }

      // Cast only after all ten lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child is present. The next line casts the same view
      // again for rootView.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ThreadingInfoBinding((ConstraintLayout) rootView, activeThreadsTitle,
          activeThreadsValue, poolSizeTitle, poolSizeValue, queueCountTitle, queueCountValue,
          runningCount, queuedCount, completedCount, threadingExtraInfoGroup, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
