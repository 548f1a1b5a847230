/*
 * Pricing screen with three fragments in one container: a city view, which is shown, and a city
 * selector and a vehicle selector, which stay hidden until opened. The current city and vehicle
 * type live here and are pushed to every fragment in mSelectionListeners after each change. On
 * resume the activity loads the agency collection. If the collection is empty, it fetches it and
 * waits for a FetchAgencyEvent on the EventBus, which is registered between onStart and onStop. It
 * then picks the nearest city and that city's first vehicle type. Navigation uses show and hide
 * rather than the back stack, so mStackLevel tracks the depth by hand.
 */
package com.cydaza.rider.ui.activities.pricing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.cydaza.rider.R;
import com.cydaza.rider.collections.AgencyCollection;
import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.City;
import com.cydaza.rider.io.events.FetchAgencyEvent;
import com.cydaza.rider.ui.activities.BaseActivity;
import com.cydaza.rider.ui.fragments.pricing.CitiesSelectorFragment;
import com.cydaza.rider.ui.fragments.pricing.CityFragment;
import com.cydaza.rider.ui.fragments.pricing.VehiclesSelectorFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class PricingActivity extends BaseActivity
    implements PricingInterfaces.OpenSelectorListener, PricingInterfaces.SelectVehicleTypeListener,
    PricingInterfaces.SelectCityListener, PricingInterfaces.MenuListener {

  private static final String TAG = "PricingActivity";
  private static final String TAG_CITIES_SELECTOR = "PricingActivity.citiesSelector";
  private static final String TAG_VEHICLES_SELECTOR = "PricingActivity.vehiclesSelector";
  private static final String TAG_CITY = "PricingActivity.city";
  private static final String STATE_STACK_LEVEL = "PricingActivity.stackLevel";

  private AgencyCollection agencyCollection;
  private LoggedUser        loggedUser;

  private CityFragment          mCityFragment;
  private CitiesSelectorFragment mCitiesSelectorFragment;
  @Inject Session               mSession;
  private VehiclesSelectorFragment mVehiclesSelectorFragment;
  /**
   * Holds the three fragments, each added once per onCreate, in the order cities selector,
   * vehicles selector, city view.
   */
  private final List<PricingInterfaces.SelectionListener> mSelectionListeners = new ArrayList<>();

  /**
   * A value of 0 means the city view is visible and 1 means a selector is visible. The show
   * selector methods increment it and showCityFragment decrements it.
   */
  private int mStackLevel = 0;

  @Nullable private City.VehicleType mCurrentVehicleType;
  @Nullable private City             mCurrentCity;

  @Override public void killPendingTasks() {
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pricing_activity);
    if (savedInstanceState != null) {
      // Restored so that back still returns from an open selector after recreation, since the
      // fragment manager restores which fragments are hidden.
      mStackLevel = savedInstanceState.getInt(STATE_STACK_LEVEL, 0);
    }
    initFragments();
    agencyCollection = AgencyCollection.getInstance();
  }

  private void initFragments() {
    mCitiesSelectorFragment = (CitiesSelectorFragment) getSupportFragmentManager()
        .findFragmentByTag(TAG_CITIES_SELECTOR);
    // Finding the cities selector by tag means the fragment manager restored all three fragments,
    // so they are looked up and reused rather than added again as duplicates.
    if (mCitiesSelectorFragment != null) {
      mSelectionListeners.add(mCitiesSelectorFragment);
      mVehiclesSelectorFragment = (VehiclesSelectorFragment) getSupportFragmentManager()
          .findFragmentByTag(TAG_VEHICLES_SELECTOR);
      mSelectionListeners.add(mVehiclesSelectorFragment);
      mCityFragment = (CityFragment) getSupportFragmentManager().findFragmentByTag(TAG_CITY);
      mSelectionListeners.add(mCityFragment);
      return;
    }
    mCitiesSelectorFragment = new CitiesSelectorFragment();
    mSelectionListeners.add(mCitiesSelectorFragment);
    mVehiclesSelectorFragment = new VehiclesSelectorFragment();
    mSelectionListeners.add(mVehiclesSelectorFragment);
    mCityFragment = new CityFragment();
    mSelectionListeners.add(mCityFragment);
    // Both selectors start hidden, and the city fragment is added last and left visible.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.pricing_container, mCitiesSelectorFragment, TAG_CITIES_SELECTOR)
        .hide(mCitiesSelectorFragment)
        .add(R.id.pricing_container, mVehiclesSelectorFragment, TAG_VEHICLES_SELECTOR)
        .hide(mVehiclesSelectorFragment)
        .add(R.id.pricing_container, mCityFragment, TAG_CITY).commit();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(STATE_STACK_LEVEL, mStackLevel);
  }

  @Override protected List<Object> getModules() {
    List<Object> modules = new LinkedList<Object>();
    return modules;
  }

  @Override protected void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override public void onBackPressed() {
    // At level 1 a selector is showing, so back returns to the city view; at any other level the
    // activity finishes.
    switch (mStackLevel) {
      case 1:
        showCityFragment();
        break;
      default:
        finish();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    setActionBarTitle(getString(R.string.pricing_city_title));

    // The logged user is read from the session only once per activity instance and reused on later
    // resumes.
    if (loggedUser == null) {
      loggedUser = mSession.getLoggedUser();
    }
    loadAgencies();
  }

  @Override protected void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  private void loadAgencies() {
    // An empty collection starts a fetch with a progress dialog, and the result arrives later in
    // onEvent; otherwise the selections are rebuilt straight from the loaded data.
    if (agencyCollection.isEmpty()) {
      agencyCollection.fetch(loggedUser.getAuthToken());
      showProgressDialog("", getString(R.string.loading_spinner_loading_text), TAG);
    } else {
      onAgencyCollectionUpdate();
    }
  }

  private void onAgencyCollectionUpdate() {
    // nearestCity may return null. In that case, or when the city has no vehicle types, the
    // vehicle type becomes null; a city with types [A, B] selects A.
    mCurrentCity = agencyCollection.nearestCity(loggedUser.getCountry(), getCurrentLocationAsPoint());
    if (mCurrentCity != null && mCurrentCity.getVehicleTypes().size() > 0) {
      mCurrentVehicleType = mCurrentCity.getVehicleTypes().get(0);
    } else {
      mCurrentVehicleType = null;
    }
    // Each listener receives the agencies, then the city, then the vehicle type, in that order.
    for (PricingInterfaces.SelectionListener selectionListener : mSelectionListeners) {
      selectionListener.onUpdateAgencies(agencyCollection);
      selectionListener.onUpdateSelectedCity(mCurrentCity);
      selectionListener.onUpdateSelectedVehicleType(mCurrentVehicleType);
    }
  }

  private void showCityFragment() {
    // Undoes the increment made when a selector was shown.
    mStackLevel--;
    enableMenuButton();
    getSupportActionBar().setTitle(R.string.pricing_city_title);
    // Both selectors are hidden whichever one was open, so a single method returns from either.
    getSupportFragmentManager().beginTransaction().setCustomAnimations(
          R.anim.activity_slide_close_in,
          R.anim.activity_slide_close_out)
        .hide(mCitiesSelectorFragment).hide(mVehiclesSelectorFragment).show(mCityFragment).commit();
  }

  @SuppressWarnings("UnusedDeclaration")
  public void onEvent(FetchAgencyEvent event) {
    // The dialog is dismissed on both success and failure; failure only shows a toast and leaves
    // the selections unchanged.
    hideProgressDialog(TAG);
    if (event.isResultOk()) {
      onAgencyCollectionUpdate();
    } else {
      Toast.makeText(this, getString(R.string.error_network_error), Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onSelectCity(City city) {
    // The vehicle type resets only when a different non-null city is picked. Reselecting the
    // current city keeps the vehicle type, and a null city keeps it as well while mCurrentCity
    // becomes null.
    if (city != null && city != mCurrentCity) {
      try {
        List<City.VehicleType> vehicles = city.getVehicleTypes();
        if (vehicles != null && !vehicles.isEmpty()) {
          mCurrentVehicleType = vehicles.get(0);
        } else {
          mCurrentVehicleType = null;
        }
      } catch (IndexOutOfBoundsException e) {
        mCurrentVehicleType = null;
      }
    }
    mCurrentCity = city;
    for (PricingInterfaces.SelectionListener selectionListener : mSelectionListeners) {
      selectionListener.onUpdateSelectedCity(mCurrentCity);
      selectionListener.onUpdateSelectedVehicleType(mCurrentVehicleType);
    }
    // Every selection, even an unchanged one, returns to the city view and lowers mStackLevel.
    showCityFragment();
  }

  @Override public void onSelectVehicleType(City.VehicleType vehicleType) {
    mCurrentVehicleType = vehicleType;
    for (PricingInterfaces.SelectionListener selectionListener : mSelectionListeners) {
      selectionListener.onUpdateSelectedVehicleType(mCurrentVehicleType);
    }
    showCityFragment();
  }

  @Override public void onClickCitySelector() {
    showCitiesFragment();
  }

  @Override public void onClickVehicleTypeSelector() {
    showVehiclesFragment();
  }

  private void showVehiclesFragment() {
    // Moving to level 1 makes back route through showCityFragment, and the menu stays disabled
    // while the selector is visible.
    mStackLevel++;
    disableMenuButton();
    getSupportActionBar().setTitle(R.string.pricing_change_vehicle_title);
    getSupportFragmentManager().beginTransaction().setCustomAnimations(
          R.anim.activity_slide_open_in,
          R.anim.activity_slide_open_out)
        .hide(mCityFragment)
        .show(mVehiclesSelectorFragment).commit();
  }

  private void showCitiesFragment() {
    mStackLevel++;
    disableMenuButton();
    getSupportActionBar().setTitle(R.string.pricing_change_region_title);
    getSupportFragmentManager().beginTransaction().setCustomAnimations(
          R.anim.activity_slide_open_in,
          R.anim.activity_slide_open_out)
        .hide(mCityFragment)
        .show(mCitiesSelectorFragment).commit();
  }

  @Override public boolean isMenuClosed() {
    // The menu counts as closed whenever the base activity reports its drawer as closed.
    return super.isDrawerClosed() ;
  }
}
