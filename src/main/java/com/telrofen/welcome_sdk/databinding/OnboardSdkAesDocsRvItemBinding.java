/*
 * Wraps one inflated row layout. inflate builds the view tree from the layout resource, looks up
 * four required child views by id in a fixed order, and hands them with the root to the private
 * constructor. If any lookup returns null, the labeled block is exited and a NullPointerException
 * names the first missing id. A successful inflate therefore yields a binding whose fields are all
 * set. The root is exposed both as a ConstraintLayout and as a plain View.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkAesDocsRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncodeTextView documentTitle;

  @NonNull
  private IncodeDividerView divider;

  @NonNull
  private ImageView icon;

  @NonNull
  public final IncodeTextView viewDocument;

  private OnboardSdkAesDocsRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeDividerView divider, @NonNull ImageView icon,
      @NonNull IncodeTextView contractName, @NonNull IncodeTextView viewDoc) {
    this.rootLayout = rootView;
    this.divider = divider;
    this.icon = icon;
    this.documentTitle = contractName;
    this.viewDocument = viewDoc;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
    return rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OnboardSdkAesDocsRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: parent, when given, only supplies layout params, and the caller must
    // add the returned view itself.
    View rootView = inflater.inflate(R.layout.onboard_sdk_aes_docs_rv_item, parent, false);
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.dividerBottom;
      IncodeDividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.ivDocumentIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.tvContractName;
      IncodeTextView contractName = ViewBindings.findChildViewById(rootView, id);
      if (contractName == null) {
        break missingId;
      }

      id = R.ViewIds.tvViewDoc;
      IncodeTextView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout,
      // even after all four lookups succeed.
      return new OnboardSdkAesDocsRvItemBinding((ConstraintLayout) rootView, divider, icon,
          contractName, viewDoc);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, a missing
    // ivDocumentIcon is reported by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
