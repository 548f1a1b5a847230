/*
 * Binds a prediction row from renderer_predictions_add_home_work_item, made of a LoaderImageView
 * icon and a LoaderTextView title under a LinearLayout. inflate creates the row and optionally
 * adds it to parent. bind then looks up both children and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.loader.LoaderImageView;
import com.cydaza.rider.presentation.customviews.loader.LoaderTextView;

public final class PredictionAddHomeWorkItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoaderImageView predictionIcon;

  @NonNull
  public final LoaderTextView predictionTitle;

  public PredictionAddHomeWorkItemBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderImageView predictionIcon, @NonNull LoaderTextView predictionTitle) {
    this.rootView = rootView;
    this.predictionIcon = predictionIcon;
    this.predictionTitle = predictionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionAddHomeWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only lends layout parameters; addView below is the single
    // place where the row joins parent.
    View root = inflater.inflate(R.layout.renderer_predictions_add_home_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictionAddHomeWorkItemBinding bind(@NonNull View rootView) {
    int id;
    // predictionIcon is looked up before predictionTitle, so if both are absent the message names
    // predictionIcon.
    missingId: {
      id = R.id.predictionIcon;
      LoaderImageView predictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (predictionIcon == null) {
        break missingId;
      }

      id = R.id.predictionTitle;
      LoaderTextView predictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (predictionTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new PredictionAddHomeWorkItemBinding((LinearLayout) rootView, predictionIcon,
          predictionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
