/*
 * Holds typed references to the views of the item_document_state layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands it to bind.
 * bind looks up each required child by id, stops at the first one that is absent and throws a
 * NullPointerException naming it, and otherwise passes every view to the constructor. The root is
 * stored twice, as rootView and as container, so both fields point to one ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class DocumentStateItemBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind fills it and container from the same cast root, so the two
   * fields are identical.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addDocumentButton;

  /**
   * Not a child lookup but the root itself, so changes made through this field apply to the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final TextView documentState;

  @NonNull
  public final Barrier endIconBarrier;

  @NonNull
  public final AppCompatImageView verifiedCheck;

  @NonNull
  public final ProgressBar verifyingProgress;

  public DocumentStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDocumentButton, @NonNull ConstraintLayout container,
      @NonNull ImageView documentImage, @NonNull TextView documentName,
      @NonNull TextView documentState, @NonNull Barrier endIconBarrier,
      @NonNull AppCompatImageView verifiedCheck, @NonNull ProgressBar verifyingProgress) {
    this.rootView = rootView;
    this.addDocumentButton = addDocumentButton;
    this.container = container;
    this.documentImage = documentImage;
    this.documentName = documentName;
    this.documentState = documentState;
    this.endIconBarrier = endIconBarrier;
    this.verifiedCheck = verifiedCheck;
    this.verifyingProgress = verifyingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DocumentStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters for the
    // root; attaching, when asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.item_document_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentStateItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each lookup writes its id before searching, and a null result breaks out to the code after
    // the block, which reports that id. Because lookups run in this order, only the first absent
    // view is named: if documentName and verifiedCheck are both missing, the error names
    // documentName.
    missingId: {
      id = R.id.addDocumentButton;
      TextView addDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentButton == null) {
        break missingId;
      }

      // The root doubles as container. This cast, like the one in the constructor call, throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.documentName;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.documentState;
      TextView documentState = ViewBindings.findChildViewById(rootView, id);
      if (documentState == null) {
        break missingId;
      }

      id = R.id.endIconBarrier;
      Barrier endIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endIconBarrier == null) {
        break missingId;
      }

      id = R.id.verifiedCheck;
      AppCompatImageView verifiedCheck = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCheck == null) {
        break missingId;
      }

      id = R.id.verifyingProgress;
      ProgressBar verifyingProgress = ViewBindings.findChildViewById(rootView, id);
      if (verifyingProgress == null) {
        break missingId;
      }

      return new DocumentStateItemBinding((ConstraintLayout) rootView, addDocumentButton, container,
          documentImage, documentName, documentState, endIconBarrier, verifiedCheck,
          verifyingProgress);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
