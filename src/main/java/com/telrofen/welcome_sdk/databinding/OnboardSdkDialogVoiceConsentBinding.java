/*
 * Inflates the voice-consent dialog layout and checks for two buttons, a guideline and two text
 * views, failing fast if any is absent. inflate takes no parent and passes null, so the root gets
 * no layout params from a container. Three of the found views are published under names that
 * differ from their layout ids. The guideline and title are kept private but are still required,
 * so removing either from the layout makes inflate throw. getRoot and getRootLayout return the
 * same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkDialogVoiceConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton doneButton;

  @NonNull
  public final IncodeButton tryAgainButton;

  /**
   * Private and unused by the shown methods, but inflate still requires the onboard_sdk_guideline3
   * view to exist.
   */
  @NonNull
  private Guideline guideline;

  @NonNull
  public final IncodeTextView descriptionText;

  /**
   * Held privately, yet its lookup in inflate is mandatory like the public fields.
   */
  @NonNull
  private IncodeTextView tvVoiceConsentDialogTitle;

  /**
   * Maps layout ids to field names: btnDone becomes doneButton, btnTryAgain becomes
   * tryAgainButton, tvVoiceConsentDialogDescription becomes descriptionText.
   */
  private OnboardSdkDialogVoiceConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnDone, @NonNull IncodeButton btnTryAgain,
      @NonNull Guideline guideline, @NonNull IncodeTextView tvVoiceConsentDialogDescription,
      @NonNull IncodeTextView tvVoiceConsentDialogTitle) {
    this.rootView = rootView;
    this.doneButton = btnDone;
    this.tryAgainButton = btnTryAgain;
    this.guideline = guideline;
    this.descriptionText = tvVoiceConsentDialogDescription;
    this.tvVoiceConsentDialogTitle = tvVoiceConsentDialogTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OnboardSdkDialogVoiceConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated from a container, so the root's own layout
    // attributes may not apply until the dialog gives it some.
    View root = inflater.inflate(R.layout.onboard_sdk_dialog_voice_consent, null, false);
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in the order the ids are assigned, and a break skips straight to the throw after
    // the block.
    missingId: {
      id = R.ViewIds.btnDone;
      IncodeButton btnDone = ViewBindings.findChildViewById(root, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.ViewIds.btnTryAgain;
      IncodeButton btnTryAgain = ViewBindings.findChildViewById(root, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The guideline's id has a different name from its field, so renaming it in the layout must
      // be matched here.
      id = R.ViewIds.onboard_sdk_guideline3;
      Guideline guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.tvVoiceConsentDialogDescription;
      IncodeTextView tvVoiceConsentDialogDescription = ViewBindings.findChildViewById(root, id);
      if (tvVoiceConsentDialogDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tvVoiceConsentDialogTitle;
      IncodeTextView tvVoiceConsentDialogTitle = ViewBindings.findChildViewById(root, id);
      if (tvVoiceConsentDialogTitle == null) {
        break missingId;
      }

      // Reached only if all five views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new OnboardSdkDialogVoiceConsentBinding((ConstraintLayout) root, btnDone,
          btnTryAgain, guideline, tvVoiceConsentDialogDescription, tvVoiceConsentDialogTitle);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
