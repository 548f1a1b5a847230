/*
 * Maps UserRealm objects onto rows of the "class_UserRealm" table. Each getter and setter reads or
 * writes one column of the proxy's row, using column indices resolved once by UserRealmColumnInfo.
 * The static side does one of two things: initTable builds the table, or validateTable checks an
 * existing file against the 24 expected columns. validateTable returns a UserRealmColumnInfo, the
 * type the constructor casts its argument to. Objects enter the store from a JSONObject, from
 * streamed JSON or from another object; each path creates a new row, fills it field by field and
 * recurses into the three linked types' own proxies. createDetachedCopy goes the other way,
 * building unmanaged objects down to a depth limit, while equals and hashCode identify a proxy by
 * realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cydaza.realm.migration.AvailableCreditRealm;
import com.cydaza.realm.migration.LoyaltyProgramRealm;
import com.cydaza.realm.migration.PaymentMethodRealm;
import com.cydaza.realm.migration.UserRealm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor calls realm.checkIfValid() before touching the row, so each read or write is
 * gated on the realm's own check. The realm and row fields are inherited; this class adds only the
 * column indices and three cached list wrappers.
 */
public class UserRealmRealmProxy extends UserRealm implements RealmObjectProxy {

    /**
     * Resolves each of the 24 fields to its column index by name, once per table, so accessors can
     * address columns by number afterwards. Because lookup is by name, the physical column order
     * in the file does not have to match the declaration order here.
     */
    static final class UserRealmColumnInfo extends ColumnInfo {

        /**
         * Each index is final and assigned exactly once in the constructor. Together the 24 fields
         * cover the same names as FIELD_NAMES, from nameIndex through marketingNotificationsIndex.
         */
        public final long nameIndex;
        public final long surnameIndex;
        public final long emailIndex;
        public final long phoneNumberIndex;
        public final long mobileCcIndex;
        public final long mobileNumIndex;
        public final long avatarUrlIndex;
        public final long countryIndex;
        public final long invitationCodeIndex;
        public final long invitationValueIndex;
        public final long idIndex;
        public final long authTokenIndex;
        public final long gcmTokenIndex;
        public final long isPaymentMethodRequiredIndex;
        public final long selectedPaymentMethodIdIndex;
        public final long isChargeCodeRequiredIndex;
        public final long chargeCodeFormatIndex;
        public final long isActiveIndex;
        public final long isFromCompanyIndex;
        public final long availableLoyaltyProgramsIndex;
        public final long selectedLoyaltyProgramIdIndex;
        public final long creditsIndex;
        public final long paymentMethodsIndex;
        public final long marketingNotificationsIndex;

        /**
         * For each field, passes path and table to getValidColumnIndex together with the class
         * name and the field name. The resulting index is stored both in its own field and in
         * indicesMap under the field name. The finished map is registered with setIndicesMap at
         * the end.
         */
        UserRealmColumnInfo(String path, Table table) {
            // The initial capacity of 24 equals the number of entries put below, one per field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(24);

            this.nameIndex = getValidColumnIndex(path, table, "UserRealm", "name");
            indicesMap.put("name", this.nameIndex);

            this.surnameIndex = getValidColumnIndex(path, table, "UserRealm", "surname");
            indicesMap.put("surname", this.surnameIndex);

            this.emailIndex = getValidColumnIndex(path, table, "UserRealm", "email");
            indicesMap.put("email", this.emailIndex);

            this.phoneNumberIndex = getValidColumnIndex(path, table, "UserRealm", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);

            this.mobileCcIndex = getValidColumnIndex(path, table, "UserRealm", "mobileCc");
            indicesMap.put("mobileCc", this.mobileCcIndex);

            this.mobileNumIndex = getValidColumnIndex(path, table, "UserRealm", "mobileNum");
            indicesMap.put("mobileNum", this.mobileNumIndex);

            this.avatarUrlIndex = getValidColumnIndex(path, table, "UserRealm", "avatarUrl");
            indicesMap.put("avatarUrl", this.avatarUrlIndex);

            this.countryIndex = getValidColumnIndex(path, table, "UserRealm", "country");
            indicesMap.put("country", this.countryIndex);

            this.invitationCodeIndex = getValidColumnIndex(path, table, "UserRealm", "invitationCode");
            indicesMap.put("invitationCode", this.invitationCodeIndex);

            this.invitationValueIndex = getValidColumnIndex(path, table, "UserRealm", "invitationValue");
            indicesMap.put("invitationValue", this.invitationValueIndex);

            this.idIndex = getValidColumnIndex(path, table, "UserRealm", "id");
            indicesMap.put("id", this.idIndex);

            this.authTokenIndex = getValidColumnIndex(path, table, "UserRealm", "authToken");
            indicesMap.put("authToken", this.authTokenIndex);

            this.gcmTokenIndex = getValidColumnIndex(path, table, "UserRealm", "gcmToken");
            indicesMap.put("gcmToken", this.gcmTokenIndex);

            this.isPaymentMethodRequiredIndex = getValidColumnIndex(path, table, "UserRealm", "isPaymentMethodRequired");
            indicesMap.put("isPaymentMethodRequired", this.isPaymentMethodRequiredIndex);

            this.selectedPaymentMethodIdIndex = getValidColumnIndex(path, table, "UserRealm", "selectedPaymentMethodId");
            indicesMap.put("selectedPaymentMethodId", this.selectedPaymentMethodIdIndex);

            this.isChargeCodeRequiredIndex = getValidColumnIndex(path, table, "UserRealm", "isChargeCodeRequired");
            indicesMap.put("isChargeCodeRequired", this.isChargeCodeRequiredIndex);

            this.chargeCodeFormatIndex = getValidColumnIndex(path, table, "UserRealm", "chargeCodeFormat");
            indicesMap.put("chargeCodeFormat", this.chargeCodeFormatIndex);

            this.isActiveIndex = getValidColumnIndex(path, table, "UserRealm", "isActive");
            indicesMap.put("isActive", this.isActiveIndex);

            this.isFromCompanyIndex = getValidColumnIndex(path, table, "UserRealm", "isFromCompany");
            indicesMap.put("isFromCompany", this.isFromCompanyIndex);

            this.availableLoyaltyProgramsIndex = getValidColumnIndex(path, table, "UserRealm", "availableLoyaltyPrograms");
            indicesMap.put("availableLoyaltyPrograms", this.availableLoyaltyProgramsIndex);

            this.selectedLoyaltyProgramIdIndex = getValidColumnIndex(path, table, "UserRealm", "selectedLoyaltyProgramId");
            indicesMap.put("selectedLoyaltyProgramId", this.selectedLoyaltyProgramIdIndex);

            this.creditsIndex = getValidColumnIndex(path, table, "UserRealm", "credits");
            indicesMap.put("credits", this.creditsIndex);

            this.paymentMethodsIndex = getValidColumnIndex(path, table, "UserRealm", "paymentMethods");
            indicesMap.put("paymentMethods", this.paymentMethodsIndex);

            this.marketingNotificationsIndex = getValidColumnIndex(path, table, "UserRealm", "marketingNotifications");
            indicesMap.put("marketingNotifications", this.marketingNotificationsIndex);

            // Runs only after all 24 lookups have returned, so the map handed over is complete; if
            // any lookup throws, the constructor stops before this point.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared index table for this proxy. Every getter and setter reads its column numbers from
     * here, and nothing in this class changes it after construction.
     */
    private final UserRealmColumnInfo columnInfo;

    /**
     * Lazily created wrappers, one per list column. Each stays null until its getter is first
     * called; from then on that same RealmList object is returned on every call.
     */
    private RealmList<LoyaltyProgramRealm> availableLoyaltyProgramsRealmList;
    private RealmList<AvailableCreditRealm> creditsRealmList;
    private RealmList<PaymentMethodRealm> paymentMethodsRealmList;

    /**
     * The cast requires the argument to be a UserRealmColumnInfo, such as the one validateTable
     * returns; any other ColumnInfo subclass fails here with ClassCastException.
     */
    UserRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserRealmColumnInfo)columnInfo;
    }

