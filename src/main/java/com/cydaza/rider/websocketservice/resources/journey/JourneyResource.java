/*
 * Holds one journey record as read by Gson from JSON. Each field is bound to its snake_case key
 * through @SerializedName and exposed only through getters, with no setters or logic. A missing
 * key leaves the field's default: null for object types, 0 for ints, and an empty list where an
 * initializer exists. Most timestamps stay as raw strings, but four milestone times are typed Date
 * and depend on Gson's configured date parsing.
 */
package com.cydaza.rider.websocketservice.resources.journey;

import com.cydaza.rider.websocketservice.resources.Resource;
import com.cydaza.rider.websocketservice.resources.user.UserResource;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * There is no declared constructor, so the implicit no-arg constructor runs the list initializers
 * when Gson creates an instance.
 */
public class JourneyResource extends Resource {

    /**
     * The ids of the related region, client, user, rider, group, driver, payer, preferred driver,
     * taxi, agency and company are all opaque strings, kept as received.
     */
    @SerializedName("region_id")
    private String regionId;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("rider_id")
    private String riderId;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("driver_id")
    private String driverId;
    @SerializedName("payer_id")
    private String payerId;
    @SerializedName("preferred_driver_id")
    private String preferredDriverId;
    @SerializedName("taxi_id")
    private String taxiId;
    @SerializedName("agency_id")
    private String agencyId;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("vehicle_type_id")
    private String vehicleTypeId;

    @SerializedName("start_type")
    private String startType;

    /**
     * Kept as the raw JSON text, so any parsing happens wherever the value is read.
     */
    @SerializedName("start_at")
    private String startAt;

    /**
     * A JSON number array whose element order is whatever the JSON sends. It starts as an empty
     * list, so a missing key leaves it empty rather than null.
     */
    @SerializedName("start_loc")
    private List<Double> startLoc = new ArrayList<>();

    @SerializedName("start_name")
    private String startName;

    @SerializedName("start_city")
    private String startCity;

    @SerializedName("start_zone_id")
    private String startZoneId;

    @SerializedName("transfer_at")
    private String transferAt;

    /**
     * Initialized empty, like startLoc.
     */
    @SerializedName("end_loc")
    private List<Double> endLoc = new ArrayList<>();

    @SerializedName("end_at")
    private String endAt;

    @SerializedName("end_name")
    private String endName;

    @SerializedName("end_city")
    private String endCity;

    @SerializedName("end_state")
    private String endState;

    /**
     * Unlike startLoc and endLoc, this has no initializer, so it is null when the key is missing;
     * check it before use.
     */
    @SerializedName("real_start_loc")
    private List<Double> realStartLoc;

    @SerializedName("real_end_loc")
    private List<Double> realEndLoc;

    @SerializedName("rider_name")
    private String riderName;

    /**
     * The phone number arrives both split into country code and number and as the single
     * rider_mobile string. Nothing here keeps the two forms consistent.
     */
    @SerializedName("rider_mobile_cc")
    private String riderMobileCc;

    @SerializedName("rider_mobile_num")
    private String riderMobileNum;

    @SerializedName("rider_mobile")
    private String riderMobile;

    @SerializedName("rider_email")
    private String riderEmail;

    @SerializedName("rider_locale")
    private String riderLocale;

    /**
     * Of the lifecycle timestamps, these three are raw strings, while hired, arrived, pick-up and
     * drop-off below are Date.
     */
    @SerializedName("authorised_at")
    private String authorisedAt;

    @SerializedName("started_at")
    private String startedAt;

    @SerializedName("searching_at")
    private String searchingAt;

    /**
     * Because these are typed Date, Gson parses them with the date format its instance is
     * configured with. A value it cannot parse makes deserialization of the whole journey fail.
     */
    @SerializedName("hired_at")
    private Date hiredAt;

    @SerializedName("arrived_at")
    private Date arrivedAt;

    @SerializedName("pick_up_at")
    private Date pickUpAt;

