/*
 * Binds nine Lottie animation views from rating_faces_view, one for each pairing of three ratings
 * (bad, good, regular) with three states (selected, selecting, standBy). inflate puts the layout's
 * content directly into a caller's ViewGroup and binds that parent, so the parent becomes
 * rootView. bind looks the nine views up one after another and stops at the first absent id,
 * reporting it in a NullPointerException. It never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cydaza.rider.R;

/**
 * Every field is final and set once in the constructor, so the same nine view objects are used for
 * the binding's whole life.
 */
public final class RatingFacesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LottieAnimationView ratingBadSelected;

  @NonNull
  public final LottieAnimationView ratingBadSelecting;

  @NonNull
  public final LottieAnimationView ratingBadStandBy;

  @NonNull
  public final LottieAnimationView ratingGoodSelected;

  @NonNull
  public final LottieAnimationView ratingGoodSelecting;

  @NonNull
  public final LottieAnimationView ratingGoodStandBy;

  @NonNull
  public final LottieAnimationView ratingRegularSelected;

  @NonNull
  public final LottieAnimationView ratingRegularSelecting;

  @NonNull
  public final LottieAnimationView ratingRegularStandBy;

  /**
   * Parameters follow the same rating-then-state order as the fields. All of them are
   * LottieAnimationView, so swapping two arguments still compiles but wires the wrong animation to
   * a field.
   */
  public RatingFacesBinding(@NonNull View rootView,
      @NonNull LottieAnimationView ratingBadSelected,
      @NonNull LottieAnimationView ratingBadSelecting,
      @NonNull LottieAnimationView ratingBadStandBy,
      @NonNull LottieAnimationView ratingGoodSelected,
      @NonNull LottieAnimationView ratingGoodSelecting,
      @NonNull LottieAnimationView ratingGoodStandBy,
      @NonNull LottieAnimationView ratingRegularSelected,
      @NonNull LottieAnimationView ratingRegularSelecting,
      @NonNull LottieAnimationView ratingRegularStandBy) {
    this.rootView = rootView;
    this.ratingBadSelected = ratingBadSelected;
    this.ratingBadSelecting = ratingBadSelecting;
    this.ratingBadStandBy = ratingBadStandBy;
    this.ratingGoodSelected = ratingGoodSelected;
    this.ratingGoodSelecting = ratingGoodSelecting;
    this.ratingGoodStandBy = ratingGoodStandBy;
    this.ratingRegularSelected = ratingRegularSelected;
    this.ratingRegularSelecting = ratingRegularSelecting;
    this.ratingRegularStandBy = ratingRegularStandBy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFacesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation does not enforce non-null; without a parent the
    // content would have nowhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then searches parent, not a newly returned root.
    inflater.inflate(R.layout.rating_faces_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingFacesBinding bind(@NonNull View rootView) {
    // Keeps the id currently sought; after a break it identifies the missing view for the message.
    int id;
    // Runs nine lookups in a fixed order. For example, with ratingGoodSelecting absent, the first
    // four succeed, the fifth breaks out here, and the message names ratingGoodSelecting.
    missingId: {
      id = R.id.ratingBadSelected;
      LottieAnimationView ratingBadSelected = ViewBindings.findChildViewById(rootView, id);
      if (ratingBadSelected == null) {
        break missingId;
      }

      id = R.id.ratingBadSelecting;
      LottieAnimationView ratingBadSelecting = ViewBindings.findChildViewById(rootView, id);
      if (ratingBadSelecting == null) {
        break missingId;
      }

      id = R.id.ratingBadStandBy;
      LottieAnimationView ratingBadStandBy = ViewBindings.findChildViewById(rootView, id);
      if (ratingBadStandBy == null) {
        break missingId;
      }

      id = R.id.ratingGoodSelected;
      LottieAnimationView ratingGoodSelected = ViewBindings.findChildViewById(rootView, id);
      if (ratingGoodSelected == null) {
        break missingId;
      }

      id = R.id.ratingGoodSelecting;
      LottieAnimationView ratingGoodSelecting = ViewBindings.findChildViewById(rootView, id);
      if (ratingGoodSelecting == null) {
        break missingId;
      }

      id = R.id.ratingGoodStandBy;
      LottieAnimationView ratingGoodStandBy = ViewBindings.findChildViewById(rootView, id);
      if (ratingGoodStandBy == null) {
        break missingId;
      }

      id = R.id.ratingRegularSelected;
      LottieAnimationView ratingRegularSelected = ViewBindings.findChildViewById(rootView, id);
      if (ratingRegularSelected == null) {
        break missingId;
      }

      id = R.id.ratingRegularSelecting;
      LottieAnimationView ratingRegularSelecting = ViewBindings.findChildViewById(rootView, id);
      if (ratingRegularSelecting == null) {
        break missingId;
      }

      id = R.id.ratingRegularStandBy;
      LottieAnimationView ratingRegularStandBy = ViewBindings.findChildViewById(rootView, id);
      if (ratingRegularStandBy == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new RatingFacesBinding(rootView, ratingBadSelected, ratingBadSelecting,
          ratingBadStandBy, ratingGoodSelected, ratingGoodSelecting, ratingGoodStandBy,
          ratingRegularSelected, ratingRegularSelecting, ratingRegularStandBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