    /**
     * Reads the string column through the cached index. initTable creates the column as
     * non-nullable and validateTable rejects a nullable one, so this getter returns the stored
     * string directly.
     */
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Null is refused before the write because the column is non-nullable. The check runs after
     * checkIfValid, so on an unusable realm the validity failure wins, even for a null argument.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field name to null.");
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSurname() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.surnameIndex);
    }

    public void setSurname(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field surname to null.");
        }
        row.setString(columnInfo.surnameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    public void setEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field email to null.");
        }
        row.setString(columnInfo.emailIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPhoneNumber() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.phoneNumberIndex);
    }

    public void setPhoneNumber(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field phoneNumber to null.");
        }
        row.setString(columnInfo.phoneNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public String getMobileCc() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mobileCcIndex);
    }

    public void setMobileCc(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field mobileCc to null.");
        }
        row.setString(columnInfo.mobileCcIndex, value);
    }

    @SuppressWarnings("cast")
    public String getMobileNum() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.mobileNumIndex);
    }

    public void setMobileNum(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field mobileNum to null.");
        }
        row.setString(columnInfo.mobileNumIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAvatarUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.avatarUrlIndex);
    }

    public void setAvatarUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field avatarUrl to null.");
        }
        row.setString(columnInfo.avatarUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCountry() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.countryIndex);
    }

    public void setCountry(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field country to null.");
        }
        row.setString(columnInfo.countryIndex, value);
    }

    @SuppressWarnings("cast")
    public String getInvitationCode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.invitationCodeIndex);
    }

    public void setInvitationCode(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field invitationCode to null.");
        }
        row.setString(columnInfo.invitationCodeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getInvitationValue() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.invitationValueIndex);
    }

    public void setInvitationValue(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field invitationValue to null.");
        }
        row.setString(columnInfo.invitationValueIndex, value);
    }

    /**
     * getId reads id like any other string column; nothing in this class looks rows up by id or
     * enforces that ids are distinct.
     */
    @SuppressWarnings("cast")
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setString(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAuthToken() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.authTokenIndex);
    }

    public void setAuthToken(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field authToken to null.");
        }
        row.setString(columnInfo.authTokenIndex, value);
    }

    @SuppressWarnings("cast")
    public String getGcmToken() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.gcmTokenIndex);
    }

    public void setGcmToken(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field gcmToken to null.");
        }
        row.setString(columnInfo.gcmTokenIndex, value);
    }

    /**
     * Boolean fields are primitive on both sides, so the getter needs no null handling and the
     * setter has no null check. A JSON null for these fields is rejected inside the loaders
     * instead.
     */
    public boolean isPaymentMethodRequired() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isPaymentMethodRequiredIndex);
    }

    public void setPaymentMethodRequired(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isPaymentMethodRequiredIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSelectedPaymentMethodId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.selectedPaymentMethodIdIndex);
    }

    public void setSelectedPaymentMethodId(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field selectedPaymentMethodId to null.");
        }
        row.setString(columnInfo.selectedPaymentMethodIdIndex, value);
    }

    public boolean isChargeCodeRequired() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isChargeCodeRequiredIndex);
    }

    public void setChargeCodeRequired(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isChargeCodeRequiredIndex, value);
    }

    @SuppressWarnings("cast")
    public String getChargeCodeFormat() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.chargeCodeFormatIndex);
    }

    public void setChargeCodeFormat(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field chargeCodeFormat to null.");
        }
        row.setString(columnInfo.chargeCodeFormatIndex, value);
    }

    public boolean isActive() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isActiveIndex);
    }

    public void setActive(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isActiveIndex, value);
    }

    public boolean isFromCompany() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isFromCompanyIndex);
    }

    /**
     * The setter is named setIsFromCompany while the getter is isFromCompany. copy,
     * createDetachedCopy and both JSON loaders call this exact pair, so renaming either one means
     * updating those calls.
     */
    public void setIsFromCompany(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isFromCompanyIndex, value);
    }

    /**
     * checkIfValid still runs on every call. Only the first call wraps the row's link list in a
     * RealmList bound to this realm and stores it; later calls return that stored wrapper.
     */
    public RealmList<LoyaltyProgramRealm> getAvailableLoyaltyPrograms() {
        realm.checkIfValid();
        // use the cached value if available
        if (availableLoyaltyProgramsRealmList != null) {
            return availableLoyaltyProgramsRealmList;
        } else {
            // getLinkList is reached only while the cached field is still null.
            LinkView linkView = row.getLinkList(columnInfo.availableLoyaltyProgramsIndex);
            availableLoyaltyProgramsRealmList = new RealmList<LoyaltyProgramRealm>(LoyaltyProgramRealm.class, linkView, realm);
            return availableLoyaltyProgramsRealmList;
        }
    }

    /**
     * Replaces the whole list. The stored links are cleared first, then each element's row index
     * is appended in iteration order. A null value therefore leaves the list empty rather than
     * leaving it unchanged.
     */
    public void setAvailableLoyaltyPrograms(RealmList<LoyaltyProgramRealm> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.availableLoyaltyProgramsIndex);
        // Clearing happens before any element is validated. If an element fails a check below, the
        // column is left holding only the elements appended before it.
        links.clear();
        if (value == null) {
            return;
        }
        // Duplicates in value are kept as repeated links, because every element appends its row
        // index unconditionally.
        for (RealmObject linkedObject : value) {
            // Only a valid managed object has a row index to link to, so an unmanaged or deleted
            // element is rejected here.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This is an identity comparison, so an element managed by a different Realm instance
            // is rejected even if that instance opened the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the row index of the target is stored; the link refers to that row of the
            // linked table.
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String getSelectedLoyaltyProgramId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.selectedLoyaltyProgramIdIndex);
    }

    public void setSelectedLoyaltyProgramId(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field selectedLoyaltyProgramId to null.");
        }
        row.setString(columnInfo.selectedLoyaltyProgramIdIndex, value);
    }

    /**
     * Same caching scheme as getAvailableLoyaltyPrograms, but using creditsRealmList and the
     * credits column.
     */
    public RealmList<AvailableCreditRealm> getCredits() {
        realm.checkIfValid();
        // use the cached value if available
        if (creditsRealmList != null) {
            return creditsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.creditsIndex);
            creditsRealmList = new RealmList<AvailableCreditRealm>(AvailableCreditRealm.class, linkView, realm);
            return creditsRealmList;
        }
    }

    /**
     * Mirrors setAvailableLoyaltyPrograms for the credits column. It keeps the same
     * clear-before-check order, duplicate handling and same-instance rule.
     */
    public void setCredits(RealmList<AvailableCreditRealm> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.creditsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Same caching scheme as the other list getters, using paymentMethodsRealmList.
     */
    public RealmList<PaymentMethodRealm> getPaymentMethods() {
        realm.checkIfValid();
        // use the cached value if available
        if (paymentMethodsRealmList != null) {
            return paymentMethodsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.paymentMethodsIndex);
            paymentMethodsRealmList = new RealmList<PaymentMethodRealm>(PaymentMethodRealm.class, linkView, realm);
            return paymentMethodsRealmList;
        }
    }

    /**
     * Mirrors the other list setters for paymentMethods. Null empties the list, and an invalid
     * element leaves a partly rebuilt list.
     */
    public void setPaymentMethods(RealmList<PaymentMethodRealm> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.paymentMethodsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(linkedObject.row.getIndex());
        }
    }

    public boolean isMarketingNotifications() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.marketingNotificationsIndex);
    }

    public void setMarketingNotifications(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.marketingNotificationsIndex, value);
    }

    /**
     * Creates the UserRealm table with its 24 columns only when the transaction lacks it.
     * Otherwise it returns the existing table unchanged, so an older file is never altered here
     * and any mismatch is left for validateTable to report.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserRealm")) {
            Table table = transaction.getTable("class_UserRealm");
            // The third argument, false, makes each column non-nullable. validateTable later
            // demands exactly that, and the setters' null checks match it.
            table.addColumn(RealmFieldType.STRING, "name", false);
            table.addColumn(RealmFieldType.STRING, "surname", false);
            table.addColumn(RealmFieldType.STRING, "email", false);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", false);
            table.addColumn(RealmFieldType.STRING, "mobileCc", false);
            table.addColumn(RealmFieldType.STRING, "mobileNum", false);
            table.addColumn(RealmFieldType.STRING, "avatarUrl", false);
            table.addColumn(RealmFieldType.STRING, "country", false);
            table.addColumn(RealmFieldType.STRING, "invitationCode", false);
            table.addColumn(RealmFieldType.STRING, "invitationValue", false);
            table.addColumn(RealmFieldType.STRING, "id", false);
            table.addColumn(RealmFieldType.STRING, "authToken", false);
            table.addColumn(RealmFieldType.STRING, "gcmToken", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isPaymentMethodRequired", false);
            table.addColumn(RealmFieldType.STRING, "selectedPaymentMethodId", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isChargeCodeRequired", false);
            table.addColumn(RealmFieldType.STRING, "chargeCodeFormat", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isActive", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isFromCompany", false);
            // A link column needs its target table to exist. Each linked table is therefore
            // created through its own proxy's initTable just before the link column that points at
            // it, and only if it is still absent.
            if (!transaction.hasTable("class_LoyaltyProgramRealm")) {
                LoyaltyProgramRealmRealmProxy.initTable(transaction);
            }
            // A LIST link column holds an ordered sequence of references to rows of
            // class_LoyaltyProgramRealm rather than values.
            table.addColumnLink(RealmFieldType.LIST, "availableLoyaltyPrograms", transaction.getTable("class_LoyaltyProgramRealm"));
            table.addColumn(RealmFieldType.STRING, "selectedLoyaltyProgramId", false);
            if (!transaction.hasTable("class_AvailableCreditRealm")) {
                AvailableCreditRealmRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "credits", transaction.getTable("class_AvailableCreditRealm"));
            if (!transaction.hasTable("class_PaymentMethodRealm")) {
                PaymentMethodRealmRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "paymentMethods", transaction.getTable("class_PaymentMethodRealm"));
            table.addColumn(RealmFieldType.BOOLEAN, "marketingNotifications", false);
            table.setPrimaryKey("");
            // Returns the new table. Its columns were added in the same order as FIELD_NAMES: 19
            // before the first list, then the rest up to 24.
            return table;
        }
        return transaction.getTable("class_UserRealm");
    }

    /**
     * Checks an existing file against this class one field at a time. It throws
     * RealmMigrationNeededException carrying the realm path at the first mismatch; if every check
     * passes, it returns the resolved column info.
     */
    public static UserRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file that has never held this class has no such table, which is reported before
        // anything else is examined.
        if (!transaction.hasTable("class_UserRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserRealm");
        // The count must be exactly 24. For example, a file with 25 columns fails here with
        // "expected 24 but was 25", even if every expected field is present.
        if (table.getColumnCount() != 24) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 24 but was " + table.getColumnCount());
        }
        // Maps each column name to its type, so the checks below can test presence and type by
        // name whatever the column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The loop bound is the 24 just confirmed, so every column index from 0 to 23 exists when
        // it is read.
        for (long i = 0; i < 24; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need column indices. It
        // resolves them by name against the same table.
        final UserRealmColumnInfo columnInfo = new UserRealmColumnInfo(transaction.getPath(), table);

        // Each scalar field gets three checks in this order: present, correct type, not nullable.
        // A missing or retyped column is therefore reported before its nullability is examined.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column with the right name but another type fails here; the message names the type
        // this class expects.
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The column must be non-nullable to match the null checks in the setters; a nullable
        // column counts as a mismatch.
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("surname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'surname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("surname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'surname' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.surnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'surname' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'surname' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'email' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'phoneNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("mobileCc")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobileCc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobileCc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobileCc' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mobileCcIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mobileCc' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'mobileCc' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("mobileNum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobileNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobileNum") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobileNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mobileNumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mobileNum' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'mobileNum' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("avatarUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'avatarUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatarUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'avatarUrl' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.avatarUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'avatarUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'avatarUrl' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'country' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("invitationCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invitationCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invitationCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'invitationCode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.invitationCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'invitationCode' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'invitationCode' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("invitationValue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'invitationValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invitationValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'invitationValue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.invitationValueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'invitationValue' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'invitationValue' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("authToken")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("authToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authToken' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.authTokenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'authToken' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'authToken' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("gcmToken")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gcmToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gcmToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'gcmToken' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gcmTokenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gcmToken' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'gcmToken' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("isPaymentMethodRequired")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isPaymentMethodRequired' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean fields go through the same three checks. Only the nullable message differs,
        // because the field is a primitive.
        if (columnTypes.get("isPaymentMethodRequired") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isPaymentMethodRequired' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isPaymentMethodRequiredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isPaymentMethodRequired' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPaymentMethodRequired' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("selectedPaymentMethodId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'selectedPaymentMethodId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("selectedPaymentMethodId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'selectedPaymentMethodId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.selectedPaymentMethodIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'selectedPaymentMethodId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'selectedPaymentMethodId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("isChargeCodeRequired")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isChargeCodeRequired' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isChargeCodeRequired") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isChargeCodeRequired' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isChargeCodeRequiredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isChargeCodeRequired' does support null values in the existing Realm file. Use corresponding boxed type for field 'isChargeCodeRequired' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("chargeCodeFormat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'chargeCodeFormat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chargeCodeFormat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'chargeCodeFormat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.chargeCodeFormatIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'chargeCodeFormat' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'chargeCodeFormat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("isActive")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isActive") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isActive' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isActiveIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isActive' does support null values in the existing Realm file. Use corresponding boxed type for field 'isActive' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("isFromCompany")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFromCompany' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFromCompany") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFromCompany' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFromCompanyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isFromCompany' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFromCompany' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // List fields are checked differently: the column must be present and of type LIST, the
        // target table must exist, and the column's link target must have the same schema as that
        // table.
        if (!columnTypes.containsKey("availableLoyaltyPrograms")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'availableLoyaltyPrograms'");
        }
        if (columnTypes.get("availableLoyaltyPrograms") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LoyaltyProgramRealm' for field 'availableLoyaltyPrograms'");
        }
        // The linked table must exist before its schema can be compared with the column's link
        // target.
        if (!transaction.hasTable("class_LoyaltyProgramRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LoyaltyProgramRealm' for field 'availableLoyaltyPrograms'");
        }
        Table table_2 = transaction.getTable("class_LoyaltyProgramRealm");
        // hasSameSchema compares the table the column actually links to with the expected class
        // table, catching a list that points at some other class.
        if (!table.getLinkTarget(columnInfo.availableLoyaltyProgramsIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'availableLoyaltyPrograms': '" + table.getLinkTarget(columnInfo.availableLoyaltyProgramsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }

        if (!columnTypes.containsKey("selectedLoyaltyProgramId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'selectedLoyaltyProgramId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("selectedLoyaltyProgramId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'selectedLoyaltyProgramId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.selectedLoyaltyProgramIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'selectedLoyaltyProgramId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'selectedLoyaltyProgramId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Same four-step list check as above, for credits and class_AvailableCreditRealm.
        if (!columnTypes.containsKey("credits")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'credits'");
        }
        if (columnTypes.get("credits") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'AvailableCreditRealm' for field 'credits'");
        }
        if (!transaction.hasTable("class_AvailableCreditRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_AvailableCreditRealm' for field 'credits'");
        }
        Table table_3 = transaction.getTable("class_AvailableCreditRealm");
        if (!table.getLinkTarget(columnInfo.creditsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'credits': '" + table.getLinkTarget(columnInfo.creditsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }

        // Same four-step list check, for paymentMethods and class_PaymentMethodRealm.
        if (!columnTypes.containsKey("paymentMethods")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paymentMethods'");
        }
        if (columnTypes.get("paymentMethods") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'PaymentMethodRealm' for field 'paymentMethods'");
        }
        if (!transaction.hasTable("class_PaymentMethodRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_PaymentMethodRealm' for field 'paymentMethods'");
        }
        Table table_4 = transaction.getTable("class_PaymentMethodRealm");
        if (!table.getLinkTarget(columnInfo.paymentMethodsIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'paymentMethods': '" + table.getLinkTarget(columnInfo.paymentMethodsIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        if (!columnTypes.containsKey("marketingNotifications")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'marketingNotifications' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("marketingNotifications") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'marketingNotifications' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.marketingNotificationsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'marketingNotifications' does support null values in the existing Realm file. Use corresponding boxed type for field 'marketingNotifications' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reached only when all 24 fields pass, so the caller receives indices that have already
        // been checked against this file.
        return columnInfo;
    }

    /**
     * The same table name used literally in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_UserRealm";
    }

    /**
     * Returns the unmodifiable list built in the static block, so callers cannot add or remove
     * names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The 24 field names in declaration order, which is also the order in which initTable adds the
     * columns.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("surname");
        fieldNames.add("email");
        fieldNames.add("phoneNumber");
        fieldNames.add("mobileCc");
        fieldNames.add("mobileNum");
        fieldNames.add("avatarUrl");
        fieldNames.add("country");
        fieldNames.add("invitationCode");
        fieldNames.add("invitationValue");
        fieldNames.add("id");
        fieldNames.add("authToken");
        fieldNames.add("gcmToken");
        fieldNames.add("isPaymentMethodRequired");
        fieldNames.add("selectedPaymentMethodId");
        fieldNames.add("isChargeCodeRequired");
        fieldNames.add("chargeCodeFormat");
        fieldNames.add("isActive");
        fieldNames.add("isFromCompany");
        fieldNames.add("availableLoyaltyPrograms");
        fieldNames.add("selectedLoyaltyProgramId");
        fieldNames.add("credits");
        fieldNames.add("paymentMethods");
        fieldNames.add("marketingNotifications");
        // Wrapped as unmodifiable so that the shared static list cannot be changed through
        // getFieldNames.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Creates a new row first, then applies each key present in json. Absent keys leave that
     * column as the new row starts, and unknown keys are ignored. The update flag is only passed
     * on to the linked types' loaders; this method always creates a new UserRealm row.
     */
    @SuppressWarnings("cast")
    public static UserRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any value is read. A JSONException or IllegalArgumentException
        // partway through therefore leaves a row with only the earlier fields set.
        UserRealm obj = realm.createObject(UserRealm.class);
        if (json.has("name")) {
            // An explicit JSON null is passed to setName as null. When obj is this proxy type,
            // that setter rejects null, so the load ends with IllegalArgumentException.
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("surname")) {
            if (json.isNull("surname")) {
                obj.setSurname(null);
            } else {
                obj.setSurname((java.lang.String) json.getString("surname"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((java.lang.String) json.getString("email"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                obj.setPhoneNumber(null);
            } else {
                obj.setPhoneNumber((java.lang.String) json.getString("phoneNumber"));
            }
        }
        if (json.has("mobileCc")) {
            if (json.isNull("mobileCc")) {
                obj.setMobileCc(null);
            } else {
                obj.setMobileCc((java.lang.String) json.getString("mobileCc"));
            }
        }
        if (json.has("mobileNum")) {
            if (json.isNull("mobileNum")) {
                obj.setMobileNum(null);
            } else {
                obj.setMobileNum((java.lang.String) json.getString("mobileNum"));
            }
        }
        if (json.has("avatarUrl")) {
            if (json.isNull("avatarUrl")) {
                obj.setAvatarUrl(null);
            } else {
                obj.setAvatarUrl((java.lang.String) json.getString("avatarUrl"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.setCountry(null);
            } else {
                obj.setCountry((java.lang.String) json.getString("country"));
            }
        }
        if (json.has("invitationCode")) {
            if (json.isNull("invitationCode")) {
                obj.setInvitationCode(null);
            } else {
                obj.setInvitationCode((java.lang.String) json.getString("invitationCode"));
            }
        }
        if (json.has("invitationValue")) {
            if (json.isNull("invitationValue")) {
                obj.setInvitationValue(null);
            } else {
                obj.setInvitationValue((java.lang.String) json.getString("invitationValue"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("authToken")) {
            if (json.isNull("authToken")) {
                obj.setAuthToken(null);
            } else {
                obj.setAuthToken((java.lang.String) json.getString("authToken"));
            }
        }
        if (json.has("gcmToken")) {
            if (json.isNull("gcmToken")) {
                obj.setGcmToken(null);
            } else {
                obj.setGcmToken((java.lang.String) json.getString("gcmToken"));
            }
        }
        // Boolean keys reject an explicit null directly, since a primitive setter has no null to
        // receive. A present, non-null value must be readable by getBoolean or a JSONException is
        // thrown.
        if (json.has("isPaymentMethodRequired")) {
            if (json.isNull("isPaymentMethodRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isPaymentMethodRequired to null.");
            } else {
                obj.setPaymentMethodRequired((boolean) json.getBoolean("isPaymentMethodRequired"));
            }
        }
        if (json.has("selectedPaymentMethodId")) {
            if (json.isNull("selectedPaymentMethodId")) {
                obj.setSelectedPaymentMethodId(null);
            } else {
                obj.setSelectedPaymentMethodId((java.lang.String) json.getString("selectedPaymentMethodId"));
            }
        }
        if (json.has("isChargeCodeRequired")) {
            if (json.isNull("isChargeCodeRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isChargeCodeRequired to null.");
            } else {
                obj.setChargeCodeRequired((boolean) json.getBoolean("isChargeCodeRequired"));
            }
        }
        if (json.has("chargeCodeFormat")) {
            if (json.isNull("chargeCodeFormat")) {
                obj.setChargeCodeFormat(null);
            } else {
                obj.setChargeCodeFormat((java.lang.String) json.getString("chargeCodeFormat"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isActive to null.");
            } else {
                obj.setActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("isFromCompany")) {
            if (json.isNull("isFromCompany")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isFromCompany to null.");
            } else {
                obj.setIsFromCompany((boolean) json.getBoolean("isFromCompany"));
            }
        }
        // For a list key, null empties the list through the setter. An array clears the list,
        // creates one linked row per element through the element type's own JSON loader and
        // appends it, so the list order follows the array order.
        if (json.has("availableLoyaltyPrograms")) {
            if (json.isNull("availableLoyaltyPrograms")) {
                obj.setAvailableLoyaltyPrograms(null);
            } else {
                // clear() runs on the list of the row just created. The getter call also caches
                // the wrapper that the adds below reuse.
                obj.getAvailableLoyaltyPrograms().clear();
                JSONArray array = json.getJSONArray("availableLoyaltyPrograms");
                // An empty array leaves the list empty. An element that is not a JSON object makes
                // getJSONObject throw JSONException.
                for (int i = 0; i < array.length(); i++) {
                    // update is forwarded unchanged; whether it has any effect is up to the
                    // element type's loader.
                    LoyaltyProgramRealm item = LoyaltyProgramRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getAvailableLoyaltyPrograms().add(item);
                }
            }
        }
        if (json.has("selectedLoyaltyProgramId")) {
            if (json.isNull("selectedLoyaltyProgramId")) {
                obj.setSelectedLoyaltyProgramId(null);
            } else {
                obj.setSelectedLoyaltyProgramId((java.lang.String) json.getString("selectedLoyaltyProgramId"));
            }
        }
        if (json.has("credits")) {
            if (json.isNull("credits")) {
                obj.setCredits(null);
            } else {
                // Same clear-then-append sequence for credits, with elements built by
                // AvailableCreditRealmRealmProxy.
                obj.getCredits().clear();
                JSONArray array = json.getJSONArray("credits");
                for (int i = 0; i < array.length(); i++) {
                    AvailableCreditRealm item = AvailableCreditRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCredits().add(item);
                }
            }
        }
        if (json.has("paymentMethods")) {
            if (json.isNull("paymentMethods")) {
                obj.setPaymentMethods(null);
            } else {
                // Same sequence for paymentMethods, with elements built by
                // PaymentMethodRealmRealmProxy.
                obj.getPaymentMethods().clear();
                JSONArray array = json.getJSONArray("paymentMethods");
                for (int i = 0; i < array.length(); i++) {
                    PaymentMethodRealm item = PaymentMethodRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getPaymentMethods().add(item);
                }
            }
        }
        // Like the other booleans, an explicit null throws; an absent key leaves the column as the
        // new row starts.
        if (json.has("marketingNotifications")) {
            if (json.isNull("marketingNotifications")) {
                throw new IllegalArgumentException("Trying to set non-nullable field marketingNotifications to null.");
            } else {
                obj.setMarketingNotifications((boolean) json.getBoolean("marketingNotifications"));
            }
        }
        // Returns the managed object with only the keys present in json applied.
        return obj;
    }

    /**
     * Streaming counterpart of the JSONObject loader. It reads one JSON object token by token and
     * dispatches on each name. Fields are applied in the order they appear, a repeated scalar name
     * overwrites the earlier value, and a repeated list name appends more items because nothing
     * clears the list here.
     */
    @SuppressWarnings("cast")
    public static UserRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserRealm obj = realm.createObject(UserRealm.class);
        // The reader must be positioned at the start of an object. beginObject consumes its
        // opening brace and endObject below consumes the closing one, leaving the reader just past
        // this object for the caller.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek checks for a null token first, because reading a null with nextString would
                // fail; the null is consumed with skipValue before acting on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("surname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSurname(null);
                } else {
                    obj.setSurname((java.lang.String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail((java.lang.String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhoneNumber(null);
                } else {
                    obj.setPhoneNumber((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mobileCc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMobileCc(null);
                } else {
                    obj.setMobileCc((java.lang.String) reader.nextString());
                }
            } else if (name.equals("mobileNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMobileNum(null);
                } else {
                    obj.setMobileNum((java.lang.String) reader.nextString());
                }
            } else if (name.equals("avatarUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAvatarUrl(null);
                } else {
                    obj.setAvatarUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCountry(null);
                } else {
                    obj.setCountry((java.lang.String) reader.nextString());
                }
            } else if (name.equals("invitationCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInvitationCode(null);
                } else {
                    obj.setInvitationCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("invitationValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInvitationValue(null);
                } else {
                    obj.setInvitationValue((java.lang.String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("authToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAuthToken(null);
                } else {
                    obj.setAuthToken((java.lang.String) reader.nextString());
                }
            } else if (name.equals("gcmToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGcmToken(null);
                } else {
                    obj.setGcmToken((java.lang.String) reader.nextString());
                }
            } else if (name.equals("isPaymentMethodRequired")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is skipped before throwing, so the reader is already past the
                    // value when the load stops.
                    throw new IllegalArgumentException("Trying to set non-nullable field isPaymentMethodRequired to null.");
                } else {
                    obj.setPaymentMethodRequired((boolean) reader.nextBoolean());
                }
            } else if (name.equals("selectedPaymentMethodId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSelectedPaymentMethodId(null);
                } else {
                    obj.setSelectedPaymentMethodId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("isChargeCodeRequired")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isChargeCodeRequired to null.");
                } else {
                    obj.setChargeCodeRequired((boolean) reader.nextBoolean());
                }
            } else if (name.equals("chargeCodeFormat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setChargeCodeFormat(null);
                } else {
                    obj.setChargeCodeFormat((java.lang.String) reader.nextString());
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isActive to null.");
                } else {
                    obj.setActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFromCompany")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isFromCompany to null.");
                } else {
                    obj.setIsFromCompany((boolean) reader.nextBoolean());
                }
            } else if (name.equals("availableLoyaltyPrograms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAvailableLoyaltyPrograms(null);
                } else {
                    // Each array element is read by the element type's stream loader, which
                    // consumes that nested object. The loop therefore only has to test hasNext
                    // before reading the next element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LoyaltyProgramRealm item = LoyaltyProgramRealmRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getAvailableLoyaltyPrograms().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("selectedLoyaltyProgramId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSelectedLoyaltyProgramId(null);
                } else {
                    obj.setSelectedLoyaltyProgramId((java.lang.String) reader.nextString());
                }
            } else if (name.equals("credits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCredits(null);
                } else {
                    // Same array loop for credits; endArray below consumes the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AvailableCreditRealm item = AvailableCreditRealmRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCredits().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("paymentMethods")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPaymentMethods(null);
                } else {
                    // Same array loop for paymentMethods.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PaymentMethodRealm item = PaymentMethodRealmRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getPaymentMethods().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("marketingNotifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field marketingNotifications to null.");
                } else {
                    obj.setMarketingNotifications((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested or not, so
                // extra keys in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a realm at the same path is returned as it is. Anything else,
     * including an unmanaged object whose realm is null, is copied into a new row. Comparing paths
     * rather than instances means an object from another Realm instance on the same file also
     * comes back unchanged.
     */
    public static UserRealm copyOrUpdate(Realm realm, UserRealm object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Copies every field of newObject into a freshly created row, reading through newObject's
     * getters, so the source can be unmanaged or managed by another file.
     */
    public static UserRealm copy(Realm realm, UserRealm newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        UserRealm realmObject = realm.createObject(UserRealm.class);
        // The new row is cached under the source object before any list is copied. A linked object
        // that points back to newObject can then resolve to this row instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // When realmObject is this proxy type, its setters reject null. A null string field on
        // newObject therefore stops the copy here with IllegalArgumentException.
        realmObject.setName(newObject.getName());
        realmObject.setSurname(newObject.getSurname());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setPhoneNumber(newObject.getPhoneNumber());
        realmObject.setMobileCc(newObject.getMobileCc());
        realmObject.setMobileNum(newObject.getMobileNum());
        realmObject.setAvatarUrl(newObject.getAvatarUrl());
        realmObject.setCountry(newObject.getCountry());
        realmObject.setInvitationCode(newObject.getInvitationCode());
        realmObject.setInvitationValue(newObject.getInvitationValue());
        realmObject.setId(newObject.getId());
        realmObject.setAuthToken(newObject.getAuthToken());
        realmObject.setGcmToken(newObject.getGcmToken());
        realmObject.setPaymentMethodRequired(newObject.isPaymentMethodRequired());
        realmObject.setSelectedPaymentMethodId(newObject.getSelectedPaymentMethodId());
        realmObject.setChargeCodeRequired(newObject.isChargeCodeRequired());
        realmObject.setChargeCodeFormat(newObject.getChargeCodeFormat());
        realmObject.setActive(newObject.isActive());
        realmObject.setIsFromCompany(newObject.isFromCompany());

        RealmList<LoyaltyProgramRealm> availableLoyaltyProgramsList = newObject.getAvailableLoyaltyPrograms();
        // A null list on the source is skipped, and the new row's list stays empty.
        if (availableLoyaltyProgramsList != null) {
            RealmList<LoyaltyProgramRealm> availableLoyaltyProgramsRealmList = realmObject.getAvailableLoyaltyPrograms();
            for (int i = 0; i < availableLoyaltyProgramsList.size(); i++) {
                LoyaltyProgramRealm availableLoyaltyProgramsItem = availableLoyaltyProgramsList.get(i);
                // Items already copied during this call, whether earlier in this list or elsewhere
                // in the graph, are taken from the cache. An item that appears twice is therefore
                // linked twice to one row rather than copied into two rows.
                LoyaltyProgramRealm cacheavailableLoyaltyPrograms = (LoyaltyProgramRealm) cache.get(availableLoyaltyProgramsItem);
                if (cacheavailableLoyaltyPrograms != null) {
                    availableLoyaltyProgramsRealmList.add(cacheavailableLoyaltyPrograms);
                } else {
                    // An item not yet in the cache goes through its own type's copyOrUpdate with
                    // the same cache; that call either keeps an item already managed at this path
                    // or copies it.
                    availableLoyaltyProgramsRealmList.add(LoyaltyProgramRealmRealmProxy.copyOrUpdate(realm, availableLoyaltyProgramsList.get(i), update, cache));
                }
            }
        }

        realmObject.setSelectedLoyaltyProgramId(newObject.getSelectedLoyaltyProgramId());

        // Same cache-or-copy loop for credits.
        RealmList<AvailableCreditRealm> creditsList = newObject.getCredits();
        if (creditsList != null) {
            RealmList<AvailableCreditRealm> creditsRealmList = realmObject.getCredits();
            for (int i = 0; i < creditsList.size(); i++) {
                AvailableCreditRealm creditsItem = creditsList.get(i);
                AvailableCreditRealm cachecredits = (AvailableCreditRealm) cache.get(creditsItem);
                if (cachecredits != null) {
                    creditsRealmList.add(cachecredits);
                } else {
                    creditsRealmList.add(AvailableCreditRealmRealmProxy.copyOrUpdate(realm, creditsList.get(i), update, cache));
                }
            }
        }

        // Same cache-or-copy loop for paymentMethods.
        RealmList<PaymentMethodRealm> paymentMethodsList = newObject.getPaymentMethods();
        if (paymentMethodsList != null) {
            RealmList<PaymentMethodRealm> paymentMethodsRealmList = realmObject.getPaymentMethods();
            for (int i = 0; i < paymentMethodsList.size(); i++) {
                PaymentMethodRealm paymentMethodsItem = paymentMethodsList.get(i);
                PaymentMethodRealm cachepaymentMethods = (PaymentMethodRealm) cache.get(paymentMethodsItem);
                if (cachepaymentMethods != null) {
                    paymentMethodsRealmList.add(cachepaymentMethods);
                } else {
                    paymentMethodsRealmList.add(PaymentMethodRealmRealmProxy.copyOrUpdate(realm, paymentMethodsList.get(i), update, cache));
                }
            }
        }

        // Set last, after the lists, following the declaration order of the fields.
        realmObject.setMarketingNotifications(newObject.isMarketingNotifications());
        return realmObject;
    }

    /**
     * Builds an unmanaged UserRealm from a managed one, following list links down to maxDepth. The
     * cache maps each visited managed object to its copy and to the shallowest depth at which that
     * copy was filled in.
     */
    public static UserRealm createDetachedCopy(UserRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        UserRealm standaloneObject;
        // Past the depth limit, or for a null object, there is nothing to copy, so the caller gets
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The double cast turns the cache's RealmObject-typed entry into CacheData<UserRealm>; it
        // is unchecked.
        RealmObjectProxy.CacheData<UserRealm> cachedObject = (RealmObjectProxy.CacheData<UserRealm>) (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            standaloneObject = new UserRealm();
            // Put the standalone object into the cache before recursively copying it to avoid
            // infinite recursions for circular relationships.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        } else {
            // A copy already filled at this depth or a shallower one has at least as much of its
            // graph copied, so it is reused. For example, an object first reached at depth 1 and
            // then again at depth 2 is reused, because 2 >= 1.
            if (currentDepth >= cachedObject.minDepth) {
                standaloneObject = cachedObject.object;
                return standaloneObject;
            }
            // The object is now reached at a shallower depth than before, so the same copy is
            // filled in again and minDepth is lowered, letting its lists go deeper this time. For
            // example, with maxDepth 2, an object first reached at depth 2 had its lists set to
            // null; reached later at depth 1, its lists get copied.
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        standaloneObject.setName(realmObject.getName());
        standaloneObject.setSurname(realmObject.getSurname());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setPhoneNumber(realmObject.getPhoneNumber());
        standaloneObject.setMobileCc(realmObject.getMobileCc());
        standaloneObject.setMobileNum(realmObject.getMobileNum());
        standaloneObject.setAvatarUrl(realmObject.getAvatarUrl());
        standaloneObject.setCountry(realmObject.getCountry());
        standaloneObject.setInvitationCode(realmObject.getInvitationCode());
        standaloneObject.setInvitationValue(realmObject.getInvitationValue());
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAuthToken(realmObject.getAuthToken());
        standaloneObject.setGcmToken(realmObject.getGcmToken());
        standaloneObject.setPaymentMethodRequired(realmObject.isPaymentMethodRequired());
        standaloneObject.setSelectedPaymentMethodId(realmObject.getSelectedPaymentMethodId());
        standaloneObject.setChargeCodeRequired(realmObject.isChargeCodeRequired());
        standaloneObject.setChargeCodeFormat(realmObject.getChargeCodeFormat());
        standaloneObject.setActive(realmObject.isActive());
        standaloneObject.setIsFromCompany(realmObject.isFromCompany());

        // Deep copy of availableLoyaltyPrograms
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null rather than to an empty list. A null list on
            // the copy marks where copying stopped, while an empty list means the managed list had
            // no items.
            standaloneObject.setAvailableLoyaltyPrograms(null);
        } else {
            RealmList<LoyaltyProgramRealm> managedavailableLoyaltyProgramsList = realmObject.getAvailableLoyaltyPrograms();
            RealmList<LoyaltyProgramRealm> standaloneavailableLoyaltyProgramsList = new RealmList<LoyaltyProgramRealm>();
            // The new list is attached before it is filled; the items are then added to that same
            // list object.
            standaloneObject.setAvailableLoyaltyPrograms(standaloneavailableLoyaltyProgramsList);
            // For example, with maxDepth 1 this object at depth 0 copies its items with
            // currentDepth 1, which equals maxDepth for those calls.
            int nextDepth = currentDepth + 1;
            // size is read once, before the loop; the loop does not change the managed list.
            int size = managedavailableLoyaltyProgramsList.size();
            for (int i = 0; i < size; i++) {
                LoyaltyProgramRealm item = LoyaltyProgramRealmRealmProxy.createDetachedCopy(managedavailableLoyaltyProgramsList.get(i), nextDepth, maxDepth, cache);
                standaloneavailableLoyaltyProgramsList.add(item);
            }
        }

        // Scalar fields after a list are copied at any depth; only the list fields are cut off at
        // maxDepth.
        standaloneObject.setSelectedLoyaltyProgramId(realmObject.getSelectedLoyaltyProgramId());

        // Deep copy of credits
        if (currentDepth == maxDepth) {
            // Same cut-off rule, so at the limit all three lists are null together.
            standaloneObject.setCredits(null);
        } else {
            RealmList<AvailableCreditRealm> managedcreditsList = realmObject.getCredits();
            RealmList<AvailableCreditRealm> standalonecreditsList = new RealmList<AvailableCreditRealm>();
            standaloneObject.setCredits(standalonecreditsList);
            int nextDepth = currentDepth + 1;
            int size = managedcreditsList.size();
            for (int i = 0; i < size; i++) {
                AvailableCreditRealm item = AvailableCreditRealmRealmProxy.createDetachedCopy(managedcreditsList.get(i), nextDepth, maxDepth, cache);
                standalonecreditsList.add(item);
            }
        }

        // Deep copy of paymentMethods
        if (currentDepth == maxDepth) {
            // Same cut-off for paymentMethods; below the limit, each item is copied at nextDepth
            // with the shared cache.
            standaloneObject.setPaymentMethods(null);
        } else {
            RealmList<PaymentMethodRealm> managedpaymentMethodsList = realmObject.getPaymentMethods();
            RealmList<PaymentMethodRealm> standalonepaymentMethodsList = new RealmList<PaymentMethodRealm>();
            standaloneObject.setPaymentMethods(standalonepaymentMethodsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymentMethodsList.size();
            for (int i = 0; i < size; i++) {
                PaymentMethodRealm item = PaymentMethodRealmRealmProxy.createDetachedCopy(managedpaymentMethodsList.get(i), nextDepth, maxDepth, cache);
                standalonepaymentMethodsList.add(item);
            }
        }

        standaloneObject.setMarketingNotifications(realmObject.isMarketingNotifications());
        // Returns the filled unmanaged copy, which is also the object stored in the cache for
        // realmObject.
        return standaloneObject;
    }

    /**
     * Reads every field through the getters, so each read passes through checkIfValid; an invalid
     * proxy returns "Invalid object" before any row is read. Lists appear only as type and size: a
     * user with three credits shows {credits:RealmList<AvailableCreditRealm>[3]}.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserRealm = [");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surname:");
        stringBuilder.append(getSurname());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(getPhoneNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileCc:");
        stringBuilder.append(getMobileCc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobileNum:");
        stringBuilder.append(getMobileNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:");
        stringBuilder.append(getAvatarUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(getCountry());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitationCode:");
        stringBuilder.append(getInvitationCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitationValue:");
        stringBuilder.append(getInvitationValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authToken:");
        stringBuilder.append(getAuthToken());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gcmToken:");
        stringBuilder.append(getGcmToken());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPaymentMethodRequired:");
        stringBuilder.append(isPaymentMethodRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedPaymentMethodId:");
        stringBuilder.append(getSelectedPaymentMethodId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChargeCodeRequired:");
        stringBuilder.append(isChargeCodeRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargeCodeFormat:");
        stringBuilder.append(getChargeCodeFormat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFromCompany:");
        stringBuilder.append(isFromCompany());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableLoyaltyPrograms:");
        // Calling the getter here creates and caches the list wrapper if it did not exist yet.
        stringBuilder.append("RealmList<LoyaltyProgramRealm>[").append(getAvailableLoyaltyPrograms().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selectedLoyaltyProgramId:");
        stringBuilder.append(getSelectedLoyaltyProgramId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credits:");
        stringBuilder.append("RealmList<AvailableCreditRealm>[").append(getCredits().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethods:");
        stringBuilder.append("RealmList<PaymentMethodRealm>[").append(getPaymentMethods().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketingNotifications:");
        stringBuilder.append(isMarketingNotifications());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the same three values that equals compares, so equal proxies hash alike. The
     * 64-bit row index is folded to 32 bits by XORing its high half into its low half. Index 5
     * contributes 5, while index 4294967297 (2^32 + 1) gives (2^32 + 1) XOR 1 = 2^32, which
     * becomes 0 as an int.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Seed 17 and multiplier 31 are applied three times. If both names were null, the result
        // would be 506447 plus the folded index; for row 5 that is 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in a table of the same name, in
     * a realm at the same path. Field values are never compared: two rows with identical data are
     * unequal, while two proxy objects for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison excludes plain UserRealm instances, so an unmanaged UserRealm
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        UserRealmRealmProxy aUserRealm = (UserRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserRealm.realm.getPath();
        // The comparison is null-safe: two null paths count as equal, while one null and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once path and table name already match.
        if (row.getIndex() != aUserRealm.row.getIndex()) return false;

        return true;
    }

}
