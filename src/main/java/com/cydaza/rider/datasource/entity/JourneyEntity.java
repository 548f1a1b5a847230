/*
 * Plain holder for one journey's data, filled through its setters by JourneyEntityJsonMapper and
 * read back through the matching getters. Every field starts unset: object references stay null
 * and the two long values stay 0 until a setter runs. The mapper calls a setter only for keys that
 * are present and non-null in the response.
 */
package com.cydaza.rider.datasource.entity;

import com.cydaza.rider.io.Driver;
import com.cydaza.rider.io.Taxi;
import com.cydaza.rider.io.VehicleType;

public class JourneyEntity {

	/**
	 * Taken from the "_id" key of the journey JSON.
	 */
	private String mJourneyId;

	private String mVehicleTypeId;

	private String mStartName;
	private String mStartCity;
	/**
	 * Start time is kept as the text received, with no parsing into a date type.
	 */
	private String mStartAtInTimeZone;

	private String mEndName;
	private String mEndCity;

	/**
	 * The three amounts are stored as already formatted display text, so no arithmetic is done on
	 * them here.
	 */
	private String mPriceFormatted;
	private String mTotalFormatted;
	private String mDiscountFormatted;
    /**
     * Duration and distance are primitives, so a journey whose JSON lacks them reads as 0 rather
     * than null, and a caller can't tell a missing value from a real zero.
     */
    private long mDuration;
    private long mDistance;

	/**
	 * Nested objects are built by the mapper from the "vehicle_type", "driver" and "taxi" JSON
	 * objects.
	 */
	private VehicleType mVehicleType;
	private Driver mDriver;
	private Taxi mTaxi;

	public JourneyEntity() {
	}

	public String getJourneyId() {
		return mJourneyId;
	}

	public void setJourneyId(String journeyId) {
		mJourneyId = journeyId;
	}

	public String getVehicleTypeId() {
		return mVehicleTypeId;
	}

	public void setVehicleTypeId(String vehicleTypeId) {
		mVehicleTypeId = vehicleTypeId;
	}

	public String getStartName() {
		return mStartName;
	}

	public void setStartName(String startName) {
		mStartName = startName;
	}

	public String getStartCity() {
		return mStartCity;
	}

	public void setStartCity(String startCity) {
		mStartCity = startCity;
	}

	public String getStartAtInTimeZone() {
		return mStartAtInTimeZone;
	}

	public void setStartAtInTimeZone(String startAtInTimeZone) {
		mStartAtInTimeZone = startAtInTimeZone;
	}

	public String getEndName() {
		return mEndName;
	}

	public void setEndName(String endName) {
		mEndName = endName;
	}

	public String getEndCity() {
		return mEndCity;
	}

	public void setEndCity(String endCity) {
		mEndCity = endCity;
	}

	public String getPriceFormatted() {
		return mPriceFormatted;
	}

	public void setPriceFormatted(String priceFormatted) {
		mPriceFormatted = priceFormatted;
	}

	public String getTotalFormatted() {
		return mTotalFormatted;
	}

	public void setTotalFormatted(String totalFormatted) {
		mTotalFormatted = totalFormatted;
	}

	public String getDiscountFormatted() {
		return mDiscountFormatted;
	}

	public void setDiscountFormatted(String discountFormatted) {
		mDiscountFormatted = discountFormatted;
	}

	public VehicleType getVehicleType() {
		return mVehicleType;
	}

	public void setVehicleType(VehicleType vehicleType) {
		mVehicleType = vehicleType;
	}

	public Driver getDriver() {
		return mDriver;
	}

	public void setDriver(Driver driver) {
		mDriver = driver;
	}

	public Taxi getTaxi() {
		return mTaxi;
	}

	public void setTaxi(Taxi taxi) {
		mTaxi = taxi;
	}

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getDistance() {
        return mDistance;
    }

    public void setDistance(long distance) {
        mDistance = distance;
    }
}
