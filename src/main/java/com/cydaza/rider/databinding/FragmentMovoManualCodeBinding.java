/*
 * Wraps the fragment_movo_manual_code layout so callers reach its FrameLayout root and four child
 * views through typed fields instead of repeated lookups. Either inflate overload creates the view
 * tree and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves every child by id before it builds the holder. A failed lookup stops construction with
 * an exception naming the missing id, so a returned instance always has every field set.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.BrandButton;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class FragmentMovoManualCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandButton confirmButton;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final FormEditTextField manualCodeInput;

  @NonNull
  public final PlainToolbar manualCodeToolbar;

  private FragmentMovoManualCodeBinding(@NonNull FrameLayout rootView, @NonNull BrandButton confirmButton, @NonNull TextView helpText, @NonNull FormEditTextField manualCodeInput, @NonNull PlainToolbar manualCodeToolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.helpText = helpText;
    this.manualCodeInput = manualCodeInput;
    this.manualCodeToolbar = manualCodeToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovoManualCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovoManualCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout parameters. The inflater then
    // returns the layout's own root rather than the parent, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_movo_manual_code, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovoManualCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.confirmButton;
      BrandButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.manualCodeInput;
      // If confirmButton and helpText were found but this lookup returns null, id still equals
      // R.id.manualCodeInput when the block is left. The message then names this view, and the
      // toolbar is never searched.
      FormEditTextField manualCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (manualCodeInput == null) {
        break missingId;
      }

      id = R.id.manualCodeToolbar;
      PlainToolbar manualCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manualCodeToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentMovoManualCodeBinding((FrameLayout) rootView, confirmButton, helpText, manualCodeInput, manualCodeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
