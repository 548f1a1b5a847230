/*
 * Callback contracts between the pricing activity and its fragments. Fragments ask for a selector,
 * report a chosen city or vehicle type, or query the menu state. The activity pushes the agencies
 * and the current selections back through SelectionListener.
 */
package com.cydaza.rider.ui.activities.pricing;

import com.cydaza.rider.io.Agency;
import com.cydaza.rider.io.City;

public class PricingInterfaces {
    public interface SelectionListener {
        void onUpdateAgencies(Iterable<Agency> agencies);

        void onUpdateSelectedCity(City city);

        void onUpdateSelectedVehicleType(City.VehicleType vehicleType);
    }

    public interface SelectCityListener {
        void onSelectCity(City city);
    }

    public interface SelectVehicleTypeListener {
        void onSelectVehicleType(City.VehicleType vehicleType);
    }

    public interface OpenSelectorListener {
        void onClickCitySelector();

        void onClickVehicleTypeSelector();
    }

    public interface MenuListener {
        boolean isMenuClosed();
    }
}
