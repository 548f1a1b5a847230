package com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector;

// Parameter type of the component builder's accessible constructor.
public final class PopupVehicleBuilderMarker {
}
