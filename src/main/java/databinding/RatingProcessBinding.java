/*
 * Binds the views of the rating_process layout to typed final fields so callers reach them without
 * lookups. Either inflate overload inflates the layout and passes the root to bind, which finds
 * each required child by id in a fixed order and builds the binding through the private
 * constructor. The first view not found ends the search with a NullPointerException naming that
 * id. Once built, the binding only holds references and never looks views up again, so a layout
 * change that drops or retypes a view shows up only when bind runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;
import com.cydaza.rider.presentation.rating.RatingFacesView;
import com.cydaza.rider.presentation.rating.RatingTagListView;

public final class RatingProcessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows ViewBinding's
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomActionsContainer;

  @NonNull
  public final ConstraintLayout containerPrice;

  @NonNull
  public final LoaderTextView finalPriceValue;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final TextView firstTitle;

  /**
   * A ConstraintLayout Group holds no content of its own; visibility set on it applies to each
   * view it references.
   */
  @NonNull
  public final Group fullRatingGroup;

  @NonNull
  public final BrandButton leaveAComment;

  @NonNull
  public final Group onlyFacesGroup;

  @NonNull
  public final RatingFacesView ratingFacesView;

  @NonNull
  public final BrandButton submitButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RatingTagListView tagListView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private RatingProcessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomActionsContainer, @NonNull ConstraintLayout containerPrice, @NonNull LoaderTextView finalPriceValue, @NonNull TextView firstSubtitle, @NonNull TextView firstTitle, @NonNull Group fullRatingGroup, @NonNull BrandButton leaveAComment, @NonNull Group onlyFacesGroup, @NonNull RatingFacesView ratingFacesView, @NonNull BrandButton submitButton, @NonNull TextView subtitleView, @NonNull RatingTagListView tagListView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomActionsContainer = bottomActionsContainer;
    this.containerPrice = containerPrice;
    this.finalPriceValue = finalPriceValue;
    this.firstSubtitle = firstSubtitle;
    this.firstTitle = firstTitle;
    this.fullRatingGroup = fullRatingGroup;
    this.leaveAComment = leaveAComment;
    this.onlyFacesGroup = onlyFacesGroup;
    this.ratingFacesView = ratingFacesView;
    this.submitButton = submitButton;
    this.subtitleView = subtitleView;
    this.tagListView = tagListView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; the false flag keeps
    // inflate from attaching, leaving attachment to the addView below. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.rating_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so a break out of this block leaves id naming
    // the view that was missing; views are checked in the listed order and only the first absent
    // one is reported.
    missingId: {
      id = R.id.bottomActionsContainer;
      // findChildViewById searches the root's descendants, so a null here means the view given to
      // bind lacks this id.
      LinearLayout bottomActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionsContainer == null) {
        break missingId;
      }

      id = R.id.containerPrice;
      ConstraintLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.finalPriceValue;
      LoaderTextView finalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceValue == null) {
        break missingId;
      }

      id = R.id.firstSubtitle;
      TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.fullRatingGroup;
      Group fullRatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (fullRatingGroup == null) {
        break missingId;
      }

      id = R.id.leaveAComment;
      BrandButton leaveAComment = ViewBindings.findChildViewById(rootView, id);
      if (leaveAComment == null) {
        break missingId;
      }

      id = R.id.onlyFacesGroup;
      Group onlyFacesGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlyFacesGroup == null) {
        break missingId;
      }

      id = R.id.ratingFacesView;
      RatingFacesView ratingFacesView = ViewBindings.findChildViewById(rootView, id);
      if (ratingFacesView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      BrandButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tagListView;
      RatingTagListView tagListView = ViewBindings.findChildViewById(rootView, id);
      if (tagListView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the root is the LinearLayout of rating_process; a root of another type
      // makes it throw ClassCastException.
      return new RatingProcessBinding((LinearLayout) rootView, bottomActionsContainer, containerPrice, finalPriceValue, firstSubtitle, firstTitle, fullRatingGroup, leaveAComment, onlyFacesGroup, ratingFacesView, submitButton, subtitleView, tagListView, titleView);
    }
    // Reached only through a break. For example, if ratingFacesView is absent, id still holds
    // R.id.ratingFacesView, and the message ends with the full resource name, whose entry part is
    // ratingFacesView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
