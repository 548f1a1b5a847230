/*
 * Holds the active user's profile as a plain object with no Realm base and no field annotations.
 * Every field, including the Joda DateTime createdAt, is only a getter and setter pair with no
 * checks. Compared with UserRealm, it keeps no phone numbers, credits or payment methods. It also
 * names some of the same ideas differently: userId for id, paymentRequired for
 * paymentMethodRequired, and selectedPaymentId for selectedPaymentMethodId.
 */
package com.cydaza.rider.datasource.entity;

import org.joda.time.DateTime;

/**
 * The active (logged) user as the old app stores it in a JSON string: ActiveUserEntityMapper fills it from a
 * LoggedUser, writes and reads it with Gson (createdAt through its DateTime converter) and turns it back into one.
 */
public class ActiveUserEntity {

    /**
     * The three booleans are primitives, so an object built without setting them, or read from
     * data that leaves them out, holds false.
     */
    private boolean active;
    private String authToken;
    private String avatarUrl;
    private String chargeCodeFormat;
    private boolean chargeCodeRequired;
    /**
     * Stays null until it is set; nothing in this class fills it with the current time.
     */
    private DateTime createdAt;
    private String country;
    private String email;
    private String gcmToken;
    private String invitationCode;
    private String invitationValue;
    /**
     * Holds the user's identifier under the name userId, so code copying a UserRealm into this
     * object must map UserRealm's id field here, because the two names differ.
     */
    private String userId;
    private String name;
    private boolean paymentRequired;
    /**
     * Only an id string: this class holds no payment methods to check it against.
     */
    private String selectedPaymentId;
    private String surname;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getChargeCodeFormat() {
        return chargeCodeFormat;
    }

    public void setChargeCodeFormat(String chargeCodeFormat) {
        this.chargeCodeFormat = chargeCodeFormat;
    }

    public boolean isChargeCodeRequired() {
        return chargeCodeRequired;
    }

    public void setChargeCodeRequired(boolean chargeCodeRequired) {
        this.chargeCodeRequired = chargeCodeRequired;
    }

    /**
     * Returns the held DateTime itself. Joda DateTime is immutable, so callers cannot change this
     * user's value through the returned reference.
     */
    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getInvitationValue() {
        return invitationValue;
    }

    public void setInvitationValue(String invitationValue) {
        this.invitationValue = invitationValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPaymentRequired() {
        return paymentRequired;
    }

    public void setPaymentRequired(boolean paymentRequired) {
        this.paymentRequired = paymentRequired;
    }

    public String getSelectedPaymentId() {
        return selectedPaymentId;
    }

    public void setSelectedPaymentId(String selectedPaymentId) {
        this.selectedPaymentId = selectedPaymentId;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
