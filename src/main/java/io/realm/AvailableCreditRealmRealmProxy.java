/*
 * Backs AvailableCreditRealm with one Realm table row that has two non-nullable string columns,
 * currency and credit. validateTable checks an existing file's schema and returns the column
 * indices. The proxy is built with those indices, and every getter and setter works through row
 * after realm.checkIfValid(). Static helpers create the table, build objects from a JSONObject or
 * a streaming JsonReader, copy foreign or standalone objects into a realm, and make depth-limited
 * detached copies. Identity for equals and hashCode is the realm path, the table name and the row
 * index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cydaza.realm.migration.AvailableCreditRealm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableCreditRealmRealmProxy extends AvailableCreditRealm
    implements RealmObjectProxy {

    /**
     * Resolves each column's index by name once and records it in the indices map, so the
     * accessors never search by name.
     */
    static final class AvailableCreditRealmColumnInfo extends ColumnInfo {

        public final long currencyIndex;
        public final long creditIndex;

        AvailableCreditRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);

            this.currencyIndex = getValidColumnIndex(path, table, "AvailableCreditRealm", "currency");
            indicesMap.put("currency", this.currencyIndex);

            this.creditIndex = getValidColumnIndex(path, table, "AvailableCreditRealm", "credit");
            indicesMap.put("credit", this.creditIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the resolved indices. The constructor casts its argument to this subtype, so passing
     * any other ColumnInfo throws ClassCastException.
     */
    private final AvailableCreditRealmColumnInfo columnInfo;

    /**
     * The order here matches the column order that initTable creates.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("currency");
        fieldNames.add("credit");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AvailableCreditRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AvailableCreditRealmColumnInfo) columnInfo;
    }

    /**
     * The validity check runs before the row is read, so an invalid realm fails here instead of
     * returning stale data.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCurrency() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currencyIndex);
    }

    /**
     * Null is rejected because the column was created non-nullable. The validity check runs first,
     * so its failure takes precedence over the null check.
     */
    @Override
    public void setCurrency(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field currency to null.");
        }
        row.setString(columnInfo.currencyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCredit() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.creditIndex);
    }

    @Override
    public void setCredit(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field credit to null.");
        }
        row.setString(columnInfo.creditIndex, value);
    }

    /**
     * Adds currency then credit as non-nullable string columns only when the table does not exist
     * yet. An existing table is returned untouched, and checking its columns is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AvailableCreditRealm")) {
            Table table = transaction.getTable("class_AvailableCreditRealm");
            table.addColumn(RealmFieldType.STRING, "currency", false);
            table.addColumn(RealmFieldType.STRING, "credit", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_AvailableCreditRealm");
    }

    /**
     * Checks the table in a fixed order: it exists, it has exactly 2 columns, then each field's
     * presence, STRING type and non-nullability. Any mismatch throws RealmMigrationNeededException
     * carrying the realm path. For example, a file with a third column fails at the count check
     * ("expected 2 but was 3") before any name is checked.
     */
    public static AvailableCreditRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AvailableCreditRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The AvailableCreditRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AvailableCreditRealm");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading only indices 0 and 1 covers every column, because the count was just checked to
        // be 2.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability checks below need its
        // resolved indices.
        final AvailableCreditRealmColumnInfo columnInfo = new AvailableCreditRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.currencyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'currency' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("credit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'credit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("credit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'credit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.creditIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'credit' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'credit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_AvailableCreditRealm";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row with realm.createObject, so it must run inside a write transaction.
     * Only keys present in the JSON are copied. A JSON null reaches the setter, which throws
     * IllegalArgumentException because both columns reject null.
     */
    @SuppressWarnings("cast")
    public static AvailableCreditRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AvailableCreditRealm obj = realm.createObject(AvailableCreditRealm.class);
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.setCurrency(null);
            } else {
                obj.setCurrency((String) json.getString("currency"));
            }
        }
        if (json.has("credit")) {
            if (json.isNull("credit")) {
                obj.setCredit(null);
            } else {
                obj.setCredit((String) json.getString("credit"));
            }
        }
        return obj;
    }

    /**
     * Consumes exactly one JSON object. Unknown keys are skipped with skipValue so the reader
     * stays aligned on the next name. A null token is skipped first, and then the setter throws on
     * the null value.
     */
    @SuppressWarnings("cast")
    public static AvailableCreditRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AvailableCreditRealm obj = realm.createObject(AvailableCreditRealm.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency(null);
                } else {
                    obj.setCurrency((String) reader.nextString());
                }
            } else if (name.equals("credit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCredit(null);
                } else {
                    obj.setCredit((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object as is when it already belongs to a realm at the same path. Otherwise it
     * copies it. For example, a standalone object (realm null) or one from another file gets a new
     * row here.
     */
    public static AvailableCreditRealm copyOrUpdate(Realm realm, AvailableCreditRealm object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        return (object.realm == null || !object.realm.getPath().equals(realm.getPath())) ? copy(realm, object, update, cache) : object;
    }

    /**
     * Records the source-to-managed mapping in cache before copying fields, so later lookups of
     * the same source in this copy pass can find the managed object.
     */
    public static AvailableCreditRealm copy(Realm realm, AvailableCreditRealm newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        AvailableCreditRealm realmObject = (AvailableCreditRealm)realm.createObject(AvailableCreditRealm.class);
        cache.put(newObject, ((RealmObjectProxy)realmObject));
        realmObject.setCurrency(newObject.getCurrency());
        realmObject.setCredit(newObject.getCredit());
        return realmObject;
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. A cached copy first
     * reached at the same or a shallower depth is reused as is. A copy first reached deeper is
     * reused but refilled, and its minDepth is lowered. For example, with minDepth 3 and a call at
     * depth 1, the fields are rewritten and minDepth becomes 1.
     */
    public static AvailableCreditRealm createDetachedCopy(AvailableCreditRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        AvailableCreditRealm standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<AvailableCreditRealm> cachedObject = (CacheData)cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    standaloneObject = (AvailableCreditRealm)cachedObject.object;
                    return standaloneObject;
                }

                standaloneObject = (AvailableCreditRealm)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new AvailableCreditRealm();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }

            standaloneObject.setCurrency(realmObject.getCurrency());
            standaloneObject.setCredit(realmObject.getCredit());
            return standaloneObject;
        }

        standaloneObject = null;
        return standaloneObject;
    }

    /**
     * Prints "Invalid object" without reading any field when the object is invalid. Otherwise it
     * prints, for example, "AvailableCreditRealm = [{currency:EUR},{credit:10}]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AvailableCreditRealm = [");
        stringBuilder.append("{currency:");
        stringBuilder.append(getCurrency());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credit:");
        stringBuilder.append(getCredit());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm path, the table name and the row index with the 17/31 scheme, folding the
     * long index to an int by XOR of its high and low halves. The inputs are the same ones equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share realm path, table name and
     * row index. Field values are never compared, so two rows with the same currency and credit
     * are not equal.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AvailableCreditRealmRealmProxy aAvailableCreditRealm = (AvailableCreditRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAvailableCreditRealm.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAvailableCreditRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAvailableCreditRealm.row.getIndex()) return false;

        return true;
    }

}
