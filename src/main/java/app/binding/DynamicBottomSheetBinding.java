/*
 * Binds an already-inflated bottom-sheet layout to typed fields. There is no inflate method, so
 * the caller inflates the layout and passes its root to bind. bind looks up eight required
 * children in order and throws a NullPointerException naming the first id it cannot find. Four
 * fields have shorter names than their ids: bottomSheetCard, bottomSheetImage, bottomSheetMessage
 * and bottomSheetTitle are found under the same names prefixed with dynamic, such as
 * dynamicBottomSheetTitle.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.movo.presentation.customView.RoundedImageView;
import com.cydaza.rider.R;

public final class DynamicBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetCard;

  @NonNull
  public final RoundedImageView bottomSheetImage;

  @NonNull
  public final TextView bottomSheetMessage;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final Button extraButton;

  @NonNull
  public final FrameLayout extraButtonContainer;

  @NonNull
  public final NestedScrollView nestedScrollOptionsContainer;

  /**
   * Only the reference found under id recyclerView is stored. No adapter or layout manager is set
   * here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public DynamicBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomSheetCard, @NonNull RoundedImageView bottomSheetImage,
      @NonNull TextView bottomSheetMessage, @NonNull TextView bottomSheetTitle,
      @NonNull Button extraButton, @NonNull FrameLayout extraButtonContainer,
      @NonNull NestedScrollView nestedScrollOptionsContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheetCard = bottomSheetCard;
    this.bottomSheetImage = bottomSheetImage;
    this.bottomSheetMessage = bottomSheetMessage;
    this.bottomSheetTitle = bottomSheetTitle;
    this.extraButton = extraButton;
    this.extraButtonContainer = extraButtonContainer;
    this.nestedScrollOptionsContainer = nestedScrollOptionsContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind, not the card inside it.
    return rootView;
  }

  @NonNull
  public static DynamicBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // This id is checked first. If the card is missing, no later id is examined and the error
      // names dynamicBottomSheetCard.
      id = R.id.dynamicBottomSheetCard;
      ConstraintLayout bottomSheetCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCard == null) {
        break missingId;
      }

      id = R.id.dynamicBottomSheetImage;
      RoundedImageView bottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetImage == null) {
        break missingId;
      }

      id = R.id.dynamicBottomSheetMessage;
      TextView bottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.dynamicBottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.extraButton;
      Button extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.extraButtonContainer;
      FrameLayout extraButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraButtonContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollOptionsContainer;
      NestedScrollView nestedScrollOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollOptionsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, and
      // only after all eight children were found.
      return new DynamicBottomSheetBinding((LinearLayout) rootView, bottomSheetCard, bottomSheetImage,
          bottomSheetMessage, bottomSheetTitle, extraButton, extraButtonContainer,
          nestedScrollOptionsContainer, recyclerView);
    }
    // The name has the form package:id/entry. For example, a missing list gives a message ending
    // in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
