/*
 * Binds the views of the report_bug layout, which has a FrameLayout root, to typed fields. inflate
 * creates the view tree and hands it to bind, which looks up seven required children by id and
 * builds the binding only if all are found. Several fields are plain View, so callers get no
 * widget methods on them without a cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class ReportBugBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View addCommentButton;

  @NonNull
  public final View commentLabel;

  @NonNull
  public final View commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final View fieldError;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final BrandButton submitButton;

  private ReportBugBinding(@NonNull FrameLayout rootView, @NonNull View addCommentButton, @NonNull View commentLabel, @NonNull View commentLayout, @NonNull TextView commentText, @NonNull View fieldError, @NonNull ImageView screenshot, @NonNull BrandButton submitButton) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.commentLabel = commentLabel;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.fieldError = fieldError;
    this.screenshot = screenshot;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; when attachToParent is true, parent must be non-null because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.report_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on any break it names the view that was not found; the
    // checks stop at the first absent view, in field order.
    missingId: {
      id = R.id.addCommentButton;
      View addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      View commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.fieldError;
      View fieldError = ViewBindings.findChildViewById(rootView, id);
      if (fieldError == null) {
        break missingId;
      }

      id = R.id.screenshot;
      ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.submitButton;
      BrandButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be the FrameLayout of report_bug, or this cast throws ClassCastException.
      return new ReportBugBinding((FrameLayout) rootView, addCommentButton, commentLabel, commentLayout, commentText, fieldError, screenshot, submitButton);
    }
    // Example: with no screenshot view, the block breaks after id was set to R.id.screenshot, so
    // getResourceName yields a name ending in id/screenshot and the NullPointerException message
    // shows it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
