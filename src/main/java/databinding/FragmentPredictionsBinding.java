/*
 * Wraps the fragment_predictions layout as typed view references: a FrameLayout root holding
 * header texts, an image, action and header containers, a prediction list, an asset selector, two
 * text boxes and an error section. The inflate overloads build the tree and pass it to bind. bind
 * resolves the eleven children in a fixed order and, for the error section, wraps the found view
 * in its own nested ErrorRetryBinding before continuing. Any missing ID ends in a
 * NullPointerException that names it; otherwise all results are stored in final fields by the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import app.binding.ErrorRetryBinding;
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorView;

public final class FragmentPredictionsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout; not among the looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelectedCategory;

  @NonNull
  public final LinearLayout predictionActions;

  @NonNull
  public final View predictionsContainer;

  /**
   * Holds a nested binding, not a View, so the error section's inner views are reached through
   * that binding's own members and its root through its getRoot.
   */
  @NonNull
  public final ErrorRetryBinding predictionsError;

  @NonNull
  public final LinearLayout predictionsHeaderContainer;

  /**
   * The subtitle and title share the type AppCompatTextView, so an ID mix-up in the layout would
   * still bind without error.
   */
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

  private FragmentPredictionsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelectedCategory, @NonNull LinearLayout predictionActions, @NonNull View predictionsContainer, @NonNull ErrorRetryBinding predictionsError, @NonNull LinearLayout predictionsHeaderContainer, @NonNull AppCompatTextView predictionsHeaderSubtitle, @NonNull AppCompatTextView predictionsHeaderTitle, @NonNull RecyclerView predictionsList, @NonNull AssetSelectorView productGroupFilter, @NonNull TextView reserveBox, @NonNull TextView searchBox) {
    this.rootView = rootView;
    this.ivSelectedCategory = ivSelectedCategory;
    this.predictionActions = predictionActions;
    this.predictionsContainer = predictionsContainer;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching; the parent only provides layout parameters, and the
    // check below does the attaching.
    View root = inflater.inflate(R.layout.fragment_predictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredictionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so the break after a null result leaves that ID for
    // the message below.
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

      id = R.id.predictionsContainer;
      View predictionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (predictionsContainer == null) {
        break missingId;
      }

      id = R.id.predictionsError;
      // Looked up as a plain View because the wanted type is the nested binding made from it on
      // the next step.
      View predictionsError = ViewBindings.findChildViewById(rootView, id);
      if (predictionsError == null) {
        break missingId;
      }
      // Runs only once the error view is known to exist; anything that ErrorRetryBinding.bind
      // rejects in its subtree is handled by that method, not by the missing-ID block here.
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

      // The constructor gets the nested binding in place of the raw error view, matching the
      // field's type.
      return new FragmentPredictionsBinding((FrameLayout) rootView, ivSelectedCategory, predictionActions, predictionsContainer, binding_predictionsError, predictionsHeaderContainer, predictionsHeaderSubtitle, predictionsHeaderTitle, predictionsList, productGroupFilter, reserveBox, searchBox);
    }
    // Only a break reaches this line, so id is the ID that was not found, turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
