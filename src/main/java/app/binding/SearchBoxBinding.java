/*
 * Binds a LinearLayout root that holds a search field and its helpers: an EditText, three
 * ImageViews, a RelativeLayout and a ComposeView. bind looks them up one at a time in a fixed
 * order and stops at the first id it cannot find, throwing NullPointerException with that id's
 * resource name. A layout missing several of them therefore reports only the earliest.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class SearchBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteSearchBoxIcon;

  @NonNull
  public final EditText searchBox;

  /**
   * searchBoxClearText has the same type as favoriteSearchBoxIcon and suggestionsProviderLogo, so
   * a layout that swaps their ids still binds without error but puts each view in the wrong field.
   */
  @NonNull
  public final ImageView searchBoxClearText;

  @NonNull
  public final RelativeLayout suggestionsContainer;

  @NonNull
  public final ComposeView suggestionsListCompose;

  @NonNull
  public final ImageView suggestionsProviderLogo;

  public SearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteSearchBoxIcon, @NonNull EditText searchBox,
      @NonNull ImageView searchBoxClearText, @NonNull RelativeLayout suggestionsContainer,
      @NonNull ComposeView suggestionsListCompose, @NonNull ImageView suggestionsProviderLogo) {
    this.rootView = rootView;
    this.favoriteSearchBoxIcon = favoriteSearchBoxIcon;
    this.searchBox = searchBox;
    this.searchBoxClearText = searchBoxClearText;
    this.suggestionsContainer = suggestionsContainer;
    this.suggestionsListCompose = suggestionsListCompose;
    this.suggestionsProviderLogo = suggestionsProviderLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // A layout lacking both searchBox and suggestionsProviderLogo fails on searchBox, because that
    // lookup comes second and breaks out of this block before the logo is tried.
    missingId: {
      id = R.id.favoriteSearchBoxIcon;
      ImageView favoriteSearchBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSearchBoxIcon == null) {
        break missingId;
      }

      id = R.id.searchBox;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchBoxClearText;
      ImageView searchBoxClearText = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxClearText == null) {
        break missingId;
      }

      id = R.id.suggestionsContainer;
      RelativeLayout suggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsContainer == null) {
        break missingId;
      }

      id = R.id.suggestionsListCompose;
      ComposeView suggestionsListCompose = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsListCompose == null) {
        break missingId;
      }

      id = R.id.suggestionsProviderLogo;
      ImageView suggestionsProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsProviderLogo == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new SearchBoxBinding((LinearLayout) rootView, favoriteSearchBoxIcon, searchBox,
          searchBoxClearText, suggestionsContainer, suggestionsListCompose, suggestionsProviderLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