    @SerializedName("drop_off_at")
    private Date dropOffAt;

    @SerializedName("terminated_at")
    private String terminatedAt;

    @SerializedName("priced_at")
    private String pricedAt;

    /**
     * Pricing comes in two forms: raw values such as price, price_base and discount, and
     * *_formatted strings for display. Neither form is derived from the other here.
     */
    @SerializedName("currency")
    private String currency;

    @SerializedName("price_distance_formatted")
    private String priceDistanceFormatted;

    @SerializedName("price_duration_formatted")
    private String priceDurationFormatted;

    @SerializedName("price_extra_formatted")
    private String priceExtraFormatted;

    @SerializedName("price_formatted")
    private String priceFormatted;

    @SerializedName("price")
    private String price;

    @SerializedName("price_base")
    private String priceBase;

    @SerializedName("discount")
    private String discount;

    @SerializedName("discount_formatted")
    private String discountFormatted;

    /**
     * Plain ints default to 0 when their key is missing, so 0 cannot be told apart from an absent
     * value. This also holds for the waiting times and billable_amount.
     */
    @SerializedName("distance")
    private int distance;

    @SerializedName("duration")
    private int duration;

    @SerializedName("bird_distance")
    private int birdDistance;

    @SerializedName("threshold")
    private int threshold;

    @SerializedName("moving")
    private int moving;

    @SerializedName("stopped")
    private int stopped;

    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null into a boolean
     * throws NullPointerException.
     */
    @SerializedName("starred")
    private Boolean starred;

    @SerializedName("message")
    private String message;

    @SerializedName("charge_code")
    private String chargeCode;

    @SerializedName("source")
    private String source;

    @SerializedName("user_agent")
    private String userAgent;

    @SerializedName("rider_waiting_time")
    private int riderWaitingTime;

    @SerializedName("driver_waiting_time")
    private int driverWaitingTime;

    @SerializedName("public_id")
    private String publicId;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * The _id and _rev keys bind to id and Rev. The capital R only affects the Java field name,
     * not the JSON key.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("_rev")
    private String Rev;

    @SerializedName("type")
    private String type;

    /**
     * Time-zone-adjusted start and end times are separate raw strings from start_at and end_at;
     * nothing here converts between them.
     */
    @SerializedName("start_at_in_time_zone")
    private String startAtInTimeZone;

    @SerializedName("end_at_in_time_zone")
    private String endAtInTimeZone;

    /**
     * Read as an int, so a fractional JSON number makes Gson's parse fail;
     * billable_amount_formatted holds the display text.
     */
    @SerializedName("billable_amount")
    private int billableAmount;

    @SerializedName("billable_amount_formatted")
    private String billableFormatted;

    /**
     * Each stop object becomes a JourneyStop; the list stays empty when the key is missing.
     */
    @SerializedName("stops")
    private List<JourneyStop> journeyStops = new ArrayList<>();

    /**
     * The cost_*_formatted strings run parallel to the price_*_formatted ones, and both are
     * display text only.
     */
    @SerializedName("cost_formatted")
    private String costFormatted;

    @SerializedName("cost_base_formatted")
    private String costBaseFormatted;

    @SerializedName("cost_distance_formatted")
    private String costDistanceFormatted;

    @SerializedName("cost_duration_formatted")
    private String costDurationFormatted;

    @SerializedName("cost_extra_formatted")
    private String costExtraFormatted;

    @SerializedName("price_base_formatted")
    private String priceBaseFormatted;

    @SerializedName("total_formatted")
    private String totalFormatted;

    /**
     * Boxed, so null means the key was absent or null.
     */
    @SerializedName("cash_payment")
    private Boolean cashPayment;

    private UserResource rider;

