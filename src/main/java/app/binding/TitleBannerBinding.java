/*
 * Binds a ConstraintLayout banner holding a dismiss text view, an image, a title, and two plain
 * Views, titleDivider and viewBackground. Only bind is provided; it resolves the five children in
 * a fixed order and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class TitleBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonDismiss;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * titleDivider and viewBackground are typed as View, so any widget carrying those ids satisfies
   * the lookup without a ClassCastException.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBackground;

  public TitleBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonDismiss, @NonNull AppCompatImageView ivImage,
      @NonNull View titleDivider, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.ivImage = ivImage;
    this.titleDivider = titleDivider;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.buttonDismiss;
      // These lookups need the AppCompat types. A plain TextView under buttonDismiss or tvTitle,
      // or a plain ImageView under ivImage, throws ClassCastException rather than the missing-view
      // error.
      AppCompatTextView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast last, so an unexpected root type is detected only when all five children
      // exist.
      return new TitleBannerBinding((ConstraintLayout) rootView, buttonDismiss, ivImage,
          titleDivider, tvTitle, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
