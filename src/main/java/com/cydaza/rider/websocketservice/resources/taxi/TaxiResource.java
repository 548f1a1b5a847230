/*
 * Holds one taxi record as deserialized by Gson, with each JSON key mapped to a field by
 * @SerializedName or by the field's own name. The class only exposes getters, so values change
 * only through deserialization. One getter builds its result instead of returning a stored field.
 */
package com.cydaza.rider.websocketservice.resources.taxi;

import com.cydaza.rider.websocketservice.resources.Resource;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaxiResource extends Resource {

    private String color;
    private String name;
    private String icon;
    private String type;
    private String type_icon_url;
    private String make_icon_url;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("motor_type")
    private String motorType;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("agency_id")
    private String agencyId;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("region_id")
    private String regionId;

    @SerializedName("_rev")
    private String rev;

    @SerializedName("_id")
    private String id;

    @SerializedName("tariff_id")
    private String tariffId;

    /**
     * Starts as an empty list. If deserialization runs this initializer and the key is absent, the
     * getter returns an empty list instead of null. An explicit JSON null still replaces it.
     */
    @SerializedName("vehicle_type_ids")
    private List<String> vehicleTypeIds = new ArrayList<>();

    @SerializedName("reg_plate")
    private String regPlate;

    /**
     * Boolean wrappers stay null when the key is absent, so unboxing them into boolean throws
     * NullPointerException.
     */
    private Boolean disabled;

    @SerializedName("request_cost")
    private Boolean requestCost;

    public String getCompanyId() {
        return companyId;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getTariffId() {
        return tariffId;
    }

    public List<String> getVehicleTypeIds() {
        return vehicleTypeIds;
    }

    public String getName() {
        return name;
    }

    public String getRegPlate() {
        return regPlate;
    }

    public String getMotorType() {
        return motorType;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public Boolean getDisabled() {
        return disabled;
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

    public String getRev() {
        return rev;
    }

    public String getType() {
        return type;
    }

    public Boolean getRequestCost() {
        return requestCost;
    }

    /**
     * Builds the path from icon, not from the deserialized type_icon_url field. For example, icon
     * "sedan" gives "/images/icons/vehicle_type/sedan_54.png". A null icon is concatenated as the
     * text "null".
     */
    public String getType_icon_url() {
        return "/images/icons/vehicle_type/" + icon + "_54.png";
    }

    public String getMake_icon_url() {
        return make_icon_url;
    }

}