    /**
     * Getters return the stored references directly. The lists from getStartLoc, getEndLoc,
     * getRealStartLoc, getRealEndLoc and getJourneyStops are the object's own lists, so a caller
     * that changes them changes this journey.
     */
    public String getRegionId() {
        return regionId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRiderId() {
        return riderId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getTaxiId() {
        return taxiId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getStartType() {
        return startType;
    }

    public String getStartAt() {
        return startAt;
    }

    public List<Double> getStartLoc() {
        return startLoc;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartZoneId() {
        return startZoneId;
    }

    public String getTransferAt() {
        return transferAt;
    }

    public List<Double> getEndLoc() {
        return endLoc;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getEndName() {
        return endName;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndState() {
        return endState;
    }

    /**
     * Returns null when real_start_loc was missing.
     */
    public List<Double> getRealStartLoc() {
        return realStartLoc;
    }

    public List<Double> getRealEndLoc() {
        return realEndLoc;
    }

    public String getRiderName() {
        return riderName;
    }

    public String getRiderMobileCc() {
        return riderMobileCc;
    }

    public String getRiderMobileNum() {
        return riderMobileNum;
    }

    public String getRiderEmail() {
        return riderEmail;
    }

    public String getRiderLocale() {
        return riderLocale;
    }

    public String getAuthorisedAt() {
        return authorisedAt;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getSearchingAt() {
        return searchingAt;
    }

    /**
     * Returns null when the key was missing or null in the JSON.
     */
    public Date getHiredAt() {
        return hiredAt;
    }

    public Date getArrivedAt() {
        return arrivedAt;
    }

    public Date getPickUpAt() {
        return pickUpAt;
    }

    public Date getDropOffAt() {
        return dropOffAt;
    }

    public String getTerminatedAt() {
        return terminatedAt;
    }

    public String getPricedAt() {
        return pricedAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPriceDistanceFormatted() {
        return priceDistanceFormatted;
    }

    public String getPriceDurationFormatted() {
        return priceDurationFormatted;
    }

    public String getPriceExtraFormatted() {
        return priceExtraFormatted;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceBase() {
        return priceBase;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountFormatted() {
        return discountFormatted;
    }

    /**
     * Returns 0 when distance was missing.
     */
    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getBirdDistance() {
        return birdDistance;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getMoving() {
        return moving;
    }

    public int getStopped() {
        return stopped;
    }

    /**
     * Can return null; Boolean.TRUE.equals avoids the NullPointerException that unboxing would
     * throw.
     */
    public Boolean getStarred() {
        return starred;
    }

    public String getMessage() {
        return message;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public String getSource() {
        return source;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getRiderWaitingTime() {
        return riderWaitingTime;
    }

    public int getDriverWaitingTime() {
        return driverWaitingTime;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public List<JourneyStop> getJourneyStops(){return journeyStops;}

    public String getRev() {
        return Rev;
    }

    public String getType() {
        return type;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public String getPreferredDriverId() {
        return preferredDriverId;
    }

    public String getRiderMobile() {
        return riderMobile;
    }

    public String getStartAtInTimeZone() {
        return startAtInTimeZone;
    }

    public String getEndAtInTimeZone() {
        return endAtInTimeZone;
    }

    public int getBillableAmount() {
        return billableAmount;
    }

    public String getBillableFormatted() {
        return billableFormatted;
    }

    /**
     * Returns null when the JSON carried no rider object.
     */
    public UserResource getRider() {
        return rider;
    }

    public String getCostFormatted() {
        return costFormatted;
    }

    public String getCostBaseFormatted() {
        return costBaseFormatted;
    }

    public String getCostDistanceFormatted() {
        return costDistanceFormatted;
    }

    public String getCostDurationFormatted() {
        return costDurationFormatted;
    }

    public String getCostExtraFormatted() {
        return costExtraFormatted;
    }

    /**
     * Can return null, just like getStarred.
     */
    public Boolean getCashPayment() {
        return cashPayment;
    }

    public String getPriceBaseFormatted() {
        return priceBaseFormatted;
    }

    public String getTotalFormatted() {
        return totalFormatted;
    }
}
