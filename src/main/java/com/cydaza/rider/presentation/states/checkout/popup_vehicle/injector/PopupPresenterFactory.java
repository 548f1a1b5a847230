/*
 * Builds the PopupPresenter from the module, a ViewStateLookup, a Navigator2 and an
 * AnalyticsTracker through providePopupVehiclePresenter. The component passes in a newly built
 * navigator on each call.
 */
package com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector;

import analytics2.AnalyticsTracker;
import app.popup.PopupPresenter;
import app.presentation.navigation.Navigator2;
import viewstate.ViewStateLookup;

public abstract class PopupPresenterFactory implements di.c_2<PopupPresenter> {
    public static PopupPresenter providePresenter(PopupVehicleModule popupVehicleModule2, ViewStateLookup viewStateLookup, Navigator2 navigator2, AnalyticsTracker analyticsTracker) {
        return di.Preconditions2.checkProvidesReturn(popupVehicleModule2.providePopupVehiclePresenter(viewStateLookup, navigator2, analyticsTracker));
    }
}
