/*
 * Binds an active-journey card: a CardView root that holds several text views, a progress bar, a
 * tag container, and the layout helpers Barrier and Guideline. inflate builds the card from its
 * layout resource and passes the root to bind, which finds nine children in order and throws at
 * the first one absent. The root is kept twice, as rootView and as upcomingHireCell, both the same
 * CardView. The barrier and the guideline are looked up like any other child, so the layout must
 * give them ids too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RendererUserJourneyActiveBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same CardView as rootView, set from the root cast in bind; the child search never returns the
   * root itself, so this view cannot be found by id.
   */
  @NonNull
  public final CardView upcomingHireCell;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final Barrier barrierVertical;

  @NonNull
  public final TextView ralnoRioTag;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar journeyProgressBar;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * The card comes last in the parameter list but is stored in upcomingHireCell, the first field
   * after rootView; code that calls this directly must pass the root as both the first and the
   * last argument to keep the two fields equal.
   */
  public RendererUserJourneyActiveBinding(@NonNull CardView rootView, @NonNull TextView addressText,
      @NonNull Barrier barrierVertical, @NonNull TextView ralnoRioTag,
      @NonNull Guideline guideline, @NonNull ProgressBar journeyProgressBar,
      @NonNull TextView moreInfo, @NonNull TextView stateText, @NonNull TextView tag,
      @NonNull LinearLayout tagContainer, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.upcomingHireCell = cardView;
    this.addressText = addressText;
    this.barrierVertical = barrierVertical;
    this.ralnoRioTag = ralnoRioTag;
    this.guideline = guideline;
    this.journeyProgressBar = journeyProgressBar;
    this.moreInfo = moreInfo;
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
  public static RendererUserJourneyActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent still supplies
    // layout params; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.renderer_user_journey_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendererUserJourneyActiveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The barrier and the guideline are constraint helpers, not visible content, yet bind
      // requires them: a layout without these ids fails here just as it would for a missing text.
      id = R.id.barrierVertical;
      Barrier barrierVertical = ViewBindings.findChildViewById(rootView, id);
      if (barrierVertical == null) {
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

      id = R.id.journeyProgressBar;
      ProgressBar journeyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (journeyProgressBar == null) {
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

      // This cast comes after all nine lookups, so missing children are reported before any
      // mismatch in the root's type appears here.
      CardView cardView = (CardView) rootView;

      // rootView is cast again for the first argument, so the first and the last arguments are the
      // same object.
      return new RendererUserJourneyActiveBinding((CardView) rootView, addressText, barrierVertical,
          ralnoRioTag, guideline, journeyProgressBar, moreInfo, stateText, tag, tagContainer,
          cardView);
    }
    // For example, with addressText and barrierVertical present but ralnoRioTag absent, the third
    // check breaks and id still holds R.id.ralnoRioTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
