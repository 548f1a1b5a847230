/*
 * Binds the supported_documents_item row, with a checkbox image, a document image and a title, to
 * typed fields. inflate creates the row detached, attaches it only when asked, and calls bind.
 * bind checks the three children in a fixed order and throws at the first one absent. The root is
 * cast to ConstraintLayout only when the binding is built, after every child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class SupportedDocumentsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView supportedDocumentCheckBox;

  @NonNull
  public final ImageView supportedDocumentImage;

  @NonNull
  public final TextView supportedDocumentTitle;

  public SupportedDocumentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView supportedDocumentCheckBox,
      @NonNull ImageView supportedDocumentImage, @NonNull TextView supportedDocumentTitle) {
    this.rootView = rootView;
    this.supportedDocumentCheckBox = supportedDocumentCheckBox;
    this.supportedDocumentImage = supportedDocumentImage;
    this.supportedDocumentTitle = supportedDocumentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportedDocumentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false; adding the row is done by
    // the following step, and a true flag with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.supported_documents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportedDocumentsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.supportedDocumentCheckBox;
      // The checkbox is bound as a plain ImageView, so any view class extending ImageView with
      // this id satisfies the lookup.
      ImageView supportedDocumentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (supportedDocumentCheckBox == null) {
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

      // The cast runs after all three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new SupportedDocumentsItemBinding((ConstraintLayout) rootView,
          supportedDocumentCheckBox, supportedDocumentImage, supportedDocumentTitle);
    }
    // With both the image and the title missing, only supportedDocumentImage is named, because the
    // checks stop at the first id that is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
