/*
 * Binds a ConstraintLayout root holding a NorveZoView and an AppCompatSpinner and offers only
 * bind, for views inflated elsewhere. The lookups run in order and the first missing id is
 * reported in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.rider_game.view.NorveZoView;

public final class NorveZoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NorveZoView norveZoView;

  @NonNull
  public final AppCompatSpinner themeSpinner;

  /**
   * The themeSelector parameter, found under the themeSelector id, is stored in the field
   * themeSpinner.
   */
  public NorveZoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NorveZoView norveZoView, @NonNull AppCompatSpinner themeSelector) {
    this.rootView = rootView;
    this.norveZoView = norveZoView;
    this.themeSpinner = themeSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorveZoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.norveZoView;
      // If a view with this id is not a NorveZoView, assignment throws ClassCastException
      // instead of reporting it missing.
      NorveZoView norveZoView = ViewBindings.findChildViewById(rootView, id);
      if (norveZoView == null) {
        break missingId;
      }

      id = R.id.themeSelector;
      AppCompatSpinner themeSelector = ViewBindings.findChildViewById(rootView, id);
      if (themeSelector == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of the wrong type with both
      // ids present throws ClassCastException, while a missing child is reported first.
      return new NorveZoBinding((ConstraintLayout) rootView, norveZoView, themeSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
