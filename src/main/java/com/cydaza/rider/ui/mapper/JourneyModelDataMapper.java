/*
 * Copies backend Journey objects into JourneyModel instances for display, either one at a time or
 * as a collection. Nested vehicle type, driver and taxi objects are read only when present. The
 * collection form delegates to the single-item form for each element.
 */
package com.cydaza.rider.ui.mapper;

import com.cydaza.rider.io.Driver;
import com.cydaza.rider.io.Journey;
import com.cydaza.rider.io.Taxi;
import com.cydaza.rider.io.VehicleType;
import com.cydaza.rider.ui.model.JourneyModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Converts Journey data into JourneyModel instances prepared to be used in the UI.
 */
public class JourneyModelDataMapper {

    @Inject
    public JourneyModelDataMapper() {
    }

    /**
     * A null journey throws IllegalArgumentException. When the vehicle type is absent the icon URL
     * and category stay null, whereas a missing driver or taxi gives empty strings.
     */
    public JourneyModel transform(Journey journey) {
        if (journey == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        final JourneyModel journeyModel = new JourneyModel(journey.getId());
        journeyModel.setEndCity(journey.getEndCity());
        journeyModel.setEndName(journey.getEndName());
        journeyModel.setStartCity(journey.getStartCity());
        journeyModel.setStartName(journey.getStartName());
        journeyModel.setVehicleTypeId(journey.getVehicleTypeId());
        // The raw start timestamp is stored as is; JourneyModel parses it later when formatting
        // the start date or time.
        journeyModel.setStartAtInTimeZone(journey.getStartAtInTimeZoneRaw());

        VehicleType vehicleType = journey.getVehicleType();
        if (vehicleType != null) {
            journeyModel.setIconUrl(vehicleType.getBlackUrl());
            journeyModel.setVehicleCategory(vehicleType.getScreenName());
        }

        journeyModel.setDistance(journey.getHumanDistance());
        journeyModel.setDuration(journey.getHumanDuration());

        Driver driver = journey.getDriver();
        String driverName = "";
        String driverAvatarUrl = "";
        if (driver != null) {
            driverName = driver.getFullName();
            driverAvatarUrl = driver.getAvatarUrl();
        }
        journeyModel.setDriverAvatarUrl(driverAvatarUrl);
        journeyModel.setDriverName(driverName);

        Taxi taxi = journey.getTaxi();
        String taxiModel = "";
        if (taxi != null) {
            taxiModel = taxi.getName();
        }
        journeyModel.setTaxiModel(taxiModel);

        // Prices and discount arrive already formatted as strings, so the model does no currency
        // arithmetic.
        journeyModel.setHasDiscount(journey.hasDiscount());
        journeyModel.setPayedPrice(journey.getTotalFormatted());
        journeyModel.setTotalPrice(journey.getFormattedPrice());
        journeyModel.setDiscount(journey.getDiscountFormatted());
        journeyModel.setEndState(journey.getEndState());

        return journeyModel;
    }

    public Collection<JourneyModel> transform(Collection<Journey> journeyCollection) {
        Collection<JourneyModel> journeyModelCollection;

        // Null and empty input both yield the shared immutable empty list, so callers must not add
        // to the result; a null element inside a non-empty collection throws from the single-item
        // transform.
        if (journeyCollection != null && !journeyCollection.isEmpty()) {
            journeyModelCollection = new ArrayList<>();
            for (Journey journey : journeyCollection) {
                journeyModelCollection.add(transform(journey));
            }
        } else {
            journeyModelCollection = Collections.emptyList();
        }

        return journeyModelCollection;
    }

}
