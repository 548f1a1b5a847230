/*
 * Holds an immutable month, year and reset flag that can be compared by value and passed through
 * an Android Parcel. equals and hashCode use the same three fields, so equal events produce equal
 * hashes. writeToParcel and the private Parcel constructor must write and read in the same order
 * (month, year, then reset as a byte), or values come back swapped.
 */
package com.cydaza.rider.io.events;

import android.os.Parcel;
import android.os.Parcelable;

public class DateEvent implements Parcelable {

    private final int month;
    private final int year;
    private final boolean reset;

    public DateEvent(int month, int year, boolean reset) {
        this.month = month;
        this.year = year;
        this.reset = reset;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public boolean isReset() {
        return reset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DateEvent dateEvent = (DateEvent) o;

        if (month != dateEvent.month) {
            return false;
        }
        if (reset != dateEvent.reset) {
            return false;
        }
        if (year != dateEvent.year) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = month;
        result = 31 * result + year;
        // Example: month 3, year 2020 and reset true give (3*31+2020)*31+1 = 65504.
        result = 31 * result + (reset ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.reset ? (byte) 1 : (byte) 0);
    }

    /**
     * The Parcelable contract requires this static CREATOR field; Android uses it to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<DateEvent> CREATOR = new Parcelable.Creator<DateEvent>() {
        public DateEvent createFromParcel(Parcel source) {
            return new DateEvent(source);
        }

        public DateEvent[] newArray(int size) {
            return new DateEvent[size];
        }
    };

    private DateEvent(Parcel in) {
        this.month = in.readInt();
        this.year = in.readInt();
        this.reset = in.readByte() != 0;
    }
}
