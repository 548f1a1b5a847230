/*
 * Binds the supported_documents_loading_item layout, a ConstraintLayout holding three
 * LoaderTextView children. inflate builds the item and bind looks up the three ids in order. bind
 * returns a binding only if all three exist and otherwise throws a NullPointerException naming the
 * first missing id.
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
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;

public final class SupportedDocumentsLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All three fields, including supportedDocumentImage and supportedDocumentSwitch, are typed
   * LoaderTextView. The views with these ids must be that class or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LoaderTextView supportedDocumentImage;

  @NonNull
  public final LoaderTextView supportedDocumentSwitch;

  @NonNull
  public final LoaderTextView supportedDocumentTitle;

  public SupportedDocumentsLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderTextView supportedDocumentImage,
      @NonNull LoaderTextView supportedDocumentSwitch,
      @NonNull LoaderTextView supportedDocumentTitle) {
    this.rootView = rootView;
    this.supportedDocumentImage = supportedDocumentImage;
    this.supportedDocumentSwitch = supportedDocumentSwitch;
    this.supportedDocumentTitle = supportedDocumentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportedDocumentsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.supported_documents_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportedDocumentsLoadingItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup, so a break carries the missing one to the message. With
    // image and title both absent, only the image id is reported.
    missingId: {
      id = R.id.supportedDocumentImage;
      LoaderTextView supportedDocumentImage = ViewBindings.findChildViewById(rootView, id);
      if (supportedDocumentImage == null) {
        break missingId;
      }

      id = R.id.supportedDocumentSwitch;
      LoaderTextView supportedDocumentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (supportedDocumentSwitch == null) {
        break missingId;
      }

      id = R.id.supportedDocumentTitle;
      LoaderTextView supportedDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportedDocumentTitle == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new SupportedDocumentsLoadingItemBinding((ConstraintLayout) rootView,
          supportedDocumentImage, supportedDocumentSwitch, supportedDocumentTitle);
    }
    // id holds the lookup that returned null, and getResourceName turns it into the readable name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
