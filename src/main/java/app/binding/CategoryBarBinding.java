/*
 * Wraps a layout holding a single ComposeView so callers reach it through a field instead of an ID
 * lookup. inflate adds the layout's views directly into the given parent and then passes that
 * parent to bind. The parent therefore becomes the binding's root, and the ComposeView is searched
 * for beneath it. A missing ComposeView throws a NullPointerException naming the resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class CategoryBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ComposeView composeView;

  public CategoryBarBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both where the views are attached and the root handed to bind. @NonNull is not
    // enforced at runtime, so this check fails early with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.category_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CategoryBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and reach one shared error path. At
    // that point id still holds the ID that was not found.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new CategoryBarBinding(rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
