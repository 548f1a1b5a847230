/*
 * Carries one journey state update as read by Gson from a WebSocket payload. It holds the state
 * name, the journey, driver, rider, taxi and user ids, position data and timestamps. It offers
 * getters, a short toString, and one check that compares the rider id with the user id.
 */
package com.cydaza.rider.websocketservice.resources.websocket;

import com.cydaza.rider.websocketservice.resources.state.StateType;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class MinifiedStateResource {
    /**
     * Primitive floats default to 0 when the key is absent, so a missing altitude or accuracy
     * cannot be told apart from a real zero.
     */
    @SerializedName("altitude")
    private float altitude;

    @SerializedName("journey_id")
    private String journeyId;

    /**
     * Mapped to the StateType enum. In Gson, a string that matches no constant deserializes to
     * null.
     */
    @SerializedName("name")
    private StateType name;

    @SerializedName("_id")
    private String id;

    @SerializedName("taxi_id")
    private String taxiId;

    @SerializedName("region_id")
    private String regionId;

    @SerializedName("agency_id")
    private String agencyId;

    @SerializedName("client_id")
    private String clientId;

    /**
     * Dates are parsed by the Gson instance's date handling, so the incoming text must match the
     * format that instance accepts, or parsing fails.
     */
    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("sent_at")
    private Date sentAt;

    @SerializedName("sent_at_tz")
    private Date sentAtTz;

    @SerializedName("driver_id")
    private String driverId;

    /**
     * Coordinates as a list of doubles; this class does not check the list's length or order.
     */
    @SerializedName("loc")
    private List<Double> location;

    @SerializedName("type")
    private String type;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("rider_id")
    private String riderId;

    @SerializedName("accuracy")
    private float accuracy;

    @SerializedName("vehicle_type_ids")
    private List<String> vehicleTypeIds;

    @SerializedName("waze_eta")
    private String wazeEta;

    public String getJourneyId() {
        return journeyId;
    }

    public StateType getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public float getAltitude() {
        return altitude;
    }

    public String getClientId() {
        return clientId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDriverId() {
        return driverId;
    }

    public List<Double> getLocation() {
        return location;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRiderId() {
        return riderId;
    }

    public Date getSentAt() {
        return sentAt;
    }

    public Date getSentAtTz() {
        return sentAtTz;
    }

    public String getTaxiId() {
        return taxiId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getVehicleTypeIds() {
        return vehicleTypeIds;
    }

    public String getWazeEta() {
        return wazeEta;
    }

    /**
     * Labels itself "StateResource" and prints only id, driverId, journeyId and name, so the other
     * fields do not appear in logs.
     */
    @Override
    public String toString() {
        return "StateResource{" +
                "id='" + id + '\'' +
                ", driverId='" + driverId + '\'' +
                ", journeyId='" + journeyId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Returns true only when riderId and userId are both non-null and compareTo finds them
     * identical, a case-sensitive exact match. For example, "r1" and "r1" give true, "r1" and "R1"
     * give false, and a null on either side gives false.
     */
    public boolean isJourneyForCurrentUser() {
        boolean journeyBelongsToCurrentUser = false;
        if (getRiderId() != null && getUserId() != null) {
            if (getRiderId().compareTo(getUserId()) == 0) {
                journeyBelongsToCurrentUser = true;
            } else
                journeyBelongsToCurrentUser = false;
        }
        return journeyBelongsToCurrentUser;
    }
}
