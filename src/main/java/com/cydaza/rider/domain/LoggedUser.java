/*
 * Holds one signed-in user's profile, tokens, payment settings and credits, created through
 * LoggedUserBuilder or rebuilt from a Parcel. Identity rests on the auth token alone, because
 * equals and hashCode compare nothing else. Some fields, such as the auth token, push token,
 * active flag and selected payment method, can be changed after building; the rest are fixed.
 * Parcelling carries the strings, flags and creation time but not the credits list or the payment
 * method collection, so those come back null on the receiving side.
 */
package com.cydaza.rider.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cydaza.rider.collections.PaymentMethodCollection;
import com.cydaza.rider.io.promotions.AvailableCredit;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class LoggedUser implements Parcelable {

    private String mName;
    private String mSurname;
    private String mEmail;
    private String mPhoneNumber;
    private String mMobileCC;
    private String mMobileNum;
    private String mAvatarUrl;
    private String mCountry;
    private String mInvitationCode;
    private String mInvitationValue;
    private String mId;
    private String mAuthToken;
    private String mGcmToken;
    private boolean mIsPaymentMethodRequired;
    private String mSelectedPaymentMethodId;
    private boolean mIsChargeCodeRequired;
    private String mChargeCodeFormat;
    private DateTime mCreatedAt;
    private boolean mIsActive;
    private List<AvailableCredit> mCredits;
    private PaymentMethodCollection mPaymentMethodCollection;

    /**
     * Copies each builder field by reference, so the credits list given to the builder is the same
     * list this user holds.
     */
    private LoggedUser(LoggedUserBuilder builder) {
        mId = builder.id;
        mAuthToken = builder.authToken;
        mGcmToken = builder.gcmToken;
        mName = builder.name;
        mSurname = builder.surname;
        mEmail = builder.email;
        mPhoneNumber = builder.phoneNumber;
        mMobileCC = builder.mobileCC;
        mMobileNum = builder.mobileNum;
        mAvatarUrl = builder.avatarUrl;
        mCountry = builder.country;
        mInvitationCode = builder.invitationCode;
        mInvitationValue = builder.invitationValue;
        mIsPaymentMethodRequired = builder.isPaymentMethodRequired;
        mSelectedPaymentMethodId = builder.selectedPaymentMethodId;
        mIsChargeCodeRequired = builder.isChargeCodeRequired;
        mChargeCodeFormat = builder.chargeCodeFormat;
        mCredits = builder.credits;
        mPaymentMethodCollection = builder.paymentMethodCollection;
        mCreatedAt = builder.createdAt;
        mIsActive = builder.isActive;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public void setAuthToken(String authToken) {
        this.mAuthToken = authToken;
    }

    public String getGcmToken() {
        return mGcmToken;
    }

    public void setGcmToken(String mGcmToken) {
        this.mGcmToken = mGcmToken;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getName() {
        // May be null, since the builder does not require a name.
        return mName;
    }

    /**
     * Joins name and surname with one space, or returns the name alone when the surname is null or
     * empty. For example, "Ana" and "Lopez" give "Ana Lopez", and "Ana" with null gives "Ana".
     */
    public String getFullName() {
        String fullName = mName;
        if (!TextUtils.isEmpty(getSurname())) {
            fullName += " " + getSurname();
        }
        return fullName;
    }

    public String getSurname() {
        // Never returns null, so callers can use the result directly.
        return mSurname == null ? "" : mSurname;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getSelectedPaymentMethodId() {
        return mSelectedPaymentMethodId;
    }

    public String getChargeCodeFormat() {
        return mChargeCodeFormat;
    }

    public boolean isChargeCodeRequired() {
        return mIsChargeCodeRequired;
    }

    public boolean isPaymentMethodRequired() {
        return mIsPaymentMethodRequired;
    }

    /**
     * Returns the held list itself, so changes made by the caller show up in this user.
     */
    public List<AvailableCredit> getAvailableCredits() {
        return mCredits;
    }

    /**
     * Replaces the held list with a new copy of the given one, so the list passed in is never
     * changed. A null argument throws NullPointerException.
     */
    public void setAvailableCredits(List<AvailableCredit> availableCredit) {
        mCredits = new ArrayList<>(availableCredit);
    }

    public String getMobileCC() {
        return mMobileCC;
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    /**
     * Returns the invitation value exactly as given to the builder; no formatting is done in this
     * class.
     */
    public String getInvitationValueFormatted() {
        return mInvitationValue;
    }

    public String getInvitationCode(){ return mInvitationCode; }

    public boolean isActive() {
        return this.mIsActive;
    }

    public void setIsActive(boolean isActive) {
        this.mIsActive = isActive;
    }

    public String getId() {
        return this.mId;
    }

    public PaymentMethodCollection getPaymentMethodCollection() {
        return mPaymentMethodCollection;
    }

    /**
     * Stores the given collection as is, null included, unlike the builder, which substitutes an
     * empty collection for null.
     */
    public void setmPaymentMethodCollection(PaymentMethodCollection mPaymentMethodCollection) {
        this.mPaymentMethodCollection = mPaymentMethodCollection;
    }

    public void setSelectedPaymentMethodId(String mSelectedPaymentMethodId) {
        this.mSelectedPaymentMethodId = mSelectedPaymentMethodId;
    }

    public DateTime getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * Two users are equal when their auth tokens are equal or both null, whatever their ids or
     * other fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoggedUser)) return false;

        LoggedUser that = (LoggedUser) o;

        return !(mAuthToken != null ? !mAuthToken.equals(that.mAuthToken) : that.mAuthToken != null);

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the auth token, with 0 for null. Changing the token
        // through setAuthToken while the user sits in a hash-based collection leaves it filed
        // under the old hash.
        return mAuthToken != null ? mAuthToken.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay in step with the read order in the Parcel constructor,
        // because fields are read back by position. Each boolean goes out as one byte, 1 for true
        // and 0 for false.
        dest.writeString(this.mName);
        dest.writeString(this.mSurname);
        dest.writeString(this.mEmail);
        dest.writeString(this.mPhoneNumber);
        dest.writeString(this.mMobileCC);
        dest.writeString(this.mMobileNum);
        dest.writeString(this.mAvatarUrl);
        dest.writeString(this.mCountry);
        dest.writeString(this.mInvitationCode);
        dest.writeString(this.mInvitationValue);
        dest.writeString(this.mId);
        dest.writeString(this.mAuthToken);
        dest.writeString(this.mGcmToken);
        dest.writeByte(mIsPaymentMethodRequired ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSelectedPaymentMethodId);
        dest.writeByte(mIsChargeCodeRequired ? (byte) 1 : (byte) 0);
        dest.writeString(this.mChargeCodeFormat);
        // Joda DateTime is Serializable, so the creation time is written as a serialized object.
        dest.writeSerializable(this.mCreatedAt);
        dest.writeByte(mIsActive ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and any nonzero byte counts
     * as true. mCredits and mPaymentMethodCollection are not read and stay null.
     */
    private LoggedUser(Parcel in) {
        this.mName = in.readString();
        this.mSurname = in.readString();
        this.mEmail = in.readString();
        this.mPhoneNumber = in.readString();
        this.mMobileCC = in.readString();
        this.mMobileNum = in.readString();
        this.mAvatarUrl = in.readString();
        this.mCountry = in.readString();
        this.mInvitationCode = in.readString();
        this.mInvitationValue = in.readString();
        this.mId = in.readString();
        this.mAuthToken = in.readString();
        this.mGcmToken = in.readString();
        this.mIsPaymentMethodRequired = in.readByte() != 0;
        this.mSelectedPaymentMethodId = in.readString();
        this.mIsChargeCodeRequired = in.readByte() != 0;
        this.mChargeCodeFormat = in.readString();
        // A null creation time written by writeToParcel reads back as null.
        this.mCreatedAt = (DateTime) in.readSerializable();
        this.mIsActive = in.readByte() != 0;
    }

    /**
     * Only the id and auth token are required, and both are fixed at construction. Every other
     * field stays null or false unless its with or is method is called before build().
     */
    public static class LoggedUserBuilder {

        private final String id;
        private final String authToken;
        private String gcmToken;
        private String name;
        private String surname;
        private String email;
        private String phoneNumber;
        private String mobileCC;
        private String mobileNum;
        private String avatarUrl;
        private String country;
        private String invitationCode;
        private String invitationValue;
        private boolean isPaymentMethodRequired;
        private String selectedPaymentMethodId;
        private boolean isChargeCodeRequired;
        private String chargeCodeFormat;
        private List<AvailableCredit> credits;
        private PaymentMethodCollection paymentMethodCollection;
        private DateTime createdAt;
        private boolean isActive;

        /**
         * Neither argument is checked, so null values pass straight into the built user.
         */
        public LoggedUserBuilder(String id, String authToken) {
            this.id = id;
            this.authToken = authToken;
        }

        public LoggedUserBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public LoggedUserBuilder withSurname(String surname ) {
            this.surname = surname;
            return this;
        }

        public LoggedUserBuilder withEmail(String email) {
            this.email = email;
            return this;
        }

        public LoggedUserBuilder withPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public LoggedUserBuilder withMobileCC(String mobileCC) {
            this.mobileCC = mobileCC;
            return this;
        }

        public LoggedUserBuilder withMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
            return this;
        }

        public LoggedUserBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public LoggedUserBuilder withCountry(String country) {
            this.country = country;
            return this;
        }

        public LoggedUserBuilder withInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
            return this;
        }

        public LoggedUserBuilder withInvitationValue(String invitationValue) {
            this.invitationValue = invitationValue;
            return this;
        }

        public LoggedUserBuilder withGcmToken(String gcmToken) {
            this.gcmToken = gcmToken;
            return this;
        }

        /**
         * Sets the payment-method-required flag, which stays false if this is never called.
         */
        public LoggedUserBuilder isPaymentMethodRequited(boolean isPaymentMethodRequired) {
            this.isPaymentMethodRequired = isPaymentMethodRequired;
            return this;
        }

        public LoggedUserBuilder withSelectedPaymentMethodId(String selectedPaymentMethod) {
            this.selectedPaymentMethodId = selectedPaymentMethod;
            return this;
        }

        public LoggedUserBuilder isChargeCodedRequired(boolean isChargeCodeRequired) {
            this.isChargeCodeRequired = isChargeCodeRequired;
            return this;
        }

        public LoggedUserBuilder withChargeCodeFormat(String chargeCodeFormat) {
            this.chargeCodeFormat = chargeCodeFormat;
            return this;
        }

        /**
         * Keeps the caller's list by reference rather than copying it, unlike
         * LoggedUser.setAvailableCredits.
         */
        public LoggedUserBuilder withAvailableCredit(List<AvailableCredit> credit) {
            this.credits = credit;
            return this;
        }

        /**
         * Substitutes an empty collection for null, so a user built after this call starts with a
         * non-null collection. If this method is never called, the field stays null.
         */
        public LoggedUserBuilder withPaymentMethods(PaymentMethodCollection paymentMethodCollection) {
            if (paymentMethodCollection != null) {
                this.paymentMethodCollection = paymentMethodCollection;
            } else {
                this.paymentMethodCollection = new PaymentMethodCollection();
            }
            return this;
        }

        public LoggedUserBuilder withCreatedAt(DateTime createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public LoggedUserBuilder isActive(boolean isActive) {
            this.isActive = isActive;
            return this;
        }

        /**
         * Each call builds a new user from the builder's current values, so one builder can
         * produce several users that share the same credits list and payment method collection.
         */
        public LoggedUser build() {
            return new LoggedUser(this);
        }
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the private Parcel constructor.
     */
    public static final Creator<LoggedUser> CREATOR = new Creator<LoggedUser>() {
        @Override
        public LoggedUser createFromParcel(Parcel source) {
            return new LoggedUser(source);
        }

        @Override
        public LoggedUser[] newArray(int size) {
            return new LoggedUser[size];
        }
    };
}
