/*
 * Provides typed handles to the fragment_suggestion_list_for_add_location layout: an EditText
 * search box, a clear-text view, a ComposeView for the suggestions and a logo view, all under a
 * FrameLayout root. bind resolves the four children in declaration order and builds the holder
 * only if each one is found. Either inflate overload creates the tree and delegates to bind. The
 * same missing-view rule therefore applies whether the layout was inflated here or elsewhere.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class FragmentSuggestionListForAddLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchBox;

  /**
   * Typed only as View, so click listeners and visibility are available without a cast, but
   * nothing specific to its actual class is.
   */
  @NonNull
  public final View searchBoxClearText;

  @NonNull
  public final ComposeView suggestionsListCompose;

  @NonNull
  public final View suggestionsProviderLogo;

  private FragmentSuggestionListForAddLocationBinding(@NonNull FrameLayout rootView, @NonNull EditText searchBox, @NonNull View searchBoxClearText, @NonNull ComposeView suggestionsListCompose, @NonNull View suggestionsProviderLogo) {
    this.rootView = rootView;
    this.searchBox = searchBox;
    this.searchBoxClearText = searchBoxClearText;
    this.suggestionsListCompose = suggestionsListCompose;
    this.suggestionsProviderLogo = suggestionsProviderLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionListForAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionListForAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters at inflation time because attach is
    // false here.
    View root = inflater.inflate(R.layout.fragment_suggestion_list_for_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionListForAddLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.searchBox;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchBoxClearText;
      View searchBoxClearText = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxClearText == null) {
        break missingId;
      }

      id = R.id.suggestionsListCompose;
      // Example: with searchBox and searchBoxClearText found and this ComposeView missing, the
      // block exits with id set to R.id.suggestionsListCompose. The exception then names that
      // view, and suggestionsProviderLogo is skipped.
      ComposeView suggestionsListCompose = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsListCompose == null) {
        break missingId;
      }

      id = R.id.suggestionsProviderLogo;
      View suggestionsProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsProviderLogo == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a FrameLayout.
      return new FragmentSuggestionListForAddLocationBinding((FrameLayout) rootView, searchBox, searchBoxClearText, suggestionsListCompose, suggestionsProviderLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
