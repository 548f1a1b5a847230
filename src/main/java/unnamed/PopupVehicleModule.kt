package unnamed

/** PopupVehicleModule under the name the screens importing it from here use. */
typealias PopupVehicleModule = com.cydaza.rider.presentation.states.checkout.popup_vehicle.injector.PopupVehicleModule
