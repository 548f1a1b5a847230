/*
 * Gives typed access to the document-state screen, whose root is a LinearLayout. It holds a close
 * icon, a continue button, a RecyclerView of states, an image, title and subtitle LoaderTextViews,
 * and a help container with a link. inflate builds R.layout.fragment_document_state and passes the
 * root to bind. bind finds all eight children by id before calling the private constructor. If any
 * one is absent, no binding is made and a NullPointerException names that view.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;
import com.cydaza.rider.presentation.customviews.BrandButton;

public final class FragmentDocumentStateBinding implements ViewBinding {
  /**
   * Typed LinearLayout; bind casts the given view to this type after every lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final BrandButton continueButton;

  @NonNull
  public final RecyclerView documentStateList;

  @NonNull
  public final ImageView documentTypeImage;

  /**
   * Title and subtitle are LoaderTextView, not plain TextView, so they carry that view's own API
   * in addition to TextView's.
   */
  @NonNull
  public final LoaderTextView documentTypeSubtitle;

  @NonNull
  public final LoaderTextView documentTypeTitle;

  /**
   * A LinearLayoutCompat holding the help area, separate from the helpLink TextView, so the two
   * can be handled independently.
   */
  @NonNull
  public final LinearLayoutCompat helpContainer;

  @NonNull
  public final TextView helpLink;

  private FragmentDocumentStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull BrandButton continueButton, @NonNull RecyclerView documentStateList, @NonNull ImageView documentTypeImage, @NonNull LoaderTextView documentTypeSubtitle, @NonNull LoaderTextView documentTypeTitle, @NonNull LinearLayoutCompat helpContainer, @NonNull TextView helpLink) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.continueButton = continueButton;
    this.documentStateList = documentStateList;
    this.documentTypeImage = documentTypeImage;
    this.documentTypeSubtitle = documentTypeSubtitle;
    this.documentTypeTitle = documentTypeTitle;
    this.helpContainer = helpContainer;
    this.helpLink = helpLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which is what bind must receive. A given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_document_state, parent, false);
    if (attachToParent) {
      // Manual attachment; calling this with attachToParent true and a null parent fails at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in field order and stops at the first with no matching view under
   * rootView. A layout missing several views reports only the earliest of them.
   */
  @NonNull
  public static FragmentDocumentStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its search, so after a break the id still names the view
    // that was not found.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.continueButton;
      BrandButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.documentStateList;
      RecyclerView documentStateList = ViewBindings.findChildViewById(rootView, id);
      if (documentStateList == null) {
        break missingId;
      }

      id = R.id.documentTypeImage;
      ImageView documentTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeImage == null) {
        break missingId;
      }

      // Example: if closeIcon through documentTypeImage are found but documentTypeSubtitle is not,
      // id holds R.id.documentTypeSubtitle. The exception then names that resource.
      id = R.id.documentTypeSubtitle;
      LoaderTextView documentTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.documentTypeTitle;
      LoaderTextView documentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeTitle == null) {
        break missingId;
      }

      id = R.id.helpContainer;
      LinearLayoutCompat helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.helpLink;
      TextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      // Reached only with every lookup non-null. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentDocumentStateBinding((LinearLayout) rootView, closeIcon, continueButton, documentStateList, documentTypeImage, documentTypeSubtitle, documentTypeTitle, helpContainer, helpLink);
    }
    // Resolves the missing id to its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
