/*
 * Turns a PopupVehicleModule, an AppLinkStore, a ViewStateWriter and the PopupVehicleActivity into
 * a Navigator2 through provideActivityNavigator. DaggerPopupVehicleActivityComponent calls it for
 * every presenter it builds.
 */
package com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.states.checkout.popup_vehicle.PopupVehicleActivity;
import viewstate.ViewStateWriter;

public abstract class PopupNavigatorFactory implements di.c_2<Navigator2> {
    public static Navigator2 provideNavigator(PopupVehicleModule popupVehicleModule2, AppLinkStore appLinkStore, ViewStateWriter viewStateWriter, PopupVehicleActivity popupVehicleActivity) {
        return di.Preconditions2.checkProvidesReturn(popupVehicleModule2.provideActivityNavigator(appLinkStore, viewStateWriter, popupVehicleActivity));
    }
}
