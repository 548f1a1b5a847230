/*
 * A named place with its city and coordinates, built directly or from a JSON object whose "loc"
 * array is turned into a Point.
 */
package com.cydaza.rider.io;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JourneyLocation {
    private String mName;
    private String mCity;
    private Point mLoc;

    public JourneyLocation(
            String name,
            String city,
            Point loc) {
        this.mName = name;
        this.mCity = city;
        this.mLoc = loc;
    }

    /**
     * Absent or JSON null keys leave their field null; a JSONException is logged and stops later
     * keys, so a bad "city" also leaves "loc" unset.
     */
    public JourneyLocation(JSONObject jsonJourneyLocation) {
        try {
            if (!jsonJourneyLocation.isNull("name")) {
                this.mName = jsonJourneyLocation.getString("name");
            }
            if (!jsonJourneyLocation.isNull("city")) {
                this.mCity = jsonJourneyLocation.getString("city");
            }
            if (!jsonJourneyLocation.isNull("loc")) {
                // The coordinate order in the array is whatever Point's array constructor expects.
                this.mLoc = new Point(jsonJourneyLocation.getJSONArray("loc"));
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json response");
        }
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public Point getLoc() {
        return mLoc;
    }

    public void setLoc(Point mLoc) {
        this.mLoc = mLoc;
    }
}
