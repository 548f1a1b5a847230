/*
 * Binds the view_compose layout, whose root is itself a ComposeView. inflate builds it and passes
 * it to bind, which does no lookup by id. getRoot, composeView, composedView and compose all refer
 * to that one root view, so any of them can host the Compose content.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.cydaza.rider.R;

public final class ViewComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView composedView;

  @NonNull
  public final ComposeView compose;

  private ViewComposeBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView, @NonNull ComposeView composedView, @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.composedView = composedView;
    this.compose = compose;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the ComposeView itself, which bind needs.
    // When attachToParent is true, the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.view_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComposeBinding bind(@NonNull View rootView) {
    // No child lookup happens here: the cast throws ClassCastException if the layout's root is not
    // a ComposeView.
    ComposeView composeView = (ComposeView) rootView;
    ComposeView composedView = (ComposeView) rootView;
    ComposeView compose = (ComposeView) rootView;
    return new ViewComposeBinding((ComposeView) rootView, composeView, composedView, compose);
  }
}
