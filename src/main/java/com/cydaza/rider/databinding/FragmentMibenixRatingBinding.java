/*
 * Wraps the fragment_mibenix_rating layout: a FrameLayout root with a plain View, a ComposeView, a
 * ConstraintLayout, a LoaderTextView and a RatingProcessView. Either inflate overload builds the
 * tree and calls bind, which resolves those five views in a fixed order. A binding is returned
 * only when all are present; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;
import com.cydaza.rider.presentation.rating.RatingProcessView;

public final class FragmentMibenixRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Read as plain View and distinct from rootView; any view class with this id satisfies the
   * lookup.
   */
  @NonNull
  public final View asRatingRoot;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout containerPrice;

  @NonNull
  public final LoaderTextView finalPriceValue;

  @NonNull
  public final RatingProcessView ratingProcessView;

  /**
   * Private, so instances come only from bind after all five null checks.
   */
  private FragmentMibenixRatingBinding(@NonNull FrameLayout rootView, @NonNull View asRatingRoot, @NonNull ComposeView composeView, @NonNull ConstraintLayout containerPrice, @NonNull LoaderTextView finalPriceValue, @NonNull RatingProcessView ratingProcessView) {
    this.rootView = rootView;
    this.asRatingRoot = asRatingRoot;
    this.composeView = composeView;
    this.containerPrice = containerPrice;
    this.finalPriceValue = finalPriceValue;
    this.ratingProcessView = ratingProcessView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMibenixRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMibenixRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams. Attaching happens in addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mibenix_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMibenixRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, and a break leaves it at the view that came back
    // null, for example R.id.containerPrice if only that view is absent.
    missingId: {
      id = R.id.asRatingRoot;
      View asRatingRoot = ViewBindings.findChildViewById(rootView, id);
      if (asRatingRoot == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.containerPrice;
      ConstraintLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.finalPriceValue;
      LoaderTextView finalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceValue == null) {
        break missingId;
      }

      id = R.id.ratingProcessView;
      RatingProcessView ratingProcessView = ViewBindings.findChildViewById(rootView, id);
      if (ratingProcessView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root class throws ClassCastException here.
      return new FragmentMibenixRatingBinding((FrameLayout) rootView, asRatingRoot, composeView, containerPrice, finalPriceValue, ratingProcessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
