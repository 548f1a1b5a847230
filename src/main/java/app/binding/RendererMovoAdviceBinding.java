/*
 * Binds R.layout.renderer_movo_advice: a ConstraintLayout root with a title, a description, and an
 * image. inflate builds the tree detached, attaches it to a parent only on request, and passes it
 * to bind. bind looks up the three children by id in order and either creates the holder or throws
 * for the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class RendererMovoAdviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.adviseDescription.
   */
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final AppCompatImageView adviseImage;

  /**
   * Looked up under R.id.adviseTitle.
   */
  @NonNull
  public final TextView titleView;

  public RendererMovoAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionView, @NonNull AppCompatImageView adviseImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.adviseImage = adviseImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RendererMovoAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RendererMovoAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so attachment happens only through addView. That call
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.renderer_movo_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendererMovoAdviceBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // With adviseDescription and adviseImage present but adviseTitle absent, id ends as
    // R.id.adviseTitle, and that name is reported.
    missingId: {
      id = R.id.adviseDescription;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.adviseImage;
      AppCompatImageView adviseImage = ViewBindings.findChildViewById(rootView, id);
      if (adviseImage == null) {
        break missingId;
      }

      id = R.id.adviseTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new RendererMovoAdviceBinding((ConstraintLayout) rootView, descriptionView, adviseImage,
          titleView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
