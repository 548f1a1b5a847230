/*
 * Passes a PopupPresenter to PopupVehicleActivity through its setPresenter setter.
 */
package app.popup;

import com.cydaza.rider.presentation.states.checkout.popup_vehicle.PopupVehicleActivity;

/**
 * Sets the injected members of PopupVehicleActivity for DaggerPopupVehicleActivityComponent.
 */
public final class PopupActivityMembersInjector {
  /**
   * Holds one static method; never instantiated.
   */
  private PopupActivityMembersInjector() {
  }

  public static void injectMembers(PopupVehicleActivity instance, PopupPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
