/*
 * Gives typed access to the country-prefix screen: a country RecyclerView, a toolbar and an
 * EditText for searching. inflate builds R.layout.fragment_country_prefixes and passes its root to
 * bind. bind requires all three views and wraps them with the root, which here is a LinearLayout.
 */
package com.cydaza.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydaza.rider.R;
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar;

public final class FragmentCountryPrefixesBinding implements ViewBinding {
  /**
   * The layout root, typed LinearLayout; bind casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final PlainToolbar mainToolbar;

  /**
   * A plain EditText, so only the standard text-editing API is available through this reference.
   */
  @NonNull
  public final EditText searchCountryForm;

  private FragmentCountryPrefixesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView countryList, @NonNull PlainToolbar mainToolbar, @NonNull EditText searchCountryForm) {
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
  public static FragmentCountryPrefixesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryPrefixesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; a non-null parent only lends layout
    // params. A true attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_country_prefixes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up countryList, mainToolbar and searchCountryForm in that order. The first one missing
   * stops the search, and its id is the one reported.
   */
  @NonNull
  public static FragmentCountryPrefixesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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
      EditText searchCountryForm = ViewBindings.findChildViewById(rootView, id);
      if (searchCountryForm == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have passed.
      return new FragmentCountryPrefixesBinding((LinearLayout) rootView, countryList, mainToolbar, searchCountryForm);
    }
    // Resolves the failed id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
