/*
 * Holds one ride-state message: ids, the driver's position and motion readings, timestamps, and
 * nested rider, driver, taxi and journey resources, with JSON keys mapped through Gson
 * annotations. Instances are built through the nested Builder, whose build passes itself to the
 * private constructor that copies every value. Builder(StateResource) starts from an existing
 * instance so a few fields can be changed. The distance methods turn loc and the journey's start
 * and end coordinates into Android Location objects and return whole meters, falling back to 0
 * when data is absent. The URL methods join baseUrl to paths from the taxi or journey and return
 * an empty string when a part is missing.
 */
package com.cydaza.rider.websocketservice.resources.state;

import android.location.Location;

import com.cydaza.rider.websocketservice.resources.Resource;
import com.cydaza.rider.websocketservice.resources.journey.JourneyResource;
import com.cydaza.rider.websocketservice.resources.taxi.TaxiResource;
import com.cydaza.rider.websocketservice.resources.user.UserResource;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StateResource extends Resource {

    /**
     * The ride state; StateType decides from it whether the journey has ended and whether a
     * notification should be shown.
     */
    private StateType name;
    @SerializedName("taxi_id")
    private String taxiId;
    @SerializedName("rider_id")
    private String riderId;
    @SerializedName("driver_id")
    private String driverId;
    @SerializedName("journey_id")
    private String journeyId;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("assign_driver_id")
    private String assignDriverId;
    /**
     * Driver position, read by the distance methods as latitude at index 0 and longitude at index
     * 1. The constructor replaces this empty-list initializer with builder.loc, so an instance
     * built without withLoc has a null loc.
     */
    private List<Double> loc = new ArrayList<>();
    private Float accuracy;
    private Float distance;
    private Float speed;
    private Double altitude;
    private Integer seq;
    private Integer timeout;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("ack_at")
    private String ackAt;
    private Boolean stopped;
    @SerializedName("_id")
    private String Id;
    @SerializedName("_rev")
    private String Rev;
    private String type;
    @SerializedName("region_id")
    private String regionId;
    @SerializedName("sent_at")
    private String sentAt;
    @SerializedName("sent_at_tz")
    private String sentAtTz;
    @SerializedName("created_at_tz")
    private String createdAtTz;
    @SerializedName("waze_eta")
    private String wazeEta;

    /**
     * Prefix for the three URL methods, joined by plain concatenation with no separator added
     * apart from the /j/ in getPublicJourneyUrl. For example, baseUrl "x" and icon path "/i.png"
     * give "x/i.png".
     */
    private String baseUrl;

    private UserResource rider;
    private UserResource driver;
    private TaxiResource taxi;
    private JourneyResource journey;

    /**
     * Reached only through Builder.build. Each value is copied by reference, so the loc list and
     * nested resources are shared with the builder and with any later instance built from the same
     * builder.
     */
    private StateResource(Builder builder) {
        super();
        name = builder.name;
        taxiId = builder.taxiId;
        riderId = builder.riderId;
        driverId = builder.driverId;
        journeyId = builder.journeyId;
        clientId = builder.clientId;
        userId = builder.userId;
        assignDriverId = builder.assignDriverId;
        loc = builder.loc;
        accuracy = builder.accuracy;
        distance = builder.distance;
        speed = builder.speed;
        altitude = builder.altitude;
        seq = builder.seq;
        timeout = builder.timeout;
        createdAt = builder.createdAt;
        ackAt = builder.ackAt;
        stopped = builder.stopped;
        Id = builder.Id;
        Rev = builder.Rev;
        type = builder.type;
        regionId = builder.regionId;
        sentAt = builder.sentAt;
        sentAtTz = builder.sentAtTz;
        createdAtTz = builder.createdAtTz;
        rider = builder.rider;
        driver = builder.driver;
        taxi = builder.taxi;
        journey = builder.journey;
        wazeEta = builder.wazeEta;
        baseUrl = builder.baseUrl;
    }

    public StateType getName() {
        return name;
    }

    public String getTaxiId() {
        return taxiId;
    }

    public String getRiderId() {
        return riderId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAssignDriverId() {
        return assignDriverId;
    }

    /**
     * Returns the internal list itself, so changes made by a caller affect later distance
     * calculations on this instance.
     */
    public List<Double> getLoc() {
        return loc;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public Float getDistance() {
        return distance;
    }

    public Float getSpeed() {
        return speed;
    }

    public Double getAltitude() {
        return altitude;
    }

    public Integer getSeq() {
        return seq;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAckAt() {
        return ackAt;
    }

    public Boolean getStopped() {
        return stopped;
    }

    public String getId() {
        return Id;
    }

    public String getRev() {
        return Rev;
    }

    public String getType() {
        return type;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getSentAt() {
        return sentAt;
    }

    public String getSentAtTz() {
        return sentAtTz;
    }

    public String getCreatedAtTz() {
        return createdAtTz;
    }

    public String getWazeEta() {
      return wazeEta;
    }

    public UserResource getRider() {
        return rider;
    }

    public UserResource getDriver() {
        return driver;
    }

    public TaxiResource getTaxi() {
        return taxi;
    }

    public JourneyResource getJourney() {
        return journey;
    }

    /**
     * Straight-line distance from the journey's start to the driver's current loc, from
     * Location.distanceTo, truncated to whole meters (1234.9 becomes 1234). Returns 0 when loc is
     * null or empty, when there is no journey, or when the journey has no start location.
     */
    public long getElapsedMeters() {
        if (loc == null || loc.size() <= 0 || getJourney() == null) {
            return 0;
        }
        // Uses the same index order as the journey's start and end lists: latitude first, then
        // longitude.
        Location driverLocation = new Location("");
        driverLocation.setLatitude(loc.get(0));
        driverLocation.setLongitude(loc.get(1));

        Location startLocation = new Location("");
        if (getJourney().getStartLoc() != null) {
            // Each element of the journey's start list is cast to Double before use.
            startLocation.setLatitude((Double) getJourney().getStartLoc().get(0));
            startLocation.setLongitude((Double) getJourney().getStartLoc().get(1));
        } else {
            return 0;
        }

        return (long) startLocation.distanceTo(driverLocation);
    }

    /**
     * Distance from the driver's loc to the journey's end, truncated to whole meters. Returns 0
     * when loc is null or empty or when there is no journey.
     */
    public long getRemainingMeters() throws Exception {
        if (loc == null || loc.size() <= 0 || getJourney() == null) {
            return 0;
        }
        Location driverLocation = new Location("");
        driverLocation.setLatitude(loc.get(0));
        driverLocation.setLongitude(loc.get(1));

        Location endLocation = new Location("");
        if (getJourney().getEndLoc() != null) {
            endLocation.setLatitude((Double) getJourney().getEndLoc().get(0));
            endLocation.setLongitude((Double) getJourney().getEndLoc().get(1));
        } else {
            // With no end location, the end is set to the driver's own position, so distanceTo
            // returns 0 instead of measuring from an unset point.
            endLocation.setLatitude(loc.get(0));
            endLocation.setLongitude(loc.get(1));
        }

        return (long) endLocation.distanceTo(driverLocation);
    }

    /**
     * Start-to-end distance of the journey, independent of loc. Any exception, such as a null
     * journey, a null start or end list, or an element that is not a Double, is caught and turned
     * into 0.
     */
    public long getJourneyTotalMeters() {
        try {
            Location startLocation = new Location("");
            startLocation.setLatitude((Double) getJourney().getStartLoc().get(0));
            startLocation.setLongitude((Double) getJourney().getStartLoc().get(1));

            Location endLocation = new Location("");
            endLocation.setLatitude((Double) getJourney().getEndLoc().get(0));
            endLocation.setLongitude((Double) getJourney().getEndLoc().get(1));

            return (long) startLocation.distanceTo(endLocation);
        } catch(Exception e) {
            return 0;
        }
    }

    /**
     * Returns the driver's avatar URL as given, without baseUrl, or an empty string when there is
     * no driver or no avatar.
     */
    public String getDriverAvatarUrl() {
        String url = "";
        if (getDriver() != null && getDriver().getAvatarUrl() != null) {
            url = getDriver().getAvatarUrl();
        }
        return url;
    }

    /**
     * baseUrl followed by the taxi's make icon path. Returns empty when the taxi, the path or
     * baseUrl is null.
     */
    public String getTaxiBrandUrl() {
        String url = "";
        if (getTaxi() != null && getTaxi().getMake_icon_url() != null && baseUrl != null) {
            url = baseUrl + getTaxi().getMake_icon_url();
        }
        return url;
    }

    /**
     * Same rule as getTaxiBrandUrl, but uses the taxi's type icon path.
     */
    public String getTaxiIconUrl() {
        String url = "";
        if (getTaxi() != null && getTaxi().getType_icon_url() != null && baseUrl != null) {
            url = baseUrl + getTaxi().getType_icon_url();
        }
        return url;
    }

    /**
     * Builds baseUrl + "/j/" + the journey's public id. Returns an empty string when there is no
     * journey, no public id or no baseUrl.
     */
    public String getPublicJourneyUrl() {
        String url = "";
        if (getJourney() != null && getJourney().getPublicId() != null && baseUrl != null) {
            url = baseUrl + "/j/" + getJourney().getPublicId();
        }
        return url;
    }


    /**
     * Mutable collector for the StateResource values. Each with method sets one value and returns
     * this so calls can be chained. build can be called more than once, and each call creates a
     * new instance from the current values.
     */
    public static final class Builder {
        private StateType name;
        private String taxiId;
        private String riderId;
        private String driverId;
        private String journeyId;
        private String clientId;
        private String userId;
        private String assignDriverId;
        private List<Double> loc;
        private Float accuracy;
        private Float distance;
        private Float speed;
        private Double altitude;
        private Integer seq;
        private Integer timeout;
        private String createdAt;
        private String ackAt;
        private Boolean stopped;
        private String Id;
        private String Rev;
        private String type;
        private String regionId;
        private String sentAt;
        private String sentAtTz;
        private String createdAtTz;
        private UserResource rider;
        private UserResource driver;
        private TaxiResource taxi;
        private JourneyResource journey;
        private String wazeEta;
        private String baseUrl;

        public Builder() {
        }

        /**
         * Starts from an existing instance so a changed copy can be built, for example new
         * Builder(state).withSeq(next).build(). Values are copied by reference, so loc and the
         * nested resources stay shared with the original.
         */
        public Builder(StateResource copy) {
            name = copy.name;
            taxiId = copy.taxiId;
            riderId = copy.riderId;
            driverId = copy.driverId;
            journeyId = copy.journeyId;
            clientId = copy.clientId;
            userId = copy.userId;
            assignDriverId = copy.assignDriverId;
            loc = copy.loc;
            accuracy = copy.accuracy;
            distance = copy.distance;
            speed = copy.speed;
            altitude = copy.altitude;
            seq = copy.seq;
            timeout = copy.timeout;
            createdAt = copy.createdAt;
            ackAt = copy.ackAt;
            stopped = copy.stopped;
            Id = copy.Id;
            Rev = copy.Rev;
            type = copy.type;
            regionId = copy.regionId;
            sentAt = copy.sentAt;
            sentAtTz = copy.sentAtTz;
            createdAtTz = copy.createdAtTz;
            rider = copy.rider;
            driver = copy.driver;
            taxi = copy.taxi;
            journey = copy.journey;
            wazeEta = copy.wazeEta;
            baseUrl = copy.baseUrl;
        }

        public Builder withName(StateType val) {
            name = val;
            return this;
        }

        public Builder withTaxiId(String val) {
            taxiId = val;
            return this;
        }

        public Builder withRiderId(String val) {
            riderId = val;
            return this;
        }

        public Builder withDriverId(String val) {
            driverId = val;
            return this;
        }

        public Builder withJourneyId(String val) {
            journeyId = val;
            return this;
        }

        public Builder withClientId(String val) {
            clientId = val;
            return this;
        }

        public Builder withUserId(String val) {
            userId = val;
            return this;
        }

        public Builder withAssignDriverId(String val) {
            assignDriverId = val;
            return this;
        }

        public Builder withLoc(List<Double> val) {
            loc = val;
            return this;
        }

        public Builder withAccuracy(Float val) {
            accuracy = val;
            return this;
        }

        public Builder withDistance(Float val) {
            distance = val;
            return this;
        }

        public Builder withSpeed(Float val) {
            speed = val;
            return this;
        }

        public Builder withAltitude(Double val) {
            altitude = val;
            return this;
        }

        public Builder withSeq(Integer val) {
            seq = val;
            return this;
        }

        public Builder withTimeout(Integer val) {
            timeout = val;
            return this;
        }

        public Builder withCreatedAt(String val) {
            createdAt = val;
            return this;
        }

        public Builder withAckAt(String val) {
            ackAt = val;
            return this;
        }

        public Builder withStopped(Boolean val) {
            stopped = val;
            return this;
        }

        public Builder withId(String val) {
            Id = val;
            return this;
        }

        public Builder withRev(String val) {
            Rev = val;
            return this;
        }

        public Builder withType(String val) {
            type = val;
            return this;
        }

        public Builder withRegionId(String val) {
            regionId = val;
            return this;
        }

        public Builder withSentAt(String val) {
            sentAt = val;
            return this;
        }

        public Builder withSentAtTz(String val) {
            sentAtTz = val;
            return this;
        }

        public Builder withCreatedAtTz(String val) {
            createdAtTz = val;
            return this;
        }

        /**
         * Sets the value returned by getWazeEta.
         */
        public Builder withEta(String wazeEta) {
          this.wazeEta = wazeEta;
          return this;
        }

        /**
         * The taxi icon, taxi brand and public journey URL methods return empty strings while this
         * is null.
         */
        public Builder withBaseUrl(String baseUrl) {
          this.baseUrl = baseUrl;
          return this;
        }

        public Builder withRider(UserResource val) {
            rider = val;
            return this;
        }

        public Builder withDriver(UserResource val) {
            driver = val;
            return this;
        }

        public Builder withTaxi(TaxiResource val) {
            taxi = val;
            return this;
        }

        public Builder withJourney(JourneyResource val) {
            journey = val;
            return this;
        }

        /**
         * Values never set stay null in the result, including loc.
         */
        public StateResource build() {
            return new StateResource(this);
        }
    }
}
