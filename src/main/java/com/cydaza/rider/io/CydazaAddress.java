/*
 * Represents an address tagged as a geocoded pin, a place reference or a history entry, depending
 * on which constructor built it. It picks its icon from that tag and can travel between components
 * as a Parcelable, writing and reading its five fields in one fixed order.
 */
package com.cydaza.rider.io;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydaza.rider.R;

public class CydazaAddress implements Parcelable {

    private CharSequence mStreetName;
    private String mCity;
    private Point mPoint;
    private AddressType mType;
    private String mReference;

    public CydazaAddress(Address address) {
        mStreetName =
                (address.getMaxAddressLineIndex() >= 0)
                        ? address.getAddressLine(0) : address.getLocality();
        mCity = (address.getMaxAddressLineIndex() >= 1)
                ? address.getAddressLine(1) : address.getThoroughfare();
        mPoint = new Point(address.getLatitude(), address.getLongitude());
        mType = AddressType.PIN;
    }

    /**
     * A place built this way has a reference but no point, so getPoint returns null until setPoint
     * is called.
     */
    public CydazaAddress(CharSequence name, String city, String reference) {
        mStreetName = name;
        mCity = city;
        mReference = reference;
        mType = AddressType.PLACE;
    }

    public CydazaAddress(String name, String city, Point point) {
        this.mStreetName = name;
        this.mCity = city;
        this.mPoint = point;
        this.mType = AddressType.HISTORY;
    }

    public String getAddress() {
        return mStreetName.toString();
    }

    public void setAddress(CharSequence address) {
        mStreetName= address;
    }

    public CharSequence getAddressAsCharsequence() {
        return mStreetName;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public Point getPoint() {
        return mPoint;
    }

    public void setPoint(Point point) {
        this.mPoint = point;
    }

    public AddressType getType() {
        return mType;
    }

    public void setType(AddressType type) {
        this.mType = type;
    }

    /**
     * Joins street and city directly with no separator, so "Main St" and "Springfield" give "Main
     * StSpringfield".
     */
    public String getFullName() {
        return mStreetName + mCity;
    }

    public CharSequence getStreetName() {
        return mStreetName;
    }

    public void setStreetName(CharSequence streetName) {
        mStreetName=streetName;
    }

    public String getReference() {
        return mReference;
    }

    public void setReference(String reference) {
        mReference = reference;
    }

    /**
     * HISTORY gets the history icon; PIN and PLACE both get the pin icon.
     */
    public int getIconResource() {
        return (AddressType.HISTORY.name().equalsIgnoreCase(mType.name()))
                ? R.drawable.ic_address_history : R.drawable.ic_address_pin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the private Parcel constructor exactly; a null type is written
        // as -1.
        TextUtils.writeToParcel(mStreetName, dest, flags);
        dest.writeString(mCity);
        dest.writeSerializable(mPoint);
        dest.writeInt(mType == null ? -1 : mType.ordinal());
        dest.writeString(mReference);
    }

    public static final Parcelable.Creator<CydazaAddress> CREATOR
            = new Parcelable.Creator<CydazaAddress>() {
        public CydazaAddress createFromParcel(Parcel in) {
            return new CydazaAddress(in);
        }

        public CydazaAddress[] newArray(int size) {
            return new CydazaAddress[size];
        }
    };

    private CydazaAddress(Parcel in) {
        mStreetName = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        mCity = in.readString();
        mPoint = (Point) in.readSerializable();
        int tmpMType = in.readInt();
        // The stored ordinal is mapped back through values(), so the enum order must be the same
        // on the writing and reading side, and -1 restores null.
        mType = tmpMType == -1 ? null : AddressType.values()[tmpMType];
        mReference = in.readString();
    }

    public enum AddressType {
        HISTORY,
        PIN,
        PLACE
    }
}
