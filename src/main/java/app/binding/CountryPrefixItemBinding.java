/*
 * Wraps one country-prefix row: inflate creates the row layout, and bind resolves the flag image,
 * the selection indicator and the prefix text under its ConstraintLayout root. Callers can either
 * inflate a fresh row or bind a view they already hold. Both paths end in bind, which throws on
 * the first missing child and otherwise returns the filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;

public final class CountryPrefixItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryFlagImage;

  @NonNull
  public final ImageView prefixSelectedIndicator;

  @NonNull
  public final TextView prefixText;

  public CountryPrefixItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countryFlag, @NonNull ImageView prefixSelectedIndicator,
      @NonNull TextView prefixText) {
    this.rootView = rootView;
    this.countryFlagImage = countryFlag;
    this.prefixSelectedIndicator = prefixSelectedIndicator;
    this.prefixText = prefixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPrefixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from the
    // parent while leaving attachment to the next step. parent may be null only when
    // attachToParent is false, since otherwise addView would be called on null.
    View root = inflater.inflate(R.layout.renderer_country_prefix_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPrefixItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the flag
      // image first, then the indicator, then the text.
      id = R.id.countryFlagImage;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.countryPrefixSelectedIndicator;
      ImageView prefixSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (prefixSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.countryPrefixText;
      TextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      return new CountryPrefixItemBinding((ConstraintLayout) rootView, countryFlag,
          prefixSelectedIndicator, prefixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
