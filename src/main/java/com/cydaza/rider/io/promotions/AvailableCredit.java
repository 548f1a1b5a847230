package com.cydaza.rider.io.promotions;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Wrapper that holds the credit available in a currency
 */
public class AvailableCredit {

    private String mCurrency;
    private String mCredit;

    public AvailableCredit(final String currency, final String credit) {
        mCurrency = currency;
        mCredit = credit;
    }

    /**
     * Builds the credit data from a given response
     * @param data representing the available credit, keyed by currency
     */
    public AvailableCredit(final JSONObject data) {
        try {
            // Only the first key the iterator returns is read, so any further currencies are
            // ignored. An empty object leaves both currency and credit null.
            if (data.keys().hasNext()) {
                mCurrency = data.keys().next();
                mCredit = data.getString(mCurrency);
            }

        } catch (JSONException e) {
            Timber.e(e, "Error parsing available credit");
        }
    }

    /**
     * Returns the currency in which the credit is valid
     * @return The currency, e.g. EUR, GTQ...
     */
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Gets the credit amount in the attached currency (e.g. 1000.0)
     * @return The credit
     */
    public String getCredit() {
        return mCredit;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AvailableCredit that = (AvailableCredit) o;

        // Amounts compare as text, so "10" and "10.0" in the same currency are not equal.
        if (mCredit != null ? !mCredit.equals(that.mCredit) : that.mCredit != null) return false;
        if (mCurrency != null ? !mCurrency.equals(that.mCurrency) : that.mCurrency != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares.
        int result = mCurrency != null ? mCurrency.hashCode() : 0;
        result = 31 * result + (mCredit != null ? mCredit.hashCode() : 0);
        return result;
    }
}
