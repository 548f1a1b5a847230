/*
 * Binds the suggestion screen's layout, whose only required child is the toolbar. inflate builds
 * the layout and bind looks up the toolbar by id. bind then either returns the binding or throws
 * an exception naming the missing id.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class ActivityGetSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlainToolbar toolbarView;

  private ActivityGetSuggestionBinding(@NonNull FrameLayout rootView, @NonNull PlainToolbar toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_get_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // There is only one lookup, so a failure always reports the toolbarView id.
      id = R.id.toolbarView;
      PlainToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws a
      // ClassCastException.
      return new ActivityGetSuggestionBinding((FrameLayout) rootView, toolbarView);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
