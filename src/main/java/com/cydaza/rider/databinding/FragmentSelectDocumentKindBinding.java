/*
 * Binds the fragment_select_document_kind layout: a FrameLayout root with a RecyclerView list and
 * a CollapsingLayout header. Callers either inflate through one of the overloads or call bind on
 * an existing tree. Both paths resolve the two children by id and produce a holder whose fields
 * are fixed. A missing child stops construction and raises a NullPointerException naming that
 * child's resource.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.CollapsingLayout;

public final class FragmentSelectDocumentKindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView documentKindList;

  @NonNull
  public final CollapsingLayout selectDocumentKindHeader;

  private FragmentSelectDocumentKindBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView documentKindList, @NonNull CollapsingLayout selectDocumentKindHeader) {
    this.rootView = rootView;
    this.documentKindList = documentKindList;
    this.selectDocumentKindHeader = selectDocumentKindHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDocumentKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDocumentKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the optional add to parent below keeps the returned
    // binding rooted at the layout itself rather than at parent.
    View root = inflater.inflate(R.layout.fragment_select_document_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDocumentKindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.documentKindList;
      RecyclerView documentKindList = ViewBindings.findChildViewById(rootView, id);
      if (documentKindList == null) {
        break missingId;
      }

      id = R.id.selectDocumentKindHeader;
      // Searched only after documentKindList was found, so when this is null the message names
      // selectDocumentKindHeader; when the list is missing, the header is never looked up.
      CollapsingLayout selectDocumentKindHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectDocumentKindHeader == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentSelectDocumentKindBinding((FrameLayout) rootView, documentKindList, selectDocumentKindHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
