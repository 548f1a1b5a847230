/*
 * Inflates the onboard_sdk_activity_aes layout and keeps typed references to its buttons, three
 * checkboxes, success, failure, loading and signature containers, a document list, several text
 * views and a nested binding for the upload layout. inflateAes performs twenty lookups in a fixed
 * order, and the first id that is not found stops the walk and becomes the exception message.
 * Otherwise the constructor receives every result, with the root cast to ConstraintLayout. Callers
 * reach the views through the public fields, and the nested upload binding exposes that included
 * layout's own children.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkActivityAesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnContinueAndFinish;

  @NonNull
  public final CheckBox checkBoxSignGenerateCert;

  @NonNull
  public final CheckBox checkBoxSignLegalBinding;

  @NonNull
  public final CheckBox checkBoxTermsAndConditions;

  @NonNull
  private IncodeDividerView divider;

  /**
   * Filled from the id fail_layout. Snake-case ids map to camel-case fields here, as do
   * loading_layout, signature_layout, success_layout and upload_layout.
   */
  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final ScrollView signatureLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final IncodeTextView txtAesConfirmDocumentsListTitle;

  @NonNull
  public final IncodeTextView txtAesConfirmTitle;

  @NonNull
  private IncodeTextView txtAesFail;

  @NonNull
  private IncodeTextView txtAesSuccess;

  @NonNull
  public final IncodeTextView txtSigning;

  /**
   * Holds a nested binding built from the view with id upload_layout rather than a view, and that
   * layout's children are reached through this object.
   */
  @NonNull
  public final OnboardSdkAesUploadLayoutBinding uploadLayout;

  /**
   * Arguments must arrive in exactly the order inflateAes passes them. Many neighbouring
   * parameters share a type (five IncodeTextView, three CheckBox, two Button, two ImageView), so a
   * swapped pair would still compile and silently bind the wrong view.
   */
  private OnboardSdkActivityAesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnContinue, @NonNull Button btnContinueAndFinish,
      @NonNull CheckBox checkBoxSignGenerateCert, @NonNull CheckBox checkBoxSignLegalBinding,
      @NonNull CheckBox checkBoxTermsAndConditions, @NonNull IncodeDividerView divider,
      @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull ScrollView signatureLayout, @NonNull ConstraintLayout successLayout,
      @NonNull IncodeTextView txtAesConfirmDocumentsListTitle,
      @NonNull IncodeTextView txtAesConfirmTitle, @NonNull IncodeTextView txtAesFail,
      @NonNull IncodeTextView txtAesSuccess, @NonNull IncodeTextView txtSigning,
      @NonNull OnboardSdkAesUploadLayoutBinding uploadLayout) {
    this.rootLayout = rootLayout;
    this.btnContinue = btnContinue;
    this.btnContinueAndFinish = btnContinueAndFinish;
    this.checkBoxSignGenerateCert = checkBoxSignGenerateCert;
    this.checkBoxSignLegalBinding = checkBoxSignLegalBinding;
    this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
    this.divider = divider;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.signatureLayout = signatureLayout;
    this.successLayout = successLayout;
    this.txtAesConfirmDocumentsListTitle = txtAesConfirmDocumentsListTitle;
    this.txtAesConfirmTitle = txtAesConfirmTitle;
    this.txtAesFail = txtAesFail;
    this.txtAesSuccess = txtAesSuccess;
    this.txtSigning = txtSigning;
    this.uploadLayout = uploadLayout;
  }

  /**
   * getRoot() and getRootLayout() return the same instance, and the latter keeps the
   * ConstraintLayout type so no cast is needed.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkActivityAesBinding inflateAes(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must install getRoot() itself, for
    // example with setContentView.
    View rootView = inflater.inflate(R.layout.onboard_sdk_activity_aes, null, false);
    // viewId is reassigned before each lookup, so when a check breaks out of the labeled block it
    // still identifies the view that was not found.
    int viewId = R.ViewIds.btnContinue;
    // Every break jumps past the return to the throw below. Control reaches that throw only
    // through a break, because the block otherwise ends in a return.
    missingId: {
      Button btnContinue = ViewBindings.findChildViewById(rootView, viewId);
      if (btnContinue == null) {
        break missingId;
      }

      viewId = R.ViewIds.btnContinueAndFinish;
      Button btnContinueAndFinish = ViewBindings.findChildViewById(rootView, viewId);
      if (btnContinueAndFinish == null) {
        break missingId;
      }

      viewId = R.ViewIds.checkBoxSignGenerateCert;
      CheckBox checkBoxSignGenerateCert = ViewBindings.findChildViewById(rootView, viewId);
      if (checkBoxSignGenerateCert == null) {
        break missingId;
      }

      viewId = R.ViewIds.checkBoxSignLegalBinding;
      CheckBox checkBoxSignLegalBinding = ViewBindings.findChildViewById(rootView, viewId);
      if (checkBoxSignLegalBinding == null) {
        break missingId;
      }

      viewId = R.ViewIds.checkBoxTermsAndConditions;
      CheckBox checkBoxTermsAndConditions = ViewBindings.findChildViewById(rootView, viewId);
      if (checkBoxTermsAndConditions == null) {
        break missingId;
      }

      viewId = R.ViewIds.divider;
      IncodeDividerView divider = ViewBindings.findChildViewById(rootView, viewId);
      if (divider == null) {
        break missingId;
      }

      viewId = R.ViewIds.fail_layout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (failLayout == null) {
        break missingId;
      }

      viewId = R.ViewIds.imgFail;
      ImageView imgFail = ViewBindings.findChildViewById(rootView, viewId);
      if (imgFail == null) {
        break missingId;
      }

      viewId = R.ViewIds.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, viewId);
      if (imgSuccess == null) {
        break missingId;
      }

      viewId = R.ViewIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (loadingLayout == null) {
        break missingId;
      }

      viewId = R.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
      if (progressBar == null) {
        break missingId;
      }

      viewId = R.ViewIds.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, viewId);
      if (rvDocuments == null) {
        break missingId;
      }

      viewId = R.ViewIds.signature_layout;
      ScrollView signatureLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (signatureLayout == null) {
        break missingId;
      }

      viewId = R.ViewIds.success_layout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (successLayout == null) {
        break missingId;
      }

      viewId = R.ViewIds.txtAesConfirmDocumentsListTitle;
      IncodeTextView txtAesConfirmDocumentsListTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (txtAesConfirmDocumentsListTitle == null) {
        break missingId;
      }

      viewId = R.ViewIds.txtAesConfirmTitle;
      IncodeTextView txtAesConfirmTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (txtAesConfirmTitle == null) {
        break missingId;
      }

      viewId = R.ViewIds.txtAesFail;
      IncodeTextView txtAesFail = ViewBindings.findChildViewById(rootView, viewId);
      if (txtAesFail == null) {
        break missingId;
      }

      viewId = R.ViewIds.txtAesSuccess;
      IncodeTextView txtAesSuccess = ViewBindings.findChildViewById(rootView, viewId);
      if (txtAesSuccess == null) {
        break missingId;
      }

      viewId = R.ViewIds.txtSigning;
      IncodeTextView txtSigning = ViewBindings.findChildViewById(rootView, viewId);
      if (txtSigning == null) {
        break missingId;
      }

      viewId = R.ViewIds.upload_layout;
      // Kept as a plain View because it is used only as the input to bind.
      View uploadLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (uploadLayout == null) {
        break missingId;
      }
      // bind runs only after the null check above, so it never receives null. Anything it throws
      // leaves this method directly and bypasses the missing-view message below.
      OnboardSdkAesUploadLayoutBinding binduploadLayout = OnboardSdkAesUploadLayoutBinding.bind(uploadLayout);

      // The cast succeeds only if the layout's root element is a ConstraintLayout. Otherwise a
      // ClassCastException is raised here, after all twenty lookups have passed.
      return new OnboardSdkActivityAesBinding((ConstraintLayout) rootView, btnContinue,
          btnContinueAndFinish, checkBoxSignGenerateCert, checkBoxSignLegalBinding,
          checkBoxTermsAndConditions, divider, failLayout, imgFail, imgSuccess, loadingLayout,
          progressBar, rvDocuments, signatureLayout, successLayout, txtAesConfirmDocumentsListTitle,
          txtAesConfirmTitle, txtAesFail, txtAesSuccess, txtSigning, binduploadLayout);
    }
    // Example: if checkBoxSignLegalBinding is absent, the first three lookups succeed, viewId
    // equals R.ViewIds.checkBoxSignLegalBinding at the break, and the message ends with that id's
    // full resource name. The later ids are never checked.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
