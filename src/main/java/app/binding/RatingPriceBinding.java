/*
 * Binds a rating view that shows a final price. It holds a compose view, a price container with a
 * title and a loading-capable value text, and a rating process view. Only bind exists, so the
 * caller inflates the layout. bind casts the root first, then resolves the five children by id in
 * order and throws a NullPointerException naming the first missing one. rootView and rootCopy end
 * up holding the same LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;
import com.cydaza.rider.presentation.rating.RatingProcessView;

public final class RatingPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a child view: it is the root itself, cast once at the start of bind.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout containerPrice;

  @NonNull
  public final TextView finalPriceTitle;

  @NonNull
  public final LoaderTextView finalPriceValue;

  @NonNull
  public final RatingProcessView ratingProcessView;

  public RatingPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootCopy,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout containerPrice,
      @NonNull TextView finalPriceTitle, @NonNull LoaderTextView finalPriceValue,
      @NonNull RatingProcessView ratingProcessView) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.composeView = composeView;
    this.containerPrice = containerPrice;
    this.finalPriceTitle = finalPriceTitle;
    this.finalPriceValue = finalPriceValue;
    this.ratingProcessView = ratingProcessView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported.
      LinearLayout rootCopy = (LinearLayout) rootView;

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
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
      // The generic lookup returns whatever type the variable declares. A view of another class
      // under this id fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      LoaderTextView finalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceValue == null) {
        break missingId;
      }

      id = R.id.ratingProcessView;
      RatingProcessView ratingProcessView = ViewBindings.findChildViewById(rootView, id);
      if (ratingProcessView == null) {
        break missingId;
      }

      // rootView is cast a second time here, while rootCopy passes the earlier cast of the same
      // object.
      return new RatingPriceBinding((LinearLayout) rootView, rootCopy, composeView, containerPrice,
          finalPriceTitle, finalPriceValue, ratingProcessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
