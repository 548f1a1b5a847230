/*
 * Reads one journey JSON object into a JourneyEntity, checking each known key and copying it only
 * when present. Nested "vehicle_type", "driver" and "taxi" objects are handed to their own classes
 * for parsing.
 */
package com.cydaza.rider.datasource.entity.mapper;

import com.cydaza.rider.datasource.entity.JourneyEntity;
import com.cydaza.rider.io.Driver;
import com.cydaza.rider.io.Taxi;
import com.cydaza.rider.io.VehicleType;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JourneyEntityJsonMapper {
	public JourneyEntityJsonMapper() {
	}

	public JourneyEntity transformJourneyEntity(JSONObject responseObject) {
		JourneyEntity journeyEntity = new JourneyEntity();

		try {
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// leaves the field at its default.
			if (!responseObject.isNull("_id")) {
				journeyEntity.setJourneyId(responseObject.getString("_id"));
			}

			if (!responseObject.isNull("vehicle_type")) {
				JSONObject vehicleData = responseObject.getJSONObject("vehicle_type");
				// VehicleType is built from its JSON through the constructor, while Driver and
				// Taxi below are created empty and then filled by updateAttributes.
				journeyEntity.setVehicleType(new VehicleType(vehicleData));
			}
			if (!responseObject.isNull("start_name")) {
				journeyEntity.setStartName(responseObject.getString("start_name"));
			}
			if (!responseObject.isNull("start_city")) {
				journeyEntity.setStartCity(responseObject.getString("start_city"));
			}
			if (!responseObject.isNull("start_at_in_time_zone")) {
				journeyEntity.setStartAtInTimeZone(responseObject.getString("start_at_in_time_zone"));
			}
			if (!responseObject.isNull("end_name")) {
				journeyEntity.setEndName(responseObject.getString("end_name"));
			}
			if (!responseObject.isNull("end_city")) {
				journeyEntity.setEndCity(responseObject.getString("end_city"));
			}
			if (!responseObject.isNull("driver")) {
				Driver driver = new Driver();
				driver.updateAttributes(responseObject.getJSONObject("driver"));
				journeyEntity.setDriver(driver);
			}
			if (!responseObject.isNull("taxi")) {
				Taxi taxi = new Taxi();
				taxi.updateAttributes(responseObject.getJSONObject("taxi"));
				journeyEntity.setTaxi(taxi);
			}
			if (!responseObject.isNull("price_formatted")) {
				journeyEntity.setPriceFormatted(responseObject.getString("price_formatted"));
			}
			// getLong throws when the value can't be read as a number, which ends the whole
			// mapping at the catch below.
			if (!responseObject.isNull("duration")) {
				journeyEntity.setDuration(responseObject.getLong("duration"));
			}
			if (!responseObject.isNull("distance")) {
				journeyEntity.setDistance(responseObject.getLong("distance"));
			}
			if (!responseObject.isNull("total_formatted")) {
				journeyEntity.setTotalFormatted(responseObject.getString("total_formatted"));
			}
			if (!responseObject.isNull("discount_formatted")) {
				journeyEntity.setDiscountFormatted(responseObject.getString("discount_formatted"));
			}
		} catch (JSONException e) {
			// Keys already copied stay set and the entity is still returned. For example, a string
			// under "driver" makes getJSONObject throw, leaving taxi, price, duration, distance,
			// total and discount unset.
			Timber.e(e, "Error mapping journey");
		}

		return journeyEntity;
	}
}
