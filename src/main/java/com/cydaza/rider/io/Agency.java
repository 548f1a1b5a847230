package com.cydaza.rider.io;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of an agency: the operator of the service in one country, with its contact details and the cities
 * it serves (AgencyCollection links each city back to it with City.setAgency).
 */
public class Agency {

    @Expose
    @SerializedName("_id")
    private String mId;

    @Expose
    @SerializedName("country")
    private String mCountry;

    @Expose
    @SerializedName("country_name")
    private String mCountryName;

    @Expose
    @SerializedName("email")
    private String mEmail;

    @Expose
    @SerializedName("telephone")
    private String mTelephone;

    /** Never null: an agency whose JSON lists no cities serves none. */
    @Expose
    @SerializedName("cities")
    private List<City> mCities = new ArrayList<>();

    public String getId() {
        return mId;
    }

    /** The country's code, as User.getCountry() holds it. */
    public String getCountry() {
        return mCountry;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public List<City> getCities() {
        return mCities == null ? new ArrayList<City>() : mCities;
    }
}
