/*
 * Holds one journey's display fields as strings plus a discount flag, and can be passed between
 * Android components as a Parcelable. Only the start timestamp is interpreted. It is kept as an
 * ISO-8601 string and parsed with Joda-Time whenever a formatted date, a formatted time or a
 * calendar-day comparison is requested, keeping its local fields and ignoring the offset.
 * Serialization writes every field in a fixed order, and the private Parcel constructor reads them
 * back in the same order.
 */
package com.cydaza.rider.ui.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Journey data prepared for display, including price and discount information.
 */
public class JourneyModel implements Parcelable {

    private String mJourneyId;
    private String mVehicleTypeId;
    private String mStartName;
    private String mStartCity;
    /**
     * Expected in the ISO dateTime form with fractional seconds and offset, for example a value
     * ending in T18:05:00.000+01:00; no getter returns it unparsed.
     */
    private String mStartAtInTimeZone;
    private String mEndName;
    private String mEndCity;
    private String mVehicleCategory;
    private String mIconUrl;
    private String mDistance;
    private String mDuration;
    private String mDriverName;
    private String mDriverAvatarUrl;
    private String mTaxiModel;

    private String mTotalPrice;
    private String mPayedPrice;
    private String mDiscount;

    /**
     * Written to the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean mHasDiscount;
    private String mEndState;

    public JourneyModel(String journeyId) {
        this.mJourneyId = journeyId;
    }

    public String getJourneyId() {
        return mJourneyId;
    }

    public void setJourneyId(String journeyId) {
        this.mJourneyId = journeyId;
    }

    public String getVehicleTypeId() {
        return mVehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleType) {
        this.mVehicleTypeId = vehicleType;
    }

    public String getStartName() {
        return mStartName;
    }

    public void setStartName(String startName) {
        this.mStartName = startName;
    }

    public String getStartCity() {
        return mStartCity;
    }

    public void setStartCity(String startCity) {
        this.mStartCity = startCity;
    }

    public String getEndName() {
        return mEndName;
    }

    public void setEndName(String endName) {
        this.mEndName = endName;
    }

    public String getEndCity() {
        return mEndCity;
    }

    public void setEndCity(String endCity) {
        this.mEndCity = endCity;
    }

    public void setStartAtInTimeZone(String startAtInTimeZone) {
        this.mStartAtInTimeZone = startAtInTimeZone;
    }

    /**
     * Returns true when the other journey is null or its start falls on another calendar day. It
     * compares the local dates as written in each string, so two starts with the same written date
     * count as equal even if their offsets differ.
     */
    public boolean isDifferentStartAtDate(@Nullable JourneyModel journey) {
        return journey == null || !getLocalStartAtDate().isEqual(journey.getLocalStartAtDate());
    }

    /**
     * Drops the time and offset parts, so starts written as 23:30 and 00:10 on consecutive days
     * give different dates even though they are only forty minutes apart.
     */
    public LocalDate getLocalStartAtDate() {
        DateTimeFormatter formatter = ISODateTimeFormat.dateTime();
        return formatter.parseLocalDate(mStartAtInTimeZone);
    }

    /**
     * Formats the stored start as day, abbreviated month in the default locale, year and 24-hour
     * time. A value ending in T18:05:00.000+01:00 prints with 18:05, the wall time from the
     * string, not converted to the device zone.
     */
    public String getStartAtInTimeZone() {
        LocalDateTime localDateTime = parseLocalDateTime(mStartAtInTimeZone);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd MMM yyyy, HH:mm");
        return fmt.print(localDateTime);
    }

    /**
     * Uses the same parse as above but prints only hours and minutes, so the same example gives
     * 18:05.
     */
    public String getLocalStartAtTime() {
        LocalDateTime localDateTime = parseLocalDateTime(mStartAtInTimeZone);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        return formatter.print(localDateTime);
    }

