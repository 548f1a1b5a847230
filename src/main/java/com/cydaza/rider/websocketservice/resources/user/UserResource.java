/*
 * Holds a user record as deserialized by Gson. It covers identity, contact, company and agency
 * links, payment and charge-code settings, and account flags. Fields are private and only getters
 * are exposed, so an instance is read-only after deserialization. Timestamps stay raw strings, and
 * several loosely typed keys are kept as Object for the caller to inspect.
 */
package com.cydaza.rider.websocketservice.resources.user;

import com.cydaza.rider.websocketservice.resources.Resource;
import com.google.gson.annotations.SerializedName;

public class UserResource extends Resource {

    private String name;
    private String surname;
    private String email;
    private String type;

    private String role;
    private String locale;
    private String notes;
    private String source;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("mobile_cc")
    private String mobileCc;

    @SerializedName("mobile_num")
    private String mobileNum;

    /**
     * Kept as the raw JSON strings and never parsed here, so comparing or ordering them is left to
     * the caller.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The capitalised field names do not affect mapping, because the annotations fix the keys to
     * "_id" and "_rev". getId() and getRev() read these two fields.
     */
    @SerializedName("_id")
    private String Id;

    @SerializedName("_rev")
    private String Rev;

    private String mobile;
    private String country;
    private String language;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_name")
    private String clientName;

    @SerializedName("company_id")
    private String companyId;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("agency_id")
    private String agencyId;

    @SerializedName("active_region_id")
    private String activeRegionId;

    @SerializedName("reserve_class")
    private String reserveClass;

    @SerializedName("invitation_url")
    private String invitationUrl;

    @SerializedName("invitation_code")
    private String invitationCode;

    @SerializedName("payment_method_id")
    private String paymentMethodId;

    @SerializedName("employee_code")
    private String employeeCode;

    @SerializedName("default_charge_code")
    private String defaultChargeCode;

    @SerializedName("fleet_role")
    private String fleetRole;

    @SerializedName("national_id_number")
    private String nationalIdNumber;

    @SerializedName("avatar_filename")
    private String avatarFilename;

    @SerializedName("avatar_url")
    private String avatarUrl;

    @SerializedName("auth_token")
    private String authToken;

    /**
     * Object-typed fields take whatever JSON shape arrives. Gson yields a String, a Double for any
     * number, a Boolean, a List or Map for arrays and objects, or null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("group_id")
    private Object groupId;

    @SerializedName("blacklist_detail_id")
    private Object blacklistDetailId;

    /**
     * All Boolean flags are wrappers and are null when the key is missing or null. Test them
     * against null or use Boolean.TRUE.equals before branching on them.
     */
    @SerializedName("can_manage")
    private Boolean canManage;

    @SerializedName("charge_code_required")
    private Boolean chargeCodeRequired;

    @SerializedName("is_company")
    private Boolean isCompany;

    @SerializedName("payment_method_required")
    private Boolean paymentMethodRequired;

    @SerializedName("disable_user_events")
    private Boolean disableUserEvents;

    @SerializedName("disabled")
    private Boolean disabled;

    @SerializedName("pending")
    private Boolean pending;

    /**
     * Same Object rule as groupId: the value may be a string, a number, a map or null, depending
     * on the payload.
     */
    @SerializedName("origin_user_agent")
    private Object originUserAgent;

    @SerializedName("charge_code_format")
    private Object chargeCodeFormat;

    @SerializedName("authorization_service_date")
    private Object authorizationServiceDate;

    /**
     * Location kept untyped; a JSON array arrives as a List and an object as a Map, with numbers
     * as Double.
     */
    private Object loc;

    @SerializedName("admin_agency_id")
    private String adminAgencyId;

    @SerializedName("last_payment_method_id")
    private String lastPaymentMethodId;

    /**
     * A wrapper, so it is null when the key is absent; unboxing to float then throws
     * NullPointerException.
     */
    @SerializedName("score")
    private Float score;


    public String getAvatarFilename() {
        return avatarFilename;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public Object getGroupId() {
        return groupId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileCc() {
        return mobileCc;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getRole() {
        return role;
    }

    /**
     * Returns the untyped location value exactly as Gson produced it.
     */
    public Object getLoc() {
        return loc;
    }

    public Float getScore() {
        return score;
    }

    public String getNationalIdNumber() {
        return nationalIdNumber;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public Boolean getPending() {
        return pending;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getLocale() {
        return locale;
    }

    public Object getOriginUserAgent() {
        return originUserAgent;
    }

    public String getSource() {
        return source;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Boolean getCanManage() {
        return canManage;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getDefaultChargeCode() {
        return defaultChargeCode;
    }

    public Boolean getDisableUserEvents() {
        return disableUserEvents;
    }

    public String getAdminAgencyId() {
        return adminAgencyId;
    }

    public String getNotes() {
        return notes;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getReserveClass() {
        return reserveClass;
    }

    public String getFleetRole() {
        return fleetRole;
    }

    /**
     * Untyped like the other Object fields; it is not parsed into a date here.
     */
    public Object getAuthorizationServiceDate() {
        return authorizationServiceDate;
    }

    public String getActiveRegionId() {
        return activeRegionId;
    }

    public Object getBlacklistDetailId() {
        return blacklistDetailId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Reads the capitalised Id field, which is mapped from "_id".
     */
    public String getId() {
        return Id;
    }

    /**
     * Reads Rev, which is mapped from "_rev".
     */
    public String getRev() {
        return Rev;
    }

    public String getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    public Boolean getPaymentMethodRequired() {
        return paymentMethodRequired;
    }

    public Boolean getChargeCodeRequired() {
        return chargeCodeRequired;
    }

    public Object getChargeCodeFormat() {
        return chargeCodeFormat;
    }

    /**
     * Reads the isCompany field, mapped from "is_company"; it may be null.
     */
    public Boolean getCompany() {
        return isCompany;
    }

    public String getLastPaymentMethodId() {
        return lastPaymentMethodId;
    }
}
