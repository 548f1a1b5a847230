/*
 * Holds a driver's profile data, updated from JSON on top of the name and surname kept in User,
 * and formats the score and mobile number for display. updateAttributes may be called repeatedly
 * on the same object, and clear resets it to an empty state.
 */
package com.cydaza.rider.io;

import android.support.annotation.Nullable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Driver extends User {

    private static final String TAG = "driver";

    private static final String AVATAR_URL = "avatar_url";
    private static final String SCORE = "score";
    private static final String SURNAME = "surname";
    private static final String COMPANY_ID = "company_id";
    private static final String MOBILE_CC = "mobile_cc";
    private static final String AGENCY_ID = "agency_id";
    private static final String ID = "_id";
    private static final String COMPANY_NAME = "company_name";
    private static final String NAME = "name";
    private static final String MOBILE_NUM = "mobile_num";
    private static final String EMAIL = "email";
    private static final String MOBILE = "mobile";
    private static final String FULL_NAME = "full_name";

    private String mAvatarUrl;
    private double mScore;
    private String id;
    private String mMobile;
    private String mFullName;


    /**
     * A JSONException is only logged; fields assigned before the failing key keep their new
     * values, so a bad response can leave a partial update.
     */
    public void updateAttributes(JSONObject imputValue) {
        try {
            parseAttributes(imputValue);
        } catch (JSONException e) {
            Timber.e(e, "Error parsing json server response: ");
        }
    }

    /**
     * Keys are read in a fixed order; for most, an absent or JSON null key leaves the current
     * value unchanged.
     */
    private void parseAttributes(JSONObject imputValue) throws JSONException {
        if (!imputValue.isNull(COMPANY_ID)) {
            imputValue.getString(COMPANY_ID);
        }

        // The avatar uses has, not isNull: an absent key keeps the old URL, while an explicit null
        // clears it.
        if (imputValue.has(AVATAR_URL)) {
            this.mAvatarUrl = imputValue.isNull(AVATAR_URL) ? null : imputValue.getString(AVATAR_URL);
        }

        // Unlike the other fields, the score is reset to 0 on every update where it is absent or
        // null.
        this.mScore = imputValue.isNull(SCORE) ? 0 : imputValue.getDouble(SCORE);

        if (!imputValue.isNull(SURNAME)) {
            super.setSurname(imputValue.getString(SURNAME));
        }

        if (!imputValue.isNull(MOBILE_CC)) {
            imputValue.getString(MOBILE_CC);
        }

        if (!imputValue.isNull(AGENCY_ID)) {
            imputValue.getString(AGENCY_ID);
        }

        if (!imputValue.isNull(ID)) {
            this.id = imputValue.getString(ID);
        }

        if (!imputValue.isNull(COMPANY_NAME)) {
            imputValue.getString(COMPANY_NAME);
        }

        if (!imputValue.isNull(NAME)) {
            super.setName(imputValue.getString(NAME));
        }

        if (!imputValue.isNull(MOBILE_NUM)) {
            imputValue.getString(MOBILE_NUM);
        }

        if (!imputValue.isNull(EMAIL)) {
            imputValue.getString(EMAIL);
        }

        if (!imputValue.isNull(MOBILE)) {
            this.mMobile = imputValue.getString(MOBILE);
        }

        if (!imputValue.isNull(FULL_NAME)) {
            this.mFullName = imputValue.getString(FULL_NAME);
        }
    }

    /**
     * Resets the fields held here and the name and surname held by User; the full name then comes
     * from User's own logic.
     */
    public void clear() {
        this.mAvatarUrl = null;
        this.mScore = 0d;
        super.setSurname(null);
        this.id = null;
        super.setName(null);
        this.mMobile = null;
        this.mFullName = null;
    }

    @Override
    @Nullable
    public String getMobile() {
        return mMobile;
    }

    @Override
    @Nullable
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    @Override
    public String getFullName() {
        // An empty or null full name from the server falls back to the one User builds.
        return (TextUtils.isEmpty(mFullName)) ? super.getFullName() : mFullName;
    }

    @Override
    public double getScore() {
        return mScore;
    }

    public String getFormattedScore() {
        // The pattern keeps one decimal and drops a leading zero: 4.56 gives "4.6" and 0 gives
        // ".0"; the separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(mScore);
    }

    public String getFormattedMobile() {
        // Returns an empty string instead of null when no mobile is known.
        return (TextUtils.isEmpty(mMobile)) ? "" : PhoneNumberUtils.formatNumber(mMobile);
    }

    @Nullable
    public String getDriverId() {
        return id;
    }
}
