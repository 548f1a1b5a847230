/*
 * Holds the logged user's profile as one Realm row. It keeps identity and contact strings, tokens,
 * booleans for the payment and charge-code requirements, and two RealmLists that embed the user's
 * available credits and payment methods. Every field has a plain getter and setter with no
 * validation, so the class keeps no rule between fields. The two lists start empty and the
 * booleans start false.
 */
package com.cydaza.rider.datasource.cache.models;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The logged user as the old app keeps it in Realm (UserLocalDataStoreImpl writes it, UserRealmMapper reads it
 * back into a LoggedUser); "id" is the field the store queries by.
 */
public class UserRealm extends RealmObject {

    private String id;
    private String name;
    private String surname;
    private String email;
    /**
     * The number is kept both whole, in phoneNumber, and split into mobileCc and mobileNum. No
     * setter updates the other form, so a caller that changes one must change both.
     */
    private String phoneNumber;
    private String mobileCc;
    private String mobileNum;
    private String avatarUrl;
    private String country;
    private String invitationCode;
    private String invitationValue;
    private String authToken;
    private String gcmToken;
    private boolean paymentMethodRequired;
    /**
     * Only an id string, not a link to an entry of paymentMethods, so removing a method from that
     * list leaves this value unchanged.
     */
    private String selectedPaymentMethodId;
    private boolean chargeCodeRequired;
    private String chargeCodeFormat;
    private boolean active;
    /**
     * Both lists start empty rather than null, so a fresh user iterates over no credits and no
     * payment methods. The getters return null only after a setter has been called with null.
     */
    private RealmList<AvailableCreditRealm> credits = new RealmList<>();
    private RealmList<PaymentMethodRealm> paymentMethods = new RealmList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobileCc() {
        return mobileCc;
    }

    public void setMobileCc(String mobileCc) {
        this.mobileCc = mobileCc;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public boolean isPaymentMethodRequired() {
        return paymentMethodRequired;
    }

    public void setPaymentMethodRequired(boolean paymentMethodRequired) {
        this.paymentMethodRequired = paymentMethodRequired;
    }

    public String getSelectedPaymentMethodId() {
        return selectedPaymentMethodId;
    }

    public void setSelectedPaymentMethodId(String selectedPaymentMethodId) {
        this.selectedPaymentMethodId = selectedPaymentMethodId;
    }

    public boolean isChargeCodeRequired() {
        return chargeCodeRequired;
    }

    public void setChargeCodeRequired(boolean chargeCodeRequired) {
        this.chargeCodeRequired = chargeCodeRequired;
    }

    public String getChargeCodeFormat() {
        return chargeCodeFormat;
    }

    public void setChargeCodeFormat(String chargeCodeFormat) {
        this.chargeCodeFormat = chargeCodeFormat;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns the held list itself, so adding to it or removing from it changes this user's
     * credits. On a managed object, such changes need a Realm write transaction.
     */
    public RealmList<AvailableCreditRealm> getCredits() {
        return credits;
    }

    /**
     * Replaces the whole list reference, so the credits held before are no longer reached from
     * this user.
     */
    public void setCredits(RealmList<AvailableCreditRealm> credits) {
        this.credits = credits;
    }

    public RealmList<PaymentMethodRealm> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Like setCredits, the new list replaces the old one, and selectedPaymentMethodId is not
     * checked against it.
     */
    public void setPaymentMethods(RealmList<PaymentMethodRealm> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
