/*
 * Models a service region from the server: id, name, zone, centre coordinates, radius, country
 * code and node URL. A Region is filled either by copying another Region or from a JSONObject;
 * JSON parse errors are logged, not thrown. The zone is kept as a JSON string of [lat, lng] pairs.
 * getLowerLeft and getUpperRight turn it into bounding-box corners on first use and cache them.
 * toJsonString writes the whole object back out with Gson.
 */
package com.cydaza.rider.io;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Region extends Model {

    private static final String TAG = "Region";
    private static final long serialVersionUID = 2045168358310199266L;

    private double mLatitude;
    private double mLongitude;

    private Point mLowerLeft;
    private Point mUpperRight;

    @SerializedName("name")
    private String mRegionName;

    @SerializedName("zone")
    private String mRegionZone;

    @SerializedName("loc")
    private double[] mLocation;

    @SerializedName("radius")
    private double mRadius;

    @SerializedName("country_code")
    private String mCountryCode;

    @SerializedName("node_url")
    private String mNodeURL;

    /**
     * The source region must not be null, because each of its fields is read directly.
     */
    public Region(Region region) {
        updateAllAttributes(region);
    }

    public void updateAllAttributes(Region region) {
        setId(region.getId());
        mRegionName = region.mRegionName;
        mRegionZone = region.mRegionZone;
        // The loc array is shared, not copied. When non-null it must hold at least two entries or
        // the next lines throw; when null, latitude and longitude are copied directly.
        // parseAttributes never sets it, and it is filled only through the
        // "loc" serialized name. The cached box is not copied, so it is rebuilt from the zone on
        // demand.
        mLocation = region.mLocation;
        mRadius = region.mRadius;
        mCountryCode = region.mCountryCode;
        mNodeURL = region.mNodeURL;
        mLatitude = mLocation != null ? mLocation[0] : region.mLatitude;
        mLongitude = mLocation != null ? mLocation[1] : region.mLongitude;
    }

    public Region(JSONObject regionAsJson) {
        updateAllAttributesFromJson(regionAsJson);
    }

    public void updateAllAttributesFromJson(JSONObject regionAsJson) {
        try {
            parseAttributes(regionAsJson);
        } catch (JSONException e) {
            Timber.e(e, "Exception parsing json");
        }
    }

    private void parseAttributes(JSONObject regionAsJson) throws JSONException {
        // "_id" is required. If it is missing, getString throws before any field is set, and
        // updateAllAttributesFromJson only logs it. A later failure, such as a "loc" array with
        // one entry, keeps the fields already assigned.
        super.setId(regionAsJson.getString("_id"));
        if (regionAsJson.has("name")) mRegionName = regionAsJson.getString("name");
        if (regionAsJson.has("zone")) mRegionZone = regionAsJson.getString("zone");
        // Fills the latitude and longitude fields from the first two entries of the array.
        if (regionAsJson.has("loc")) {
            JSONArray jaLocation = regionAsJson.getJSONArray("loc");
            mLatitude = jaLocation.getDouble(0);
            mLongitude = jaLocation.getDouble(1);
        }
        if (regionAsJson.has("country_code")) mCountryCode = regionAsJson.getString("country_code");
        if (regionAsJson.has("radius")) mRadius = regionAsJson.getDouble("radius");
        if (regionAsJson.has("node_url")) mNodeURL = regionAsJson.getString("node_url");
    }

    public String getRegionId() {
        return super.getId();
    }

    public void setRegionId(String rId) {
        super.setId(rId);
    }

    public String getRegionName() {
        return mRegionName;
    }

    public void setRegionName(String rName) {
        this.mRegionName = rName;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double lat) {
        mLatitude = lat;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double lng) {
        mLongitude = lng;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String cCode) {
        mCountryCode = cCode;
    }

    public String getNodeUrl() {
        return mNodeURL;
    }

    public void setNodeUrl(String nUrl) {
        mNodeURL = nUrl;
    }

    public double getRadius() {
        return mRadius;
    }

    public void setRadius(double rad) {
        mRadius = rad;
    }

    /**
     * Builds both corners when this one is still missing. With a null or empty zone it returns
     * null and tries to build them again on the next call.
     */
    public Point getLowerLeft() {
        if (mLowerLeft == null) {
            generateZoneBox();
        }
        return mLowerLeft;
    }

    /**
     * Starts both corners at the first pair, then widens them with each later pair. For
     * "[[1,2],[3,0],[-1,5]]" the first pair gives (1,2). The second pair raises the upper latitude
     * to 3 and lowers the lower longitude to 0. The third lowers the lower latitude to -1 and
     * raises the upper longitude to 5. Result: lower left (-1,0), upper right (3,5). A null value
     * in a pair counts as 0.
     */
    private void generateZoneBox() {
        if (getZone() == null) {
            return;
        }
        try {
            JSONArray zone = new JSONArray(getZone());
            if (zone.length() > 0) {
                Point point = new Point(zone.getJSONArray(0));
                try {
                    // Two separate copies are needed because the loop moves each corner on its
                    // own. The fields are primitives, so a shallow clone keeps them apart.
                    mLowerLeft = (Point) point.clone();
                    mUpperRight = (Point) point.clone();
                } catch (CloneNotSupportedException e) {
                    Timber.e(e, "Error cloning the positions");
                }

                int len = zone.length();
                for (int i = 1; i < len; i++) {
                    Point tempPosition = new Point(zone.getJSONArray(i));

                    if (mLowerLeft.getLatitude() > tempPosition.getLatitude()) {
                        mLowerLeft.setLatitude(tempPosition.getLatitude());
                    }

                    if (mLowerLeft.getLongitude() > tempPosition.getLongitude()) {
                        mLowerLeft.setLongitude(tempPosition.getLongitude());
                    }

                    if (mUpperRight.getLatitude() < tempPosition.getLatitude()) {
                        mUpperRight.setLatitude(tempPosition.getLatitude());
                    }

                    if (mUpperRight.getLongitude() < tempPosition.getLongitude()) {
                        mUpperRight.setLongitude(tempPosition.getLongitude());
                    }
                }
            }
        } catch (JSONException e) {
            Timber.e(e, "Error parsing zone box ");
        }
    }

    public String getZone() {
        return mRegionZone;
    }

    public void setZone(String sZone) {
        mRegionZone = sZone;
    }

    public Point getUpperRight() {
        if (mUpperRight == null) {
            generateZoneBox();
        }
        return mUpperRight;
    }

    /**
     * Unlike Rating, no Expose filter is used, so every instance field is written, including the
     * cached corners once they are built. Keys follow SerializedName where one is given and the
     * field name otherwise.
     */
    @Override
    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
