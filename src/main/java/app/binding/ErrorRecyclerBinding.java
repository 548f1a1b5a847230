/*
 * Binds a layout holding a RecyclerView and a Compose-backed error view under a ConstraintLayout
 * root. bind takes an already inflated root, looks up errorView and then recyclerView, and throws,
 * naming whichever is missing first; no inflate is provided.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class ErrorRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a ComposeView, so its content is set from Compose code rather than from child views in
   * the layout.
   */
  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  public ErrorRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView errorView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Both children are required; if errorView is absent, recyclerView is never looked up.
   */
  @NonNull
  public static ErrorRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.errorView;
      ComposeView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ErrorRecyclerBinding((ConstraintLayout) rootView, errorView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
