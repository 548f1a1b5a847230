/*
 * Binds one list row laid out in a LinearLayout, made up of an icon, a title and a subtitle.
 * inflate creates the row from its layout and adds it to a parent only when asked. It then passes
 * the new row to bind, which finds the three children or throws, naming the first one missing.
 * bind can also be called directly on a row that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class PredictionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView locationSubtitle;

  @NonNull
  public final AppCompatImageView predictionIcon;

  @NonNull
  public final TextView predictionTitle;

  public PredictionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationSubtitle, @NonNull AppCompatImageView predictionIcon,
      @NonNull TextView predictionTitle) {
    this.rootView = rootView;
    this.locationSubtitle = locationSubtitle;
    this.predictionIcon = predictionIcon;
    this.predictionTitle = predictionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictionItemBinding bind(@NonNull View view) {
    int id;
    // Lookups run subtitle, icon, title; the first null breaks out with id still set to that
    // view's id, so the later lookups are skipped.
    missingId: {
      id = R.id.locationSubtitle;
      TextView locationSubtitle = ViewBindings.findChildViewById(view, id);
      if (locationSubtitle == null) {
        break missingId;
      }

      id = R.id.predictionIcon;
      AppCompatImageView predictionIcon = ViewBindings.findChildViewById(view, id);
      if (predictionIcon == null) {
        break missingId;
      }

      id = R.id.predictionTitle;
      TextView predictionTitle = ViewBindings.findChildViewById(view, id);
      if (predictionTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three children were found and throws
      // ClassCastException for any other root type.
      return new PredictionItemBinding((LinearLayout) view, locationSubtitle, predictionIcon,
          predictionTitle);
    }
    // For example, a row without a title icon gives a message ending in the
    // package:id/predictionIcon form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PredictionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the row's layout params are made for it; attaching is left to the
    // step below, so the returned view is the row itself.
    View root = inflater.inflate(R.layout.renderer_predictions_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
