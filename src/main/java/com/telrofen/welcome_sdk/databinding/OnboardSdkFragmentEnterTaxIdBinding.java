/*
 * Inflates the tax-id entry screen and requires a continue button, a tax-id input and a title
 * before building the binding. The button and input are published as continueButton and
 * taxIdInput, names that differ from their layout ids. The title is private but still checked.
 * getRoot and getRootLayout return the same ConstraintLayout.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentEnterTaxIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton continueButton;

  @NonNull
  public final IncodeEditText taxIdInput;

  /**
   * Not exposed, but its lookup in inflate is mandatory, so the layout must keep tvTitle.
   */
  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Maps btnContinue to continueButton and editTextTaxId to taxIdInput; the parameter names follow
   * the layout ids.
   */
  private OnboardSdkFragmentEnterTaxIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeEditText editTextTaxId,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.continueButton = btnContinue;
    this.taxIdInput = editTextTaxId;
    this.tvTitle = tvTitle;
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
  public static OnboardSdkFragmentEnterTaxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to a container itself.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // A break from any null lookup exits this block and reaches the throw, with id holding the
    // view that failed.
    missingId: {
      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The layout id is editTextTaxId even though the field is taxIdInput; the two must be kept
      // apart when editing.
      id = R.ViewIds.editTextTaxId;
      IncodeEditText editTextTaxId = ViewBindings.findChildViewById(root, id);
      if (editTextTaxId == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all three views are found; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new OnboardSdkFragmentEnterTaxIdBinding((ConstraintLayout) root, btnContinue,
          editTextTaxId, tvTitle);
    }
    // Resolves the id to a resource name so the exception reports which view was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
