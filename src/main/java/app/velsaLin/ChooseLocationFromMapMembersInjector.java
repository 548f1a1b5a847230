/*
 * Passes a ChooseLocationFromMapPresenter to the activity through its setPresenter, as a static
 * call that keeps no state of its own.
 */
package app.velsaLin;

import com.cydaza.rider.presentation.suggestions.map.ChooseLocationFromMapActivity;

/**
 * Sets the injected members of ChooseLocationFromMapActivity for DaggerChooseLocationFromMapActivityComponent.
 */
public final class ChooseLocationFromMapMembersInjector {
  private ChooseLocationFromMapMembersInjector() {
  }

  public static void injectPresenter(ChooseLocationFromMapActivity instance, ChooseLocationFromMapPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