    /**
     * Null or empty input is rejected here with IllegalArgumentException before parsing; text not
     * in the ISO dateTime form also makes the Joda-Time formatter throw.
     */
    private LocalDateTime parseLocalDateTime(String startAtInTimeZone) {
        if (TextUtils.isEmpty(startAtInTimeZone)) {
            throw new IllegalArgumentException("You must provide a valid time string");
        }
        DateTimeFormatter formatter = ISODateTimeFormat.dateTime();
        return formatter.parseLocalDateTime(startAtInTimeZone);
    }

    public String getVehicleCategory() {
        return mVehicleCategory;
    }

    public void setVehicleCategory(String vehicleCategory) {
        this.mVehicleCategory = vehicleCategory;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        this.mDistance = distance;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        this.mDuration = duration;
    }

    public String getDriverName() {
        return mDriverName;
    }

    public void setDriverName(String driverName) {
        this.mDriverName = driverName;
    }

    public String getDriverAvatarUrl() {
        return mDriverAvatarUrl;
    }

    public void setDriverAvatarUrl(String driverAvatarUrl) {
        this.mDriverAvatarUrl = driverAvatarUrl;
    }

    public String getTaxiModel() {
        return mTaxiModel;
    }

    public void setTaxiModel(String taxiModel) {
        this.mTaxiModel = taxiModel;
    }

    public boolean hasDiscount() {
        return mHasDiscount;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.mHasDiscount = hasDiscount;
    }

    public String getPayedPrice() {
        return mPayedPrice;
    }

    public void setPayedPrice(String payedPrice) {
        mPayedPrice = payedPrice;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        mTotalPrice = totalPrice;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public void setDiscount(String discount) {
        mDiscount = discount;
    }

    public String getEndState() {
        return mEndState;
    }

    public void setEndState(String endState) {
        mEndState = endState;
    }


    /**
     * Lets Android rebuild instances from a parcel through the private constructor and create
     * typed arrays.
     */
    public static final Parcelable.Creator<JourneyModel> CREATOR = new Parcelable.Creator<JourneyModel>() {
        @Override
        public JourneyModel createFromParcel(Parcel source) {
            return new JourneyModel(source);
        }

        @Override
        public JourneyModel[] newArray(int size) {
            return new JourneyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean goes between the taxi model and the payed price. Any field added or moved here
     * must be mirrored at the same position in the Parcel constructor, or later fields read the
     * wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mJourneyId);
        dest.writeString(this.mVehicleTypeId);
        dest.writeString(this.mStartName);
        dest.writeString(this.mStartCity);
        dest.writeString(this.mStartAtInTimeZone);
        dest.writeString(this.mEndName);
        dest.writeString(this.mEndCity);
        dest.writeString(this.mVehicleCategory);
        dest.writeString(this.mIconUrl);
        dest.writeString(this.mDistance);
        dest.writeString(this.mDuration);
        dest.writeString(this.mDriverName);
        dest.writeString(this.mDriverAvatarUrl);
        dest.writeString(this.mTaxiModel);
        dest.writeByte(mHasDiscount ? (byte) 1 : (byte) 0);
        dest.writeString(this.mPayedPrice);
        dest.writeString(this.mTotalPrice);
        dest.writeString(this.mDiscount);
        dest.writeString(this.mEndState);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, turning any nonzero byte back
     * into true.
     */
    private JourneyModel(Parcel in) {
        this.mJourneyId = in.readString();
        this.mVehicleTypeId = in.readString();
        this.mStartName = in.readString();
        this.mStartCity = in.readString();
        this.mStartAtInTimeZone = in.readString();
        this.mEndName = in.readString();
        this.mEndCity = in.readString();
        this.mVehicleCategory = in.readString();
        this.mIconUrl = in.readString();
        this.mDistance = in.readString();
        this.mDuration = in.readString();
        this.mDriverName = in.readString();
        this.mDriverAvatarUrl = in.readString();
        this.mTaxiModel = in.readString();
        this.mHasDiscount = in.readByte() != 0;
        this.mPayedPrice = in.readString();
        this.mTotalPrice = in.readString();
        this.mDiscount = in.readString();
        this.mEndState = in.readString();
    }
}
