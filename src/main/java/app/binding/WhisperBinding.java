/*
 * Binds a ConstraintLayout root holding an avatar, a close button, a leading icon with a progress
 * indicator, a barrier and a message text. inflate builds the tree unattached, optionally adds it
 * to parent, and hands it to bind. bind looks up six children and casts the root in a fixed order.
 * It returns a binding only when every lookup succeeds, and otherwise throws with the first
 * missing child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WhisperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView closeButton;

  /**
   * iconBarrier is a constraint helper; it positions other views and has no content of its own.
   */
  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ProgressBar iconProgress;

  /**
   * container refers to the root itself, because bind passes the same cast root as both rootView
   * and this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView whisperMessage;

  /**
   * The root parameter fills container, not rootView; rootView comes from the first argument.
   */
  public WhisperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView closeButton,
      @NonNull Barrier iconBarrier, @NonNull ImageView iconLeft, @NonNull ProgressBar iconProgress,
      @NonNull ConstraintLayout root, @NonNull TextView whisperMessage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.iconBarrier = iconBarrier;
    this.iconLeft = iconLeft;
    this.iconProgress = iconProgress;
    this.container = root;
    this.whisperMessage = whisperMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhisperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.view_whisper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhisperBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconBarrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconProgress;
      ProgressBar iconProgress = ViewBindings.findChildViewById(rootView, id);
      if (iconProgress == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById searches only
      // descendants; a root that is not a ConstraintLayout throws ClassCastException even when the
      // earlier lookups passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.whisperMessage;
      TextView whisperMessage = ViewBindings.findChildViewById(rootView, id);
      if (whisperMessage == null) {
        break missingId;
      }

      return new WhisperBinding((ConstraintLayout) rootView, avatar, closeButton, iconBarrier,
          iconLeft, iconProgress, root, whisperMessage);
    }
    // For instance, if only whisperMessage is missing, five lookups succeed, the cast runs, and
    // the message reports the whisperMessage resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
