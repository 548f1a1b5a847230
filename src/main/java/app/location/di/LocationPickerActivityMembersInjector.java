/*
 * Fills two fields of a LocationPickerActivity: injectPresenter writes the LocationPresenter into
 * the navigator field, and injectNavigator writes the RiderViewModelFactory into viewModelFactory.
 */
package app.location.di;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.location.LocationPickerActivity;

import dagger.MembersInjector;

public abstract class LocationPickerActivityMembersInjector implements MembersInjector<LocationPickerActivity> {
  public static void injectPresenter(LocationPickerActivity instance, LocationPresenter presenter) {
    instance.navigator = presenter;
  }

  public static void injectNavigator(LocationPickerActivity instance,
      RiderViewModelFactory navigator) {
    instance.viewModelFactory = navigator;
  }
}
