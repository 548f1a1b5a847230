/*
 * Inflates the onboard_sdk_activity_qes layout and binds its root ConstraintLayout to twenty
 * required children, one of them wrapped in a nested binding for the included upload section.
 * Public fields give a caller the loading, success, error and scrolling document sections, the
 * document list and its title, three check boxes and two buttons. The remaining image, progress,
 * divider and text views sit in private fields. inflate checks every child in declaration order
 * and builds the nested binding with OnboardSdkAesUploadLayoutBinding.bind. It throws a
 * NullPointerException naming the first missing ID.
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

public final class OnboardSdkActivityQesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button continueAndFinishButton;

  @NonNull
  public final CheckBox certificateCheckBox;

  @NonNull
  public final CheckBox legalBindingCheckBox;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  private IncodeDividerView divider;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final ScrollView documentsScrollView;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final IncodeTextView documentsListTitle;

  @NonNull
  public final IncodeTextView titleLabel;

  @NonNull
  private IncodeTextView txtQesFail;

  @NonNull
  private IncodeTextView txtQesSuccess;

  @NonNull
  public final IncodeTextView signingLabel;

  /**
   * Holds a binding for the included upload section rather than its root View, so callers reach
   * that section's children through it.
   */
  @NonNull
  public final OnboardSdkAesUploadLayoutBinding uploadLayout;

  /**
   * Private so instances come only from inflate once all twenty lookups succeed. Several fields
   * are renamed from their IDs: fail_layout becomes errorLayout, signature_layout becomes
   * documentsScrollView, rvDocuments becomes documentsList, and txtSigning becomes signingLabel.
   * The three checkBox IDs become certificateCheckBox, legalBindingCheckBox and termsCheckBox.
   */
  private OnboardSdkActivityQesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnContinueAndFinish,
      @NonNull CheckBox checkBoxSignGenerateCert, @NonNull CheckBox checkBoxSignLegalBinding,
      @NonNull CheckBox checkBoxTermsAndConditions, @NonNull IncodeDividerView divider,
      @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull ScrollView signatureLayout, @NonNull ConstraintLayout successLayout,
      @NonNull IncodeTextView txtQesConfirmDocumentsListTitle,
      @NonNull IncodeTextView txtQesConfirmTitle, @NonNull IncodeTextView txtQesFail,
      @NonNull IncodeTextView txtQesSuccess, @NonNull IncodeTextView txtSigning,
      @NonNull OnboardSdkAesUploadLayoutBinding uploadLayout) {
    this.rootView = rootView;
    this.continueButton = btnContinue;
    this.continueAndFinishButton = btnContinueAndFinish;
    this.certificateCheckBox = checkBoxSignGenerateCert;
    this.legalBindingCheckBox = checkBoxSignLegalBinding;
    this.termsCheckBox = checkBoxTermsAndConditions;
    this.divider = divider;
    this.errorLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.documentsList = rvDocuments;
    this.documentsScrollView = signatureLayout;
    this.successLayout = successLayout;
    this.documentsListTitle = txtQesConfirmDocumentsListTitle;
    this.titleLabel = txtQesConfirmTitle;
    this.txtQesFail = txtQesFail;
    this.txtQesSuccess = txtQesSuccess;
    this.signingLabel = txtSigning;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers skip a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkActivityQesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is returned detached and its root layout
    // params are not resolved against any container; the caller attaches getRoot.
    View view = inflater.inflate(R.layout.onboard_sdk_activity_qes, null, false);
    int id;
    // id is written before every search, so a break out of this block leaves id set to the first
    // ID whose view was absent; only a full pass reaches the return.
    resourceMissing: {
      id = R.ViewIds.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(view, id);
      if (btnContinue == null) {
        break resourceMissing;
      }

      id = R.ViewIds.btnContinueAndFinish;
      Button btnContinueAndFinish = ViewBindings.findChildViewById(view, id);
      if (btnContinueAndFinish == null) {
        break resourceMissing;
      }

      id = R.ViewIds.checkBoxSignGenerateCert;
      CheckBox checkBoxSignGenerateCert = ViewBindings.findChildViewById(view, id);
      if (checkBoxSignGenerateCert == null) {
        break resourceMissing;
      }

      id = R.ViewIds.checkBoxSignLegalBinding;
      CheckBox checkBoxSignLegalBinding = ViewBindings.findChildViewById(view, id);
      if (checkBoxSignLegalBinding == null) {
        break resourceMissing;
      }

      id = R.ViewIds.checkBoxTermsAndConditions;
      CheckBox checkBoxTermsAndConditions = ViewBindings.findChildViewById(view, id);
      if (checkBoxTermsAndConditions == null) {
        break resourceMissing;
      }

      id = R.ViewIds.divider;
      IncodeDividerView divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break resourceMissing;
      }

      // The container sections use snake_case IDs (fail_layout, loading_layout, signature_layout,
      // success_layout, upload_layout) while the other IDs are camelCase; each constant here has
      // to match the ID in the layout exactly.
      id = R.ViewIds.fail_layout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(view, id);
      if (failLayout == null) {
        break resourceMissing;
      }

      id = R.ViewIds.imgFail;
      ImageView imgFail = ViewBindings.findChildViewById(view, id);
      if (imgFail == null) {
        break resourceMissing;
      }

      id = R.ViewIds.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(view, id);
      if (imgSuccess == null) {
        break resourceMissing;
      }

      id = R.ViewIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(view, id);
      if (loadingLayout == null) {
        break resourceMissing;
      }

      id = R.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break resourceMissing;
      }

      id = R.ViewIds.rvDocuments;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(view, id);
      if (rvDocuments == null) {
        break resourceMissing;
      }

      id = R.ViewIds.signature_layout;
      ScrollView signatureLayout = ViewBindings.findChildViewById(view, id);
      if (signatureLayout == null) {
        break resourceMissing;
      }

      id = R.ViewIds.success_layout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(view, id);
      if (successLayout == null) {
        break resourceMissing;
      }

      id = R.ViewIds.txtQesConfirmDocumentsListTitle;
      IncodeTextView txtQesConfirmDocumentsListTitle = ViewBindings.findChildViewById(view, id);
      if (txtQesConfirmDocumentsListTitle == null) {
        break resourceMissing;
      }

      id = R.ViewIds.txtQesConfirmTitle;
      IncodeTextView txtQesConfirmTitle = ViewBindings.findChildViewById(view, id);
      if (txtQesConfirmTitle == null) {
        break resourceMissing;
      }

      id = R.ViewIds.txtQesFail;
      IncodeTextView txtQesFail = ViewBindings.findChildViewById(view, id);
      if (txtQesFail == null) {
        break resourceMissing;
      }

      id = R.ViewIds.txtQesSuccess;
      IncodeTextView txtQesSuccess = ViewBindings.findChildViewById(view, id);
      if (txtQesSuccess == null) {
        break resourceMissing;
      }

      id = R.ViewIds.txtSigning;
      IncodeTextView txtSigning = ViewBindings.findChildViewById(view, id);
      if (txtSigning == null) {
        break resourceMissing;
      }

      // Looked up as a plain View because the included section is stored through its own binding
      // class below, not as a field of this type.
      id = R.ViewIds.upload_layout;
      View uploadLayout = ViewBindings.findChildViewById(view, id);
      if (uploadLayout == null) {
        break resourceMissing;
      }
      // Runs only after upload_layout was found, so bind never receives null from this method.
      OnboardSdkAesUploadLayoutBinding binduploadLayout = OnboardSdkAesUploadLayoutBinding.bind(uploadLayout);

      // The cast assumes the layout root is a ConstraintLayout; a different root type raises
      // ClassCastException here rather than the missing-view exception below.
      return new OnboardSdkActivityQesBinding((ConstraintLayout) view, btnContinue,
          btnContinueAndFinish, checkBoxSignGenerateCert, checkBoxSignLegalBinding,
          checkBoxTermsAndConditions, divider, failLayout, imgFail, imgSuccess, loadingLayout,
          progressBar, rvDocuments, signatureLayout, successLayout, txtQesConfirmDocumentsListTitle,
          txtQesConfirmTitle, txtQesFail, txtQesSuccess, txtSigning, binduploadLayout);
    }
    // Reached only through a break. Example: if rvDocuments is absent, eleven lookups succeed and
    // the twelfth breaks out with id equal to the rvDocuments ID, so the message ends with that
    // resource name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
