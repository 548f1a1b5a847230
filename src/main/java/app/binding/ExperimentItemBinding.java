/*
 * Binds the card-based renderer_experiment_item layout to typed fields for an experiment name, an
 * override flag and a variant's description and value. inflate creates the tree without attaching
 * it, adds it to the parent only on request, and then calls bind. bind checks the four text
 * children in a fixed order and throws on the first one that is absent, so no half-filled binding
 * is ever returned. The root card is stored twice, as rootView and as cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class ExperimentItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView experimentName;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView overrideFlag;

  @NonNull
  public final TextView variantDescription;

  @NonNull
  public final TextView variantValue;

  public ExperimentItemBinding(@NonNull CardView rootView, @NonNull TextView experimentName,
      @NonNull CardView cardView, @NonNull TextView overrideFlag,
      @NonNull TextView variantDescription, @NonNull TextView variantValue) {
    this.rootView = rootView;
    this.experimentName = experimentName;
    this.cardView = cardView;
    this.overrideFlag = overrideFlag;
    this.variantDescription = variantDescription;
    this.variantValue = variantValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperimentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets the right layout parameters, but attach is false;
    // attaching is left to the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.renderer_experiment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperimentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.experimentName;
      TextView experimentName = ViewBindings.findChildViewById(rootView, id);
      if (experimentName == null) {
        break missingId;
      }

      // cardView is the root itself, not a child lookup; the cast comes after the experimentName
      // check, so a missing experimentName is reported even when the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.overrideFlag;
      TextView overrideFlag = ViewBindings.findChildViewById(rootView, id);
      if (overrideFlag == null) {
        break missingId;
      }

      id = R.id.variantDescription;
      TextView variantDescription = ViewBindings.findChildViewById(rootView, id);
      if (variantDescription == null) {
        break missingId;
      }

      id = R.id.variantValue;
      TextView variantValue = ViewBindings.findChildViewById(rootView, id);
      if (variantValue == null) {
        break missingId;
      }

      return new ExperimentItemBinding((CardView) rootView, experimentName, cardView, overrideFlag,
          variantDescription, variantValue);
    }
    // getResourceName turns the recorded numeric id into its full resource name for the message;
    // an id these resources do not know would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
