/*
 * Wraps the rating_feedback_options_picker_fragment layout in typed references to a close image, a
 * comment button, a list, a save control and a title. Both inflate overloads end in bind. bind
 * looks up the five ids one by one and builds the binding only when every view is present. A
 * missing view ends the search at once and raises a NullPointerException carrying its resource
 * name. getRoot exposes the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class RatingFeedbackOptionsPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final BrandButton leaveAComment;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View saveOptionsButton;

  @NonNull
  public final TextView title;

  private RatingFeedbackOptionsPickerFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull BrandButton leaveAComment, @NonNull RecyclerView recyclerView, @NonNull View saveOptionsButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.leaveAComment = leaveAComment;
    this.recyclerView = recyclerView;
    this.saveOptionsButton = saveOptionsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFeedbackOptionsPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFeedbackOptionsPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView call below does it, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rating_feedback_options_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFeedbackOptionsPickerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is closeButton, leaveAComment, recyclerView, saveOptionsButton, title. For
    // example, if title is the only view missing, all four earlier lookups succeed and the
    // exception names R.id.title.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.leaveAComment;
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
      View saveOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveOptionsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all five views found. It requires the root to be a FrameLayout or throws
      // ClassCastException.
      return new RatingFeedbackOptionsPickerFragmentBinding((FrameLayout) rootView, closeButton, leaveAComment, recyclerView, saveOptionsButton, title);
    }
    // The numeric id is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
