/*
 * Gives typed, non-null access to the views of the item_document_loading layout, so callers skip
 * repeated id lookups. inflate builds the view tree and passes it to bind. bind finds each
 * required child in a fixed order, and the constructor only stores what bind found. The root view
 * fills two fields, rootView and layout. A missing child makes bind throw before any object is
 * built, so a binding that exists has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.loader.LoaderImageView;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;

public final class DocumentLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LoaderImageView documentImage;

  @NonNull
  public final LoaderTextView documentName;

  @NonNull
  public final LoaderTextView documentState;

  public DocumentLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull LoaderImageView documentImage,
      @NonNull LoaderTextView documentName, @NonNull LoaderTextView documentState) {
    this.rootView = rootView;
    this.layout = layout;
    this.documentImage = documentImage;
    this.documentName = documentName;
    this.documentState = documentState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters without adding the
    // view; adding is done by hand next, so a true flag needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_document_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentLoadingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is cast here, before any child lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.documentImage;
      LoaderImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.documentName;
      LoaderTextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.documentState;
      LoaderTextView documentState = ViewBindings.findChildViewById(rootView, id);
      if (documentState == null) {
        break missingId;
      }

      return new DocumentLoadingItemBinding((ConstraintLayout) rootView, layout, documentImage,
          documentName, documentState);
    }
    // Lookups stop at the first miss, so if documentName and documentState are both absent, the
    // message names documentName only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
