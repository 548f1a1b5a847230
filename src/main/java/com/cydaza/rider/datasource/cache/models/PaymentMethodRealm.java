/*
 * Holds one stored payment method as a Realm row. The card and account details are plain strings,
 * active is a flag and expiryDate is a Date, each read and written through a matching getter and
 * setter with no checks or conversion. Instances live in UserRealm's paymentMethods list, so they
 * are stored and read back together with the user who holds them.
 */
package com.cydaza.rider.datasource.cache.models;

import io.realm.RealmObject;
import java.util.Date;

/**
 * One of the logged user's payment methods in Realm, with the fields of io.payment_methods.PaymentMethod that the
 * store keeps; paymentMethodId is the method's own id.
 */
public class PaymentMethodRealm extends RealmObject {

    /**
     * Nothing here keeps this id unique within a user's list, and
     * UserRealm.selectedPaymentMethodId is a separate string that this class does not tie to it.
     */
    private String paymentMethodId;
    private String token;
    private String gatewayType;
    private String currency;
    private String name;
    private String description;
    private String variant;
    /**
     * A primitive, so a method stored without setting it reads back as false.
     */
    private boolean active;
    private String holderName;
    private String number;
    /**
     * The expiry is held three ways: expiresAt as text, month and year as separate strings, and
     * expiryDate as a Date. Each setter changes only its own field, so whoever writes one form
     * must write the others to keep them agreeing.
     */
    private String expiresAt;
    private String month;
    private String year;
    private Date expiryDate;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGatewayType() {
        return gatewayType;
    }

    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }
}
