/*
 * Binds an inflated view whose root is a ConstraintLayout holding a RecyclerView list and a
 * CollapsingLayout header. bind checks the list before the header and fails with the resource name
 * of the first child it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;

public final class DocumentKindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView documentKindList;

  @NonNull
  public final CollapsingLayout selectDocumentKindHeader;

  public DocumentKindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView documentKindList,
      @NonNull CollapsingLayout selectDocumentKindHeader) {
    this.rootView = rootView;
    this.documentKindList = documentKindList;
    this.selectDocumentKindHeader = selectDocumentKindHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentKindBinding bind(@NonNull View rootView) {
    int id;
    // On any break, control reaches the throw with id holding the identifier that was not found.
    missingId: {
      id = R.id.documentKindList;
      RecyclerView documentKindList = ViewBindings.findChildViewById(rootView, id);
      if (documentKindList == null) {
        break missingId;
      }

      id = R.id.selectDocumentKindHeader;
      CollapsingLayout selectDocumentKindHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectDocumentKindHeader == null) {
        break missingId;
      }

      // No binding object is created until both lookups succeed, so a failed bind returns nothing
      // partly filled.
      return new DocumentKindBinding((ConstraintLayout) rootView, documentKindList,
          selectDocumentKindHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
