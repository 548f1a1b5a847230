/*
 * Holds typed references to the seventeen views of the rating screen under its ConstraintLayout
 * root. They cover the titles, the final price, the rating faces, the tag list, two Group helpers,
 * a scroll container and the comment and submit buttons. inflate creates the layout and passes its
 * root to bind. bind looks up every child in a fixed order and leaves its labeled block at the
 * first one it cannot find; otherwise it passes all of them to the constructor, and callers read
 * the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;
import com.cydaza.rider.presentation.rating.RatingFacesView;
import com.cydaza.rider.presentation.rating.RatingTagListView;

public final class RatingProcessBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout basicRatingContainer;

  @NonNull
  public final LinearLayout bottomActionsContainer;

  @NonNull
  public final ConstraintLayout containerPrice;

  @NonNull
  public final TextView finalPriceTitle;

  @NonNull
  public final LoaderTextView finalPriceValue;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final LinearLayout firstTitleSubtitleContainer;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * visibility on this one shows or hides all its members together.
   */
  @NonNull
  public final Group fullRatingGroup;

  @NonNull
  public final BrandButton leaveAComment;

  /**
   * This group works the same way as fullRatingGroup; because the two are separate fields, callers
   * can switch one set of views without touching the other.
   */
  @NonNull
  public final Group onlyFacesGroup;

  @NonNull
  public final RatingFacesView ratingFacesView;

  /**
   * Views laid out inside this scroll container are still bound directly from the root, because
   * each lookup searches the root's whole subtree rather than only its direct children.
   */
  @NonNull
  public final NestedScrollView ratingScroll;

  @NonNull
  public final BrandButton submitButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RatingTagListView tagListView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow the alphabetical order of the view IDs, which is also the order in which
   * bind looks them up and passes them. Adding a view means updating the fields, this signature
   * and bind together.
   */
  public RatingProcessBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basicRatingContainer,
      @NonNull LinearLayout bottomActionsContainer, @NonNull ConstraintLayout containerPrice,
      @NonNull TextView finalPriceTitle, @NonNull LoaderTextView finalPriceValue,
      @NonNull TextView firstSubtitle, @NonNull TextView firstTitle,
      @NonNull LinearLayout firstTitleSubtitleContainer, @NonNull Group fullRatingGroup,
      @NonNull BrandButton leaveAComment, @NonNull Group onlyFacesGroup,
      @NonNull RatingFacesView ratingFacesView, @NonNull NestedScrollView ratingScroll,
      @NonNull BrandButton submitButton, @NonNull TextView subtitleView,
      @NonNull RatingTagListView tagListView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.basicRatingContainer = basicRatingContainer;
    this.bottomActionsContainer = bottomActionsContainer;
    this.containerPrice = containerPrice;
    this.finalPriceTitle = finalPriceTitle;
    this.finalPriceValue = finalPriceValue;
    this.firstSubtitle = firstSubtitle;
    this.firstTitle = firstTitle;
    this.firstTitleSubtitleContainer = firstTitleSubtitleContainer;
    this.fullRatingGroup = fullRatingGroup;
    this.leaveAComment = leaveAComment;
    this.onlyFacesGroup = onlyFacesGroup;
    this.ratingFacesView = ratingFacesView;
    this.ratingScroll = ratingScroll;
    this.submitButton = submitButton;
    this.subtitleView = subtitleView;
    this.tagListView = tagListView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingProcessBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, because attachToRoot is false. Attachment
    // happens in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_rating_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingProcessBinding2 bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break leaves it holding the ID that failed. For
    // example, if submitButton and titleView are both absent, the message names submitButton
    // because it is tried first.
    int id;
    missingId: {
      id = R.id.basicRatingContainer;
      ConstraintLayout basicRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicRatingContainer == null) {
        break missingId;
      }

      id = R.id.bottomActionsContainer;
      LinearLayout bottomActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionsContainer == null) {
        break missingId;
      }

      id = R.id.containerPrice;
      ConstraintLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.finalPriceTitle;
      TextView finalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTitle == null) {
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

      id = R.id.firstTitleSubtitleContainer;
      LinearLayout firstTitleSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.fullRatingGroup;
      // Group is a View subclass that sits in the hierarchy like any other child, so the same
      // lookup finds it.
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

      id = R.id.ratingScroll;
      NestedScrollView ratingScroll = ViewBindings.findChildViewById(rootView, id);
      if (ratingScroll == null) {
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

      // This line is reached only when all seventeen lookups succeeded; the cast still throws
      // ClassCastException if the root view is not a ConstraintLayout.
      return new RatingProcessBinding2((ConstraintLayout) rootView, basicRatingContainer,
          bottomActionsContainer, containerPrice, finalPriceTitle, finalPriceValue, firstSubtitle,
          firstTitle, firstTitleSubtitleContainer, fullRatingGroup, leaveAComment, onlyFacesGroup,
          ratingFacesView, ratingScroll, submitButton, subtitleView, tagListView, titleView);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable
    // where the raw integer ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
