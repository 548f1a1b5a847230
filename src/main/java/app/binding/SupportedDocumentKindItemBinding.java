/*
 * Binds the supported_document_kind_item row to typed fields: a document image, a title and a
 * trailing arrow. inflate creates the row detached, adds it to the parent only on request, and
 * calls bind. bind checks the arrow, the image and the title in that order, throwing at the first
 * missing id. A binding exists only when all three are found and the root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class SupportedDocumentKindItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView supportedDocumentArrow;

  @NonNull
  public final ImageView supportedDocumentImage;

  @NonNull
  public final TextView supportedDocumentTitle;

  public SupportedDocumentKindItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView supportedDocumentArrow,
      @NonNull ImageView supportedDocumentImage, @NonNull TextView supportedDocumentTitle) {
    this.rootView = rootView;
    this.supportedDocumentArrow = supportedDocumentArrow;
    this.supportedDocumentImage = supportedDocumentImage;
    this.supportedDocumentTitle = supportedDocumentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportedDocumentKindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the parent's layout parameters without adding
    // it; the explicit addView that follows needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.supported_document_kind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportedDocumentKindItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.supportedDocumentArrow;
      // The arrow is bound as AppCompatImageView; because the lookup's result type follows this
      // variable, a plain ImageView carrying this id would throw ClassCastException here rather
      // than being reported as missing.
      AppCompatImageView supportedDocumentArrow = ViewBindings.findChildViewById(rootView, id);
      if (supportedDocumentArrow == null) {
        break missingId;
      }

      id = R.id.supportedDocumentImage;
      ImageView supportedDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (supportedDocumentImage == null) {
        break missingId;
      }

      id = R.id.supportedDocumentTitle;
      TextView supportedDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportedDocumentTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root of the wrong type fails only
      // when the layout otherwise matches.
      return new SupportedDocumentKindItemBinding((ConstraintLayout) rootView,
          supportedDocumentArrow, supportedDocumentImage, supportedDocumentTitle);
    }
    // Only the last recorded id is reported: with the arrow missing, the image and title are never
    // checked, and the message names supportedDocumentArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
