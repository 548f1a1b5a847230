/*
 * Hands a presenter to a SelectPlaceTypeActivity through its setter; the class keeps no state and
 * its private constructor leaves the static method as its only use.
 */
package places;

import app.places.PlacesPresenter;
import com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.SelectPlaceTypeActivity;

/**
 * Sets the injected members of SelectPlaceTypeActivity for DaggerSelectPlaceTypeActivityComponent.
 */
public final class PlacesMembersInjector {
  private PlacesMembersInjector() {
  }

  public static void injectPresenter(SelectPlaceTypeActivity instance, PlacesPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
