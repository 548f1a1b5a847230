/*
 * Wraps the vertical_bottom_sheet_dialog layout in typed references to eight child views. These
 * are a card, an image, a title and a message, an extra button and its container, a nested scroll
 * container and a list. inflate creates the tree and passes the root to bind. bind resolves the
 * eight ids in a fixed order and returns a binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first id it could not find. getRoot returns the FrameLayout
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.movo.presentation.customView.RoundedImageView;

public final class VerticalBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View; bind checks only that some view has this id.
   */
  @NonNull
  public final View bottomSheetCard;

  @NonNull
  public final RoundedImageView dynamicBottomSheetImage;

  @NonNull
  public final TextView dynamicBottomSheetMessage;

  @NonNull
  public final TextView dynamicBottomSheetTitle;

  @NonNull
  public final TextView extraButton;

  /**
   * Kept separate from extraButton, so the container and the text view inside it can be shown or
   * hidden independently.
   */
  @NonNull
  public final View extraButtonContainer;

  @NonNull
  public final NestedScrollView nestedScrollOptionsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private VerticalBottomSheetDialogBinding(@NonNull FrameLayout rootView, @NonNull View bottomSheetCard, @NonNull RoundedImageView dynamicBottomSheetImage, @NonNull TextView dynamicBottomSheetMessage, @NonNull TextView dynamicBottomSheetTitle, @NonNull TextView extraButton, @NonNull View extraButtonContainer, @NonNull NestedScrollView nestedScrollOptionsContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheetCard = bottomSheetCard;
    this.dynamicBottomSheetImage = dynamicBottomSheetImage;
    this.dynamicBottomSheetMessage = dynamicBottomSheetMessage;
    this.dynamicBottomSheetTitle = dynamicBottomSheetTitle;
    this.extraButton = extraButton;
    this.extraButtonContainer = extraButtonContainer;
    this.nestedScrollOptionsContainer = nestedScrollOptionsContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.vertical_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so the failure path knows which view was absent. For
    // example, if the first four views exist and extraButton does not, the block is left with id
    // equal to R.id.extraButton, and extraButtonContainer, nestedScrollOptionsContainer and
    // recyclerView are never searched.
    missingId: {
      id = R.id.bottomSheetCard;
      View bottomSheetCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCard == null) {
        break missingId;
      }

      id = R.id.dynamicBottomSheetImage;
      RoundedImageView dynamicBottomSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBottomSheetImage == null) {
        break missingId;
      }

      id = R.id.dynamicBottomSheetMessage;
      TextView dynamicBottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.dynamicBottomSheetTitle;
      TextView dynamicBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.extraButton;
      TextView extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) {
        break missingId;
      }

      id = R.id.extraButtonContainer;
      View extraButtonContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eight lookups returned non-null. The cast needs a FrameLayout root
      // or throws ClassCastException.
      return new VerticalBottomSheetDialogBinding((FrameLayout) rootView, bottomSheetCard, dynamicBottomSheetImage, dynamicBottomSheetMessage, dynamicBottomSheetTitle, extraButton, extraButtonContainer, nestedScrollOptionsContainer, recyclerView);
    }
    // The numeric id is turned into its package:id/name resource name so that the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
