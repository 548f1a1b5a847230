package com.cydaza.rider.io;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A country the rider can register a phone number in, as the countries API sends it: its code, its name and
 * its phone prefix (without "+"). Parcelable, so a CountryCollection can travel in a fragment's arguments.
 */
public class Country implements Parcelable {

    private final String mCode;
    private final String mName;
    private final String mPrefix;

    public Country(JSONObject json) throws JSONException {
        mCode = json.getString("code");
        mName = json.getString("name");
        mPrefix = json.getString("prefix");
    }

    private Country(Parcel in) {
        mCode = in.readString();
        mName = in.readString();
        mPrefix = in.readString();
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public String getPrefix() {
        return mPrefix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCode);
        dest.writeString(mName);
        dest.writeString(mPrefix);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
