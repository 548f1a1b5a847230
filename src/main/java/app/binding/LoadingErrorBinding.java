/*
 * Binds a ConstraintLayout root holding two Group views and the widgets of a loading state and an
 * error state: a progress bar, an image, titles, subtitles and a background view. The class offers
 * only bind, so the caller supplies an already inflated root. bind looks up nine required children
 * in a fixed order and stops at the first one absent, reporting its resource name. Only a complete
 * set yields a binding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class LoadingErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * errorGroup is filled from the view whose id is grErrorViews, so the field name and the layout
   * id differ.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group grLoadingViews;

  @NonNull
  public final AppCompatImageView ivErrorImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvErrorSubtitle;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  @NonNull
  public final AppCompatTextView tvLoadingSubtitle;

  @NonNull
  public final AppCompatTextView tvLoadingTitle;

  /**
   * viewBackground is typed as a plain View, so any widget with that id satisfies the lookup.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Stores the references as given without checks; bind is the path that finds each one inside the
   * same root.
   */
  public LoadingErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Group errorGroup,
      @NonNull Group grLoadingViews, @NonNull AppCompatImageView ivErrorImage,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvErrorSubtitle,
      @NonNull AppCompatTextView tvErrorTitle, @NonNull AppCompatTextView tvLoadingSubtitle,
      @NonNull AppCompatTextView tvLoadingTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.grLoadingViews = grLoadingViews;
    this.ivErrorImage = ivErrorImage;
    this.progressBar = progressBar;
    this.tvErrorSubtitle = tvErrorSubtitle;
    this.tvErrorTitle = tvErrorTitle;
    this.tvLoadingSubtitle = tvLoadingSubtitle;
    this.tvLoadingTitle = tvLoadingTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still names the
    // view that failed and the later lookups are never attempted.
    missingId: {
      id = R.id.grErrorViews;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.grLoadingViews;
      Group grLoadingViews = ViewBindings.findChildViewById(rootView, id);
      if (grLoadingViews == null) {
        break missingId;
      }

      id = R.id.ivErrorImage;
      AppCompatImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvErrorSubtitle;
      AppCompatTextView tvErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingSubtitle;
      AppCompatTextView tvLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      AppCompatTextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only its descendants;
      // a root that is not a ConstraintLayout throws ClassCastException.
      return new LoadingErrorBinding((ConstraintLayout) rootView, errorGroup, grLoadingViews,
          ivErrorImage, progressBar, tvErrorSubtitle, tvErrorTitle, tvLoadingSubtitle,
          tvLoadingTitle, viewBackground);
    }
    // With, say, ivErrorImage absent, the first two lookups succeed, the third breaks out, and the
    // exception names the ivErrorImage resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
