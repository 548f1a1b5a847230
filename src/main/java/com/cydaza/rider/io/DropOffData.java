/*
 * Carries a fixed set of display strings (total, distance, duration, original price, discount,
 * driver name and avatar URL) plus a discount flag. All fields are final and set once, and the
 * object moves between components as a Parcelable.
 */
package com.cydaza.rider.io;

import android.os.Parcel;
import android.os.Parcelable;

public class DropOffData implements Parcelable {
    private final String totalFormatted;
    private final String humanDistance;
    private final String humanDuration;
    private final boolean hasDiscount;
    private final String formattedPrice;
    private final String discountFormatted;
    private final String driverFullName;
    private final String driverAvatarUrl;

    /**
     * The originalFormattedPrice argument is stored as formattedPrice and returned by
     * getFormattedPrice; all arguments are positional strings, so their order must follow the
     * parameter list.
     */
    public DropOffData(String totalFormatted, String humanDistance, String humanDuration, boolean hasDiscount, String originalFormattedPrice,
                       String discountFormatted,
                       String driverFullName, String driverAvatarUrl) {
        this.totalFormatted = totalFormatted;
        this.humanDistance = humanDistance;
        this.humanDuration = humanDuration;
        this.hasDiscount = hasDiscount;
        this.formattedPrice = originalFormattedPrice;
        this.discountFormatted = discountFormatted;
        this.driverFullName = driverFullName;
        this.driverAvatarUrl = driverAvatarUrl;
    }

    public String getTotalFormatted() {
        return totalFormatted;
    }

    public String getHumanDistance() {
        return humanDistance;
    }

    public String getHumanDuration() {
        return humanDuration;
    }


    public String getDriverFullName() {
        return driverFullName;
    }

    public boolean hasDiscount() {
        return hasDiscount;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getDiscountFormatted() {
        return discountFormatted;
    }

    public String getDriverAvatarUrl() {
        return driverAvatarUrl;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; any change to one side must be
     * made on the other or values shift into the wrong fields.
     */
    protected DropOffData(Parcel in) {
        totalFormatted = in.readString();
        humanDistance = in.readString();
        humanDuration = in.readString();
        // The flag travels as a byte, written as 1 or 0; any non-zero byte reads as true.
        hasDiscount = in.readByte() != 0;
        formattedPrice = in.readString();
        discountFormatted = in.readString();
        driverFullName = in.readString();
        driverAvatarUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalFormatted);
        dest.writeString(humanDistance);
        dest.writeString(humanDuration);
        dest.writeByte((byte) (hasDiscount ? 1 : 0));
        dest.writeString(formattedPrice);
        dest.writeString(discountFormatted);
        dest.writeString(driverFullName);
        dest.writeString(driverAvatarUrl);
    }

    /**
     * Lets Android rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<DropOffData> CREATOR = new Creator<DropOffData>() {
        @Override
        public DropOffData createFromParcel(Parcel in) {
            return new DropOffData(in);
        }

        @Override
        public DropOffData[] newArray(int size) {
            return new DropOffData[size];
        }
    };
}
