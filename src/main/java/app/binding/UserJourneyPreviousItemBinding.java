/*
 * Binds a previous-journey list row: a ConstraintLayout root holding seven text views, a vehicle
 * image, a tag container, and two layout helpers, a Barrier and a Guideline. inflate creates the
 * row from renderer_user_journey_previous detached, attaches it only when asked, and calls bind.
 * bind resolves eleven children in a fixed order and throws naming the first missing id. The root
 * itself is reused as the container field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class UserJourneyPreviousItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Filled from R.id.barrierVertical; the field name and the layout id differ, so searching for
   * one does not find the other.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView canceled;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateDescription;

  @NonNull
  public final TextView ralnoRioTag;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * Takes thirteen views in the same order as the fields; bind passes the root twice, once as
   * rootView and once as container.
   */
  public UserJourneyPreviousItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull Barrier barrier, @NonNull TextView canceled, @NonNull ConstraintLayout container,
      @NonNull TextView dateDescription, @NonNull TextView ralnoRioTag,
      @NonNull Guideline guideline, @NonNull TextView moreInfo, @NonNull TextView stateText,
      @NonNull TextView tag, @NonNull LinearLayout tagContainer, @NonNull ImageView vehicleImage) {
    this.rootView = rootView;
    this.amount = amount;
    this.barrier = barrier;
    this.canceled = canceled;
    this.container = container;
    this.dateDescription = dateDescription;
    this.ralnoRioTag = ralnoRioTag;
    this.guideline = guideline;
    this.moreInfo = moreInfo;
    this.stateText = stateText;
    this.tag = tag;
    this.tagContainer = tagContainer;
    this.vehicleImage = vehicleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserJourneyPreviousItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // row; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.renderer_user_journey_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserJourneyPreviousItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Barrier and Guideline are helper views that draw nothing, yet a missing one still stops
      // the bind like any other child.
      id = R.id.barrierVertical;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.canceled;
      TextView canceled = ViewBindings.findChildViewById(rootView, id);
      if (canceled == null) {
        break missingId;
      }

      // The root is cast partway through the sequence, so a wrong root type throws
      // ClassCastException only after amount, barrier and canceled were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.vehicleImage;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      // The root is cast again to supply rootView; the same cast already succeeded above, so it
      // cannot fail here.
      return new UserJourneyPreviousItemBinding((ConstraintLayout) rootView, amount, barrier,
          canceled, container, dateDescription, ralnoRioTag, guideline, moreInfo, stateText, tag,
          tagContainer, vehicleImage);
    }
    // Only the first absent id is reported; if both moreInfo and tag are missing, the message
    // names id/moreInfo because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
