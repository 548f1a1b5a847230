/*
 * Wraps an already inflated comment sheet view. bind looks up six children (a close button, a
 * divider, two BrandButtons, a RecyclerView and a title) and returns them as fields alongside the
 * ConstraintLayout root. There is no inflate here, so the view tree must be created elsewhere and
 * its root passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class CommentSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final BrandButton leaveAComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandButton saveOptionsButton;

  @NonNull
  public final TextView title;

  public CommentSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull View divider, @NonNull BrandButton leaveAComment,
      @NonNull RecyclerView recyclerView, @NonNull BrandButton saveOptionsButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.leaveAComment = leaveAComment;
    this.recyclerView = recyclerView;
    this.saveOptionsButton = saveOptionsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id first and breaks on null, so only the first missing view is reported
    // even if several are absent; views after it are never searched.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leaveAComment;
      // The found view is cast to the variable's type on assignment, so a view with this id but of
      // another class fails with ClassCastException rather than producing null.
      BrandButton leaveAComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveAComment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveOptionsButton;
      BrandButton saveOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveOptionsButton == null) {
        break missingId;
      }

      // The title id is taken from another R class; if that view is absent, the message names that
      // resource.
      id = com.alvotia.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the sheet's top view is a ConstraintLayout.
      return new CommentSheetBinding((ConstraintLayout) rootView, closeButton, divider,
          leaveAComment, recyclerView, saveOptionsButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
