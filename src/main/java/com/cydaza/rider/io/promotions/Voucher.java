package com.cydaza.rider.io.promotions;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydaza.rider.util.ParserUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Wrapper around promo codes info
 */
public class Voucher {

    private static final String TAG = "Voucher";
    @Expose
    @SerializedName("_id")
    private String mVoucherId;
    @Expose
    @SerializedName("valid_to")
    private String mValidTo;
    @Expose
    @SerializedName("percent")
    private String mPercent;
    @Expose
    @SerializedName("code")
    private String mCode;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("use_count")
    private int mUseCount;
    @Expose
    @SerializedName("use_limit")
    private int mUseLimit;

    /**
     * Builds a voucher holding only its code
     */
    public Voucher(final String code) {
        mCode = code;
    }

    public Voucher(final String voucherId, final String validTo, final String percent, final String code,
                   final String name) {
        mVoucherId = voucherId;
        mValidTo = validTo;
        mPercent = percent;
        mCode = code;
        mName = name;
    }

    /**
     * Generates a voucher from API json data
     *
     * @param jsonObject the voucher info
     */
    public Voucher(@NonNull final JSONObject jsonObject) {
        // isNull is also true for missing keys, so absent or null fields keep their defaults, and
        // the counts stay 0. A JSONException, such as a non-integer use_count, stops parsing, and
        // the fields after it stay unset.
        try {
            if (!jsonObject.isNull("_id")) {
                mVoucherId = jsonObject.getString("_id");
            }

            if (!jsonObject.isNull("code")) {
                mCode = jsonObject.getString("code");
            }

            if (!jsonObject.isNull("percent")) {
                mPercent = jsonObject.getString("percent");
            }

            if (!jsonObject.isNull("valid_to")) {
                mValidTo = jsonObject.getString("valid_to");
            }

            if (!jsonObject.isNull("name")) {
                mName = jsonObject.getString("name");
            }

            if (!jsonObject.isNull("use_count")) {
                mUseCount = jsonObject.getInt("use_count");
            }

            if (!jsonObject.isNull("use_limit")) {
                mUseLimit = jsonObject.getInt("use_limit");
            }

        } catch (JSONException e) {
            Timber.e(e, "Error parsing json ");
        }
    }

    /**
     * Returns the expiry date formatted with the default date format
     *
     * @return The expiry date, or an empty string if there is none
     */
    public String getFormattedExpiryDate() {
        String expirationDate = "";
        // A null or empty valid_to yields an empty string, and no parsing is attempted.
        if (!TextUtils.isEmpty(mValidTo)) {
            final Date date = ParserUtils.parseDate(mValidTo);
            DateFormat dateFormat = DateFormat.getDateInstance();
            // The date is shown in the device's time zone, using the default locale's date style.
            dateFormat.setTimeZone(TimeZone.getDefault());
            expirationDate = dateFormat.format(date);
        }
        return expirationDate;
    }

    /**
     * Returns how many uses are left for the voucher
     *
     * @return the use limit minus the use count
     */
    public int remainingUse() {
        // For example, a limit of 5 with 2 uses gives 3. This is negative when the count exceeds
        // the limit, and 0 when neither field was parsed.
        return mUseLimit - mUseCount;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Voucher voucher = (Voucher) o;

        // Identity is the voucher id alone. Vouchers with the same id but different codes or
        // percents are equal, and two vouchers without an id are equal too.
        if (mVoucherId != null ? !mVoucherId.equals(voucher.mVoucherId) : voucher.mVoucherId != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: a missing id hashes to 0.
        return mVoucherId != null ? mVoucherId.hashCode() : 0;

    }

    public String getVoucherId() {
        return mVoucherId;
    }

    public String getCode() {
        return mCode;
    }

    public String getPercent() {
        return mPercent;
    }

    public String getName() {
        return mName;
    }

    /**
     * Gets the voucher as a json dictionary of fields to be persisted
     *
     * @return a representation as JSON
     */
    public String asJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
