/*
 * Gathers the views of a predictions panel under a RelativeLayout root: header title and subtitle
 * in a container, a category image, an action row, search and reserve text boxes, a product group
 * filter, the predictions RecyclerView and an error-retry section. bind looks each child up in
 * order and throws a NullPointerException naming the first missing ID. The error section is
 * wrapped by ErrorRetryBinding.bind, so its own children are checked there as well. The root is
 * exposed as both rootView and contentLayout, and with no inflate method the caller inflates the
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorView;

public final class PredictionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivSelectedCategory;

  @NonNull
  public final LinearLayout predictionActions;

  @NonNull
  public final ErrorRetryBinding predictionsError;

  @NonNull
  public final LinearLayout predictionsHeaderContainer;

  @NonNull
  public final AppCompatTextView predictionsHeaderSubtitle;

  @NonNull
  public final AppCompatTextView predictionsHeaderTitle;

  @NonNull
  public final RecyclerView predictionsList;

  @NonNull
  public final AssetSelectorView productGroupFilter;

  @NonNull
  public final TextView reserveBox;

  @NonNull
  public final TextView searchBox;

  /**
   * Parameter order differs from field order: ivSelectedCategory and predictionActions come before
   * contentLayout. Positional calls must therefore match this list, not the field declarations.
   */
  public PredictionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedCategory, @NonNull LinearLayout predictionActions,
      @NonNull RelativeLayout contentLayout, @NonNull ErrorRetryBinding predictionsError,
      @NonNull LinearLayout predictionsHeaderContainer,
      @NonNull AppCompatTextView predictionsHeaderSubtitle,
      @NonNull AppCompatTextView predictionsHeaderTitle, @NonNull RecyclerView predictionsList,
      @NonNull AssetSelectorView productGroupFilter, @NonNull TextView reserveBox,
      @NonNull TextView searchBox) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSelectedCategory = ivSelectedCategory;
    this.predictionActions = predictionActions;
    this.predictionsError = predictionsError;
    this.predictionsHeaderContainer = predictionsHeaderContainer;
    this.predictionsHeaderSubtitle = predictionsHeaderSubtitle;
    this.predictionsHeaderTitle = predictionsHeaderTitle;
    this.predictionsList = predictionsList;
    this.productGroupFilter = productGroupFilter;
    this.reserveBox = reserveBox;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelectedCategory;
      ImageView ivSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCategory == null) {
        break missingId;
      }

      id = R.id.predictionActions;
      LinearLayout predictionActions = ViewBindings.findChildViewById(rootView, id);
      if (predictionActions == null) {
        break missingId;
      }

      // contentLayout is the root itself cast to RelativeLayout rather than a looked-up child. The
      // cast happens before the remaining lookups, so a root of another type throws
      // ClassCastException even if a later view is also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;
      id = R.id.predictionsError;
      // The error section is first found as a plain View, so if it is absent the error comes from
      // this method with predictionsError's ID.
      View predictionsError = ViewBindings.findChildViewById(rootView, id);
      if (predictionsError == null) {
        break missingId;
      }
      // The nested binding is built here, before the header views below are searched. Any failure
      // inside ErrorRetryBinding.bind therefore surfaces before the later IDs are tested.
      ErrorRetryBinding binding_predictionsError = ErrorRetryBinding.bind(predictionsError);

      id = R.id.predictionsHeaderContainer;
      LinearLayout predictionsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (predictionsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.predictionsHeaderSubtitle;
      AppCompatTextView predictionsHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (predictionsHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.predictionsHeaderTitle;
      AppCompatTextView predictionsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (predictionsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.predictionsList;
      RecyclerView predictionsList = ViewBindings.findChildViewById(rootView, id);
      if (predictionsList == null) {
        break missingId;
      }

      id = R.id.productGroupFilter;
      AssetSelectorView productGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (productGroupFilter == null) {
        break missingId;
      }

      id = R.id.reserveBox;
      TextView reserveBox = ViewBindings.findChildViewById(rootView, id);
      if (reserveBox == null) {
        break missingId;
      }

      id = R.id.searchBox;
      TextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the contentLayout argument, so
      // getRoot() and contentLayout return the same RelativeLayout.
      return new PredictionsBinding(contentLayout, ivSelectedCategory, predictionActions,
          contentLayout, binding_predictionsError, predictionsHeaderContainer,
          predictionsHeaderSubtitle, predictionsHeaderTitle, predictionsList, productGroupFilter,
          reserveBox, searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
