package com.cydaza.rider.io;

import android.location.Address;
import android.location.Location;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Representation of a Lat / Lng GPS coordinate
 */
public class Point implements Serializable, Cloneable {

    // Attributes
    private double latitude;
    /**
     * All fields are primitives, and equals and hashCode look only at latitude and longitude,
     * never at accuracy or lastUpdate.
     */
    private double longitude;
    private double accuracy;
    private long lastUpdate;

    /**
     * Keep this value fixed, because changing it stops previously serialized Point instances from
     * deserializing.
     */
    private static final long serialVersionUID = 9124296598496996863L;

    /**
     * Default constructor for the class
     */
    public Point() {
        // Starts at (0, 0), which isValid() reports as invalid. The JSON and Location constructors
        // build on this, so missing input leaves a point at (0, 0) with accuracy 0.
        this(0, 0);
    }

    /**
     * Constructor from a pair of coordinates
     *
     * @param latitude  Double value of the latitude of the point
     * @param longitude Double value of the longitude of the point
     */
    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = 0.0;
        this.lastUpdate = 0L;
    }

    /**
     * Constructor from the json representation
     *
     * @param point JSONArray with the values of the location in the correct order
     */
    public Point(JSONArray point) {
        this();
        updateFromJSON(point);
    }

    /**
     * Constructor from an actual android location object
     *
     * @param location Location to be used to store the data
     */
    public Point(Location location) {
        this();
        updateFromLocation(location);
    }

    /**
     * Constructor from a google library LatLng value
     *
     * @param loc LatLng object with the location information
     */
    public Point(LatLng loc) {
        this();
        // Accuracy and lastUpdate stay 0 because a LatLng carries only coordinates.
        this.latitude = loc.latitude;
        this.longitude = loc.longitude;
    }

    /**
     * Constructor from an Address object
     *
     * @param addr Address object with the information
     */
    public Point(Address addr) {
        this();
        this.latitude = addr.getLatitude();
        this.longitude = addr.getLongitude();
    }

    /**
     * getter method for the construction of the lower left point in a bounding box
     *
     * @return Default lower left point of a bounding box
     */
    public static Point lowerLeft() {
        // Extreme corners of the coordinate range, (-90, -180) and (90, 180).
        return new Point(-90.0, -180.0);
    }

    /**
     * Getter method for the construction of the upper right point in a bounding box
     *
     * @return Default upper right point of a bounding box
     */
    public static Point upperRight() {
        return new Point(90.0, 180.0);
    }

    /**
     * Method to calculate the span and the center of a set of points.
     * Given an array of points it calculates the bounding box around the valid points;
     * the span of the box is returned and its center is stored in the given center point.
     *
     * @param centerPoint Point that receives the center of the bounding box
     * @param points      Array of points to be used for the calculation
     * @return latitude and longitude span of the bounding box around the points
     */
    public static double[] getZoomAndCenter(Point centerPoint, ArrayList<Point> points) {
        double[] zoomLevel = new double[2];
        zoomLevel[0] = 0.0;
        zoomLevel[1] = 0.0;

        // The start values are inverted so the first valid point sets all four bounds. Null
        // entries and points with a zero coordinate are skipped. If no point is valid the spans
        // come out as 360 and 360 and the center is set to (0, 0).
        double minLatitude = 180.0;
        double maxLatitude = -180.0;
        double minLongitude = 180.0;
        double maxLongitude = -180.0;

        // bounding box of the valid points
        for (Point loc : points) {
            if (loc == null || !loc.isValid()) {
                continue;
            }

            if (minLatitude > loc.getLatitude()) {
                minLatitude = loc.getLatitude();
            }

            if (maxLatitude < loc.getLatitude()) {
                maxLatitude = loc.getLatitude();
            }

            if (minLongitude > loc.getLongitude()) {
                minLongitude = loc.getLongitude();
            }

            if (maxLongitude < loc.getLongitude()) {
                maxLongitude = loc.getLongitude();
            }
        }

        // Set the latitude and longitude of the zoom level
        zoomLevel[0] = Math.abs(minLatitude - maxLatitude);
        // Worked example: points (40.0, -4.0) and (41.0, -3.0) give spans 1.0 and 1.0 and center
        // (40.5, -3.5).
        zoomLevel[1] = Math.abs(minLongitude - maxLongitude);

        centerPoint.setLatitude((maxLatitude + minLatitude) / 2.0);
        centerPoint.setLongitude((maxLongitude + minLongitude) / 2.0);

        return zoomLevel;
    }

    /**
     * Parser for JSON array objects to create a new point
     *
     * @param point JSONArray object with the valid location definition in values
     */
    public void updateFromJSON(JSONArray point) {
        try {
            // A null or out-of-range index reads as 0. If the longitude cannot be read, latitude
            // has already changed and longitude keeps its old value; the error is only logged.
            latitude = (point.isNull(0) ? 0 : point.getDouble(0));
            longitude = (!point.isNull(1) ? point.getDouble(1) : 0);
        } catch (JSONException e) {
            Timber.e(e, "Error parsing location from json: ");
        }
    }

    /**
     * Parser for string format coordinates (lat,long)
     *
     * @param location String with lat/lng separated by comma
     */
    public void updateFromString(String location) {
        if (location == null) {
            this.latitude = 0;
            this.longitude = 0;
        } else {
            // Only the first two comma-separated parts are used, e.g. "40.4,-3.7" gives (40.4,
            // -3.7). A non-numeric part makes Double.valueOf throw NumberFormatException, which is
            // not caught here; fewer than two parts resets the point to (0, 0).
            String[] latLng = location.split(",");
            if (latLng.length >= 2) {
                this.latitude = Double.valueOf(latLng[0]);
                this.longitude = Double.valueOf(latLng[1]);
            } else {
                this.latitude = 0;
                this.longitude = 0;
            }
        }
    }

    /**
     * Parser method for location objects
     *
     * @param location Location object with information about the position
     */
    public void updateFromLocation(Location location) {
        // A null Location leaves the point unchanged. Unlike the other updaters, this one also
        // copies the accuracy and the fix time.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            accuracy = location.getAccuracy();
            lastUpdate = location.getTime();
        }
    }

    /**
     * Method to update the coordinates of the point from external coordinates
     *
     * @param point New coordinates to be used as reference
     */
    public void update(Point point) {
        // lastUpdate is not copied, so it keeps this point's own value; a null argument throws.
        this.latitude = point.getLatitude();
        this.longitude = point.getLongitude();
        this.accuracy = point.getAccuracy();
    }

    /**
     * Method that calculates the distance from this point to another one expressed in meters
     *
     * @param end Point used to calculate the distance between them
     * @return Distance in meters between the two points
     */
    public double distanceTo(Point end) {
        if (end == null) {
            // A null target measures the distance to (0, 0).
            end = new Point();
        }

        // The provider names only label the temporary Location objects and do not affect the
        // distance.
        Location startLocation = this.getLocation("start");
        Location endLocation = end.getLocation("end");

        return startLocation.distanceTo(endLocation);
    }

    /**
     * Method that helps calculating the distance between two locations and returns the value
     * formatted to be shown to the user as distance
     *
     * @param end Point to be used as reference to calculate the distance between both points
     * @return String formatted distance for the human eye
     */
    public String formattedDistanceTo(Point end) {
        if (end == null) {
            end = new Point();
        }

        // Always kilometres with two decimals, e.g. 1500 m gives "1.50 km"; the decimal separator
        // follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("###0.00");
        double comparedDistance = distanceTo(end) / 1000;
        return decimalFormat.format(comparedDistance) + " km";
    }

    public String humanDistanceTo(@Nullable Point target) {
        if (target == null) return "";

        // Below 1000 m the distance is rounded to whole metres, so 999.6 m prints "1000 m". From
        // 1000 m it prints kilometres with "Km", e.g. 2500 m gives "2.50 Km". A null target yields
        // an empty string instead of a distance to (0, 0).
        double distance = distanceTo(target);

        if (distance >= 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("###0.00");
            double comparedDistance = distance / 1000;
            return decimalFormat.format(comparedDistance) + " Km";
        } else {
            return Math.round(distance) + " m";
        }
    }

    /**
     * Getter method for the latitude of the point expressed in WGS84 format
     *
     * @return Double value of the latitude for the point
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Setter method for the latitude of the location
     *
     * @param latitude double value of the latitude in the format WGS84
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Getter method for the longitude value in WGS84 format
     *
     * @return Double value of the longitude in the format WGS84
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Setter method for the longitude value of the coordinate
     *
     * @param longitude Double value of the longitude in the format WGS84
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Get the accuracy of the location
     *
     * @return Double value of the accuracy of the location
     */
    public double getAccuracy() {
        return accuracy;
    }

    /**
     * Setter method for the accuracy of the location
     *
     * @param accuracy Double value of the accuracy of the location
     */
    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Returns whether the point is valid or not
     *
     * @return boolean value for a point to be a valid (not blackhole) point
     */
    public boolean isValid() {
        // A coordinate of exactly 0 makes the point invalid, so points on the equator or the prime
        // meridian count as invalid, like the default (0, 0).
        return !(latitude == 0 || longitude == 0);
    }

    /**
     * Equality between two different points is defined by the values of each of the axis coordinates.
     * this is independent of other factors as accuracy and other location related scores
     *
     * @param o Object to be analyzed whether is a point or not
     * @return boolean value defining the equality between the two objects
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Point point = (Point) o;

        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, which
        // matches the doubleToLongBits values used in hashCode.
        if (Double.compare(point.latitude, latitude) != 0) return false;
        if (Double.compare(point.longitude, longitude) != 0) return false;

        return true;
    }

    /**
     * Hash code based on the coordinates of the point
     *
     * @return integer value of the hashcode defining the point
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds each 64-bit pattern the same way as Double.hashCode, then combines the two with
        // the usual 31 multiplier.
        temp = Double.doubleToLongBits(latitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * Creation of a location object based om the information of the actual point
     *
     * @return Location object with the data of the actual point
     */
    public Location getLocation(String locationProvider) {
        Location location = new Location(locationProvider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy is narrowed to float here and may lose precision.
        location.setAccuracy((float) accuracy);

        return location;
    }

    /**
     * The json representation of a location is an array with two values stored as lat and lng
     *
     * @return JSONArray with the json representation of the point
     */
    public JSONArray getJSON() {
        JSONArray jsonArray = new JSONArray();
        try {
            // The order is [latitude, longitude], the order updateFromJSON reads. A NaN or
            // infinite value makes put throw; the exception is only printed and the array may hold
            // just the latitude.
            jsonArray.put(this.latitude);
            jsonArray.put(this.longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Method to duplicate the point avoiding the same pointer problem related with the objects
     *
     * @return Duplicated object
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Object point;
        // A shallow copy gives an independent point because every field is a primitive.
        point = super.clone();
        return point;
    }

    /**
     * Transformation of the point into the google location format
     *
     * @return LatLng object for the actual point
     */
    public LatLng toLatLng() {
        // LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so
        // out-of-range values do not round-trip.
        return new LatLng(this.getLatitude(), this.getLongitude());
    }

    @Override
    public String toString() {
        return "Lat: " + latitude + ", long: " + longitude;
    }

}
