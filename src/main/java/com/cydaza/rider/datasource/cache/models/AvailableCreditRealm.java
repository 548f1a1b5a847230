package com.cydaza.rider.datasource.cache.models;

import io.realm.RealmObject;

/**
 * One of the logged user's available credits in Realm: an amount and its currency, as AvailableCredit holds them.
 */
public class AvailableCreditRealm extends RealmObject {

    private String credit;
    private String currency;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
