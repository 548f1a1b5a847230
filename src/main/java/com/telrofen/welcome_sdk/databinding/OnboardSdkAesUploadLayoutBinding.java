/*
 * Binds an already inflated upload screen. bind takes its root, looks up eight required children
 * by id one after another, and passes them with the root to the private constructor. The root
 * itself doubles as uploadContainer, so that field and getRoot return the same ConstraintLayout.
 * The first lookup that returns null breaks out of the labeled block, and the method throws a
 * NullPointerException carrying that id's resource name; later ids are not checked. Nothing is
 * inflated here, so the caller owns the view and decides where it lives.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkAesUploadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeTextView addDocumentLabel;

  /**
   * The same object as the root; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout uploadContainer;

  @NonNull
  public final IncodeButton continueButton;

  /**
   * Holds the view with id aesUploadContractNameTv; fileIcon holds aesUploadDocumentIcon, and
   * removeLabel holds aesUploadRemoveDocTv.
   */
  @NonNull
  public final IncodeTextView fileNameLabel;

  @NonNull
  private IncodeDividerView divider1;

  @NonNull
  private IncodeDividerView divider2;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final IncodeTextView removeLabel;

  @NonNull
  private IncodeTextView subtitleText;

  @NonNull
  private IncodeTextView titleText;

  private OnboardSdkAesUploadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeTextView addDocText, @NonNull ConstraintLayout layout,
      @NonNull IncodeButton continueButton, @NonNull IncodeTextView contractNameText,
      @NonNull IncodeDividerView divider1, @NonNull IncodeDividerView divider2,
      @NonNull ImageView documentIcon, @NonNull IncodeTextView removeDocText,
      @NonNull IncodeTextView subtitleText, @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.addDocumentLabel = addDocText;
    this.uploadContainer = layout;
    this.continueButton = continueButton;
    this.fileNameLabel = contractNameText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.fileIcon = documentIcon;
    this.removeLabel = removeDocText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkAesUploadLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.aesUploadAddDocTv;
      IncodeTextView addDocText = ViewBindings.findChildViewById(rootView, id);
      if (addDocText == null) {
        break missingId;
      }

      // The cast happens after the first lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, unless aesUploadAddDocTv is already missing, in which case the
      // missing-view exception is thrown instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.ViewIds.aesUploadContinueBtn;
      IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.aesUploadContractNameTv;
      IncodeTextView contractNameText = ViewBindings.findChildViewById(rootView, id);
      if (contractNameText == null) {
        break missingId;
      }

      id = R.ViewIds.aesUploadDivider1;
      IncodeDividerView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.ViewIds.aesUploadDivider2;
      IncodeDividerView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.ViewIds.aesUploadDocumentIcon;
      // The lookup's generic result is assigned to ImageView, so a view of another class under
      // aesUploadDocumentIcon fails with ClassCastException rather than the missing-view message.
      ImageView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.ViewIds.aesUploadRemoveDocTv;
      IncodeTextView removeDocText = ViewBindings.findChildViewById(rootView, id);
      if (removeDocText == null) {
        break missingId;
      }

      id = R.ViewIds.aesUploadSubtitle;
      IncodeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.ViewIds.aesUploadTitle;
      IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again; it is the same object as layout, so two constructor slots point at
      // one view.
      return new OnboardSdkAesUploadLayoutBinding((ConstraintLayout) rootView, addDocText, layout,
          continueButton, contractNameText, divider1, divider2, documentIcon, removeDocText,
          subtitleText, titleText);
    }
    // id holds whichever lookup failed. getResourceName turns it into package:type/entry text, and
    // would itself throw if the resources did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
