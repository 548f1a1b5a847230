/*
 * Inflates the CURP entry screen and checks, in fixed order, for a continue button, a generate
 * view, a CURP input, an error text, a no-CURP text and a title. inflate stops at the first view
 * not found and throws a NullPointerException carrying its resource name. Five views are public
 * for callers, while the title is held privately but is still required. getRoot and getRootLayout
 * return the same ConstraintLayout.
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

public final class OnboardSdkFragmentEnterCurpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  /**
   * Declared as IncodeTextView, not IncodeButton, so the layout view with this id must be of that
   * class for the typed assignment in inflate to succeed.
   */
  @NonNull
  public final IncodeTextView btnGenerate;

  @NonNull
  public final IncodeEditText editTextCurp;

  @NonNull
  public final IncodeTextView tvError;

  @NonNull
  public final IncodeTextView tvNoCurp;

  /**
   * Private, so callers cannot reach it, but inflate still fails if the layout drops it.
   */
  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Only stores references; validation happens entirely in inflate, which is the only caller.
   */
  private OnboardSdkFragmentEnterCurpBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull IncodeTextView btnGenerate,
      @NonNull IncodeEditText editTextCurp, @NonNull IncodeTextView tvError,
      @NonNull IncodeTextView tvNoCurp, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGenerate = btnGenerate;
    this.editTextCurp = editTextCurp;
    this.tvError = tvError;
    this.tvNoCurp = tvNoCurp;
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
  public static OnboardSdkFragmentEnterCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root stays detached from the parent because attachToRoot is false; the parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_enter_curp, parent, false);
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run top to bottom, so with two views missing, the one checked first is the one named
    // in the exception.
    missingId: {
      id = R.ViewIds.btnContinue;
      IncodeButton btnContinue = ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.btnGenerate;
      IncodeTextView btnGenerate = ViewBindings.findChildViewById(root, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.ViewIds.editTextCurp;
      IncodeEditText editTextCurp = ViewBindings.findChildViewById(root, id);
      if (editTextCurp == null) {
        break missingId;
      }

      id = R.ViewIds.tvError;
      IncodeTextView tvError = ViewBindings.findChildViewById(root, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.ViewIds.tvNoCurp;
      IncodeTextView tvNoCurp = ViewBindings.findChildViewById(root, id);
      if (tvNoCurp == null) {
        break missingId;
      }

      // tvTitle is the last required view; finding it lets control fall through to the return.
      id = R.ViewIds.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes a ConstraintLayout root
      // element.
      return new OnboardSdkFragmentEnterCurpBinding((ConstraintLayout) root, btnContinue,
          btnGenerate, editTextCurp, tvError, tvNoCurp, tvTitle);
    }
    // Converts the first failing id into its resource name so the message identifies the missing
    // view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
