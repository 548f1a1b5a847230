/*
 * Gives typed access to the fragment_predictions_delivery layout, whose LinearLayout root holds a
 * header title, two container views, a RecyclerView and an included error section. bind looks up
 * each child in order. For the included section, it wraps the found view in its own
 * ErrorRetryBinding, so callers reach that section's children through a nested holder. The first
 * missing child ends the lookup and is reported by resource name; otherwise all five references
 * are stored once and never change.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import app.binding.ErrorRetryBinding;

public final class FragmentPredictionsDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the nested binding for the included error section, not the View itself; that section's
   * root view is reached through this binding.
   */
  @NonNull
  public final ErrorRetryBinding errorView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View predictionsHeaderContainerDelivery;

  @NonNull
  public final RecyclerView predictionsListDelivery;

  @NonNull
  public final View predictionsSearchBoxDelivery;

  private FragmentPredictionsDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ErrorRetryBinding errorView, @NonNull TextView headerTitle, @NonNull View predictionsHeaderContainerDelivery, @NonNull RecyclerView predictionsListDelivery, @NonNull View predictionsSearchBoxDelivery) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headerTitle = headerTitle;
    this.predictionsHeaderContainerDelivery = predictionsHeaderContainerDelivery;
    this.predictionsListDelivery = predictionsListDelivery;
    this.predictionsSearchBoxDelivery = predictionsSearchBoxDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictionsDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredictionsDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so the view handed to bind is always the layout's
    // LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_predictions_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredictionsDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs right after the view is found and before the remaining lookups, so
      // anything it throws surfaces before headerTitle is searched.
      ErrorRetryBinding binding_errorView = ErrorRetryBinding.bind(errorView);

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.predictionsHeaderContainerDelivery;
      View predictionsHeaderContainerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (predictionsHeaderContainerDelivery == null) {
        break missingId;
      }

      // Suppose the error section, title and header container were all present but this
      // RecyclerView is not. The break then leaves id at R.id.predictionsListDelivery, and
      // predictionsSearchBoxDelivery is never looked up.
      id = R.id.predictionsListDelivery;
      RecyclerView predictionsListDelivery = ViewBindings.findChildViewById(rootView, id);
      if (predictionsListDelivery == null) {
        break missingId;
      }

      id = R.id.predictionsSearchBoxDelivery;
      View predictionsSearchBoxDelivery = ViewBindings.findChildViewById(rootView, id);
      if (predictionsSearchBoxDelivery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, matching the getRoot return type; a layout with a
      // different root type fails with ClassCastException.
      return new FragmentPredictionsDeliveryBinding((LinearLayout) rootView, binding_errorView, headerTitle, predictionsHeaderContainerDelivery, predictionsListDelivery, predictionsSearchBoxDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
