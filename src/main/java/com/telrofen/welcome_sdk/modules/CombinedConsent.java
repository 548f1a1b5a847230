/*
 * Module for the COMBINED_CONSENT step that carries one consents id and can travel as a
 * Parcelable. Only that id goes into the parcel, and CREATOR rebuilds the object through the
 * public constructor, which sets the module type again.
 */
package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Shows the consents configured for the flow, to be accepted together.
 */
@Keep
public class CombinedConsent extends BaseModule implements Parcelable {
    private final String combinedConsentsId;

    public CombinedConsent(String combinedConsentsId) {
        super(Modules.COMBINED_CONSENT);
        this.combinedConsentsId = combinedConsentsId;
    }

    public String getCombinedConsentsId() {
        return combinedConsentsId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id is the only field written, and createFromParcel reads exactly that one string back; a
     * null id is written as null and read back as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(combinedConsentsId);
    }

    public static final Creator<CombinedConsent> CREATOR = new Creator<CombinedConsent>() {
        @Override
        public CombinedConsent createFromParcel(Parcel source) {
            return new CombinedConsent(source.readString());
        }

        @Override
        public CombinedConsent[] newArray(int size) {
            return new CombinedConsent[size];
        }
    };

    @Keep
    public static class Builder {
        /**
         * Stays null unless setCombinedConsentsId is called; build passes it on as is, with no
         * check.
         */
        private String combinedConsentsId = null;

        public Builder setCombinedConsentsId(String combinedConsentsId) {
            this.combinedConsentsId = combinedConsentsId;
            return this;
        }

        public CombinedConsent build() {
            return new CombinedConsent(combinedConsentsId);
        }
    }
}
