/*
 * Holds typed references to the views of a delivery predictions screen, found by id under a given
 * root view. The static bind method looks up each child in a fixed order and wraps the error area
 * in its own ErrorRetryBinding before building the binding. The first id it cannot find ends the
 * search and is reported by resource name in a NullPointerException. The root must be a
 * RelativeLayout, and all fields are final, so a binding keeps the views that were present when
 * bind ran.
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

public final class DeliveryPredictionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedCategoryIcon;

  /**
   * Not a view but a nested binding, built by ErrorRetryBinding.bind over the child with id
   * predictionsErrorDelivery.
   */
  @NonNull
  public final ErrorRetryBinding errorView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final RecyclerView predictionsList;

  @NonNull
  public final TextView searchBox;

  public DeliveryPredictionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectedCategoryIcon, @NonNull ErrorRetryBinding errorView,
      @NonNull LinearLayout headerContainer, @NonNull AppCompatTextView headerSubtitle,
      @NonNull AppCompatTextView headerTitle, @NonNull RecyclerView predictionsList,
      @NonNull TextView searchBox) {
    this.rootView = rootView;
    this.selectedCategoryIcon = selectedCategoryIcon;
    this.errorView = errorView;
    this.headerContainer = headerContainer;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.predictionsList = predictionsList;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryPredictionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception below; only a full set of views reaches the constructor.
    missingId: {
      id = R.id.ivSelectedCategoryDelivery;
      ImageView selectedCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryIcon == null) {
        break missingId;
      }

      id = R.id.predictionsErrorDelivery;
      View predictionsErrorDelivery = ViewBindings.findChildViewById(rootView, id);
      if (predictionsErrorDelivery == null) {
        break missingId;
      }
      // Runs only after the child was found, so ErrorRetryBinding.bind does not receive null from
      // here.
      ErrorRetryBinding errorView = ErrorRetryBinding.bind(predictionsErrorDelivery);

      id = R.id.predictionsHeaderContainerDelivery;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.predictionsHeaderSubtitleDelivery;
      AppCompatTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.predictionsHeaderTitleDelivery;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.predictionsListDelivery;
      RecyclerView predictionsList = ViewBindings.findChildViewById(rootView, id);
      if (predictionsList == null) {
        break missingId;
      }

      id = R.id.predictionsSearchBoxDelivery;
      TextView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new DeliveryPredictionsBinding((RelativeLayout) rootView, selectedCategoryIcon,
          errorView, headerContainer, headerSubtitle, headerTitle, predictionsList, searchBox);
    }
    // For example, if headerSubtitle is absent, id still holds predictionsHeaderSubtitleDelivery
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
