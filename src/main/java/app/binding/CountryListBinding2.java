/*
 * Wraps a country list layout whose LinearLayout root holds a RecyclerView list, a toolbar and a
 * search form field. bind finds those three children by id and hands them, with the root, to the
 * constructor, throwing when any of them is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.customviews.form.FormEditTextField;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class CountryListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final PlainToolbar mainToolbar;

  @NonNull
  public final FormEditTextField searchCountryForm;

  public CountryListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView countryList,
      @NonNull PlainToolbar mainToolbar, @NonNull FormEditTextField searchCountryForm) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.mainToolbar = mainToolbar;
    this.searchCountryForm = searchCountryForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListBinding2 bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the id that failed. For example, it stays
    // R.id.mainToolbar when the list was found but the toolbar was not.
    int id;
    // Leaves the block with id set to the first required view that is missing.
    missingId: {
      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      PlainToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.searchCountryForm;
      FormEditTextField searchCountryForm = ViewBindings.findChildViewById(rootView, id);
      if (searchCountryForm == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new CountryListBinding2((LinearLayout) rootView, countryList, mainToolbar,
          searchCountryForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
