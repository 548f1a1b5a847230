/*
 * Binds a reservation list row whose CardView root holds six text views, a reservation image, a
 * tag container, a Barrier and a Guideline. inflate creates the row from
 * renderer_user_journey_reservation detached, adds it to the parent only on request, and calls
 * bind. bind resolves the ten children in order and reuses the root as container. It then either
 * returns the binding or throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class UserJourneyReservationItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amount;

  /**
   * Bound to R.id.barrierVertical, the same id the previous-journey row uses, not to an id named
   * barrier.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * When built by bind this is the root CardView itself, so changes to container apply to the
   * whole card.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView dateDescription;

  @NonNull
  public final TextView ralnoRioTag;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final ImageView reservationImage;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * Takes twelve views in field order; no null or type checks run here, so only bind guarantees
   * that each reference came from the layout.
   */
  public UserJourneyReservationItemBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull Barrier barrier, @NonNull CardView container, @NonNull TextView dateDescription,
      @NonNull TextView ralnoRioTag, @NonNull Guideline guideline, @NonNull TextView moreInfo,
      @NonNull ImageView reservationImage, @NonNull TextView stateText, @NonNull TextView tag,
      @NonNull LinearLayout tagContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.barrier = barrier;
    this.container = container;
    this.dateDescription = dateDescription;
    this.ralnoRioTag = ralnoRioTag;
    this.guideline = guideline;
    this.moreInfo = moreInfo;
    this.reservationImage = reservationImage;
    this.stateText = stateText;
    this.tag = tag;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJourneyReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView afterwards still gives the row the parent's layout
    // parameters; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.renderer_user_journey_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJourneyReservationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // A missing barrier stops the bind just as a visible child would, even though a Barrier
      // draws nothing.
      id = R.id.barrierVertical;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Cast after two lookups; a root that is not a CardView throws ClassCastException instead of
      // the missing-view message.
      CardView container = (CardView) rootView;

      id = R.id.dateDescription;
      TextView dateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateDescription == null) {
        break missingId;
      }

      id = R.id.ralnoRioTag;
      TextView ralnoRioTag = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioTag == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.reservationImage;
      ImageView reservationImage = ViewBindings.findChildViewById(rootView, id);
      if (reservationImage == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      return new UserJourneyReservationItemBinding((CardView) rootView, amount, barrier, container,
          dateDescription, ralnoRioTag, guideline, moreInfo, reservationImage, stateText, tag,
          tagContainer);
    }
    // Only the first absent id is named; if reservationImage and tagContainer are both missing,
    // the message ends in id/reservationImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
