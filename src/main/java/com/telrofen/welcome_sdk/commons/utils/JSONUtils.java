/*
 * Turns org.json objects and arrays into plain Java maps and lists, and reads status entries out
 * of JSON objects. toMap and toList call each other through convertArray and convertValue, so
 * nested objects become HashMaps and nested arrays become ArrayLists. parseStatusList, parseNested
 * and parseStatus do not use fixed field names: each name is built at run time by resolveKey, then
 * read with optString, and one field is mapped through ResultsStatus.valueOf. resolveKey reads the
 * static tables and calls helper methods that it finds by reflection and caches in
 * CommonConfigBuilder.methodCache. The static state is shared by every call, and the static
 * initializer must fill it before any name is resolved.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

public class JSONUtils {
    /**
     * Byte table read by decodeString when it builds reflective method names; initDecodeTables
     * assigns it.
     */
    private static byte[] decodeTable;
    private static int decodeOffset1;
    /**
     * Short table that resolveKey indexes when byteData is null.
     */
    private static short[] shortData;
    /**
     * Counters rewritten with "% 128" after positive additions, so from their starting values they
     * stay within 0 to 127.
     */
    private static int previousIndex;
    private static int currentIndex;
    /**
     * Same 0 to 127 range as the index counters; updated by the parsing and conversion methods.
     */
    private static int flowGuard;
    private static int flowGuardNext;
    /**
     * Keys XORed with a shared long constant before they are used as offsets or lengths, or passed
     * to helper methods as arguments.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * When non-null, resolveKey reads characters from this byte table rather than from shortData.
     */
    private static byte[] byteData;

    static {
        // Must run first, because decodeString reads decodeTable as soon as a helper method has to
        // be looked up.
        initDecodeTables();
        previousIndex = 0;
        currentIndex = 1;
        flowGuard = 0;
        flowGuardNext = 1;
        offsetKey = -41333701;
        lengthKey = -524715960;
        charKey = -1684948108;
        byteData = new byte[]{};
    }

    // Builds a lookup name from the decode table, one byte per character.
    private static String decodeString(int offset, int count, short length) {
        // Each output byte is the running keyValue, and each later byte subtracts the next table
        // entry from it. For example, offset 0 and count 0 give a one-byte array, and the method
        // returns after the first write without reading the table.
        int keyValue = offset + 67;
        int charCount = count * 4;
        byte[] table = decodeTable;
        int readIndex = length + 4;
        // Size is 1 - 4 * count, so count must be zero or negative; count -1 gives 5 bytes and
        // lastIndex 4, which is always the last slot.
        byte[] decodedBytes = new byte[1 - charCount];
        int lastIndex = 0 - charCount;
        int writeIndex;
        // With no table, the start value is recomputed from length and charCount, so it no longer
        // depends on offset.
        if (table == null) {
            writeIndex = 0;
            keyValue = readIndex + -lastIndex;
        } else {
            writeIndex = 0;
        }
        while (true) {
            decodedBytes[writeIndex] = (byte) keyValue;
            readIndex++;
            // The byte is written before this check so that the final slot is filled before
            // returning.
            if (writeIndex == lastIndex) {
                // The hibyte constructor puts zero in each character's high byte, so each byte
                // becomes a character from 0 to 255, read as unsigned.
                return new String(decodedBytes, 0);
            }
            byte tableValue = table[readIndex];
            writeIndex++;
            keyValue += -tableValue;
        }
    }

    /**
     * Only parameters[0] is read, and it must be a JSONArray; the result is the List built by
     * toList.
     */
    public static Object convertValue(Object[] parameters, int keyMod, int keyAdd, int keyShift) throws JSONException {
        return toList(parameters);
    }

    /**
     * Turns each array element into an entry keyed by its first resolved field, holding a Pair of
     * the second field and the parsed status. LinkedHashMap keeps the elements in array order; a
     * repeated key replaces the earlier value but keeps its original position.
     */
    public static LinkedHashMap<String, Pair<String, ResultsStatus>> parseStatusList(@NonNull JSONArray jsonList) {
        LinkedHashMap<String, Pair<String, ResultsStatus>> result = new LinkedHashMap<>();
        int i = 0;
        while (i < jsonList.length()) {
            try {
                // Throws JSONException when the element is not an object; the handler below logs
                // it and skips the element.
                JSONObject item = jsonList.getJSONObject(i);

                // These five values are fixed arithmetic on framework calls with constant inputs;
                // together they choose which field name resolveKey builds, so they must change
                // together.
                int searchValue = -2066268851 - ExpandableListView.getPackedPositionChild(0L);
                byte length = (byte) View.resolveSize(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short keyLength = (short) (-29 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int index = -31 - TextUtils.lastIndexOf("", '0');
                int valueKey = ExpandableListView.getPackedPositionGroup(0L) - 489698386;
                Object[] decodedArray = new Object[1];
                resolveKey(searchValue, length, keyLength, index, valueKey, decodedArray);
                // optString returns an empty string when the field is missing, so an element
                // without this field is stored under an empty key.
                String key = item.optString(((String) decodedArray[0]).intern());

                int searchValue1 = TextUtils.lastIndexOf("", '0', 0) - 2066268838;
                byte length1 = (byte) TextUtils.indexOf("", "", 0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                short keyLength1 = (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 9);
                int index1 = TextUtils.indexOf("", '0', 0) - 27;
                int valueKey1 = -489698384 - TextUtils.getOffsetAfter("", 0);
                Object[] decodedArray2 = new Object[1];
                resolveKey(searchValue1, length1, keyLength1, index1, valueKey1, decodedArray2);
                String value = item.optString(((String) decodedArray2[0]).intern());

                int searchValue2 = -2066268842 - (KeyEvent.getMaxKeyCode() >> 16);
                byte length2 = (byte) KeyEvent.getDeadChar(0, 0);
                short keyLength2 = (short) (Color.alpha(0) + 5);
                int index2 = -27 - View.resolveSize(0, 0);
                int valueKey2 = TextUtils.indexOf("", "", 0) - 489698380;
                Object[] decodedArray3 = new Object[1];
                resolveKey(searchValue2, length2, keyLength2, index2, valueKey2, decodedArray3);
                // valueOf throws IllegalArgumentException for an empty or unknown name; the
                // handler below logs it.
                ResultsStatus status = ResultsStatus.valueOf(item.optString(((String) decodedArray3[0]).intern()));
                // Runs only after all three reads succeed, so a bad element adds nothing to the
                // map.
                result.put(key, new Pair<>(value, status));
            } catch (IllegalArgumentException ignored) {
                ErrorLogger.log(ignored);
            } catch (JSONException ignored) {
                ErrorLogger.log(ignored);
            }
            i++;
            flowGuardNext = (flowGuard + 99) % 128;
        }
        int guard = flowGuardNext + 119;
        flowGuard = guard % 128;
        if (guard % 2 != 0) {
            int unused = 96 / 0;
        }
        return result;
    }

    // Decodes an obfuscated lookup key and stores it in decodedArray[0].
    private static void resolveKey(int searchValue, byte length, short keyLength, int index, int valueKey, Object[] decodedArray) {
        try {
            DecodeState decodeState = new DecodeState();
            StringBuilder resultBuilder = new StringBuilder();
            int lengthKeyValue = JSONUtils.lengthKey;
            Throwable failure;
            // Each "break lookup" sets failure first; the normal path returns from inside the
            // block, so the code after it runs only on failure.
            lookup: {
                Object[] lengthArgs;
                Map methodCache;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKeyValue;
                    lengthArgs[0] = index;
                    methodCache = CommonConfigBuilder.methodCache;
                    // The same cache key is used again for the position lookup, so the count and
                    // the position both come from one cached two-int method.
                    lengthMethod = methodCache.get(-1293342587);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }
                Class<Integer> intType = int.class;
                int count;
                try {
                    // The first call in the process resolves the helper class and builds the
                    // method name with decodeString; later calls reuse the method stored in the
                    // cache.
                    if (lengthMethod == null) {
                        Class helperClass = (Class) CommonConfigBuilder.resolveClass(38 - TextUtils.indexOf("", '0', 0),
                                (char) (17520 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                1993 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte nameStart = (byte) 0;
                        byte nameCount = (byte) nameStart;
                        lengthMethod = helperClass.getMethod(decodeString(nameStart, nameCount, (byte) (nameCount - 1)), intType, intType);
                        methodCache.put(-1293342587, lengthMethod);
                    }
                    // invoke is given a null receiver, so the helper is static; its Integer result
                    // is unboxed and becomes the name length.
                    count = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break lookup;
                }
                int useBytes;
                // A result of -1 means the length is not known from the helper and must be read
                // from a table.
                if (count == -1) {
                    previousIndex = (currentIndex + 51) % 128;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    previousIndex = (currentIndex + 61) % 128;
                    byte[] source = byteData;
                    // Each byte is mapped through a reflective one-int helper into a new array, so
                    // byteData itself is left unchanged.
                    if (source != null) {
                        int sourceLength = source.length;
                        byte[] converted = new byte[sourceLength];
                        for (int j = 0; j < sourceLength; j++) {
                            byte raw = source[j];
                            byte convertedByte;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Map byteCache = CommonConfigBuilder.methodCache;
                                Object byteMethod = byteCache.get(-987807742);
                                if (byteMethod == null) {
                                    int classId = 79 - Color.green(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class helperClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 11004), 1579 - Color.green(0));
                                    byte nameStart = (byte) (decodeTable[2] - 1);
                                    byte nameCount = (byte) 0;
                                    byteMethod = helperClass.getMethod(decodeString(nameStart, nameCount, (byte) (nameCount - 1)), intType);
                                    byteCache.put(-987807742, byteMethod);
                                }
                                convertedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break lookup;
                            }
                            converted[j] = convertedByte;
                        }
                        source = converted;
                    }
                    if (source != null) {
                        byte[] table = byteData;
                        int offsetKeyValue = JSONUtils.offsetKey;
                        int position;
                        try {
                            Object[] positionArgs = new Object[2];
                            positionArgs[1] = offsetKeyValue;
                            positionArgs[0] = valueKey;
                            Map positionCache = CommonConfigBuilder.methodCache;
                            Object positionMethod = positionCache.get(-1293342587);
                            if (positionMethod == null) {
                                int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                                char classKey = (char) (17519 - TextUtils.indexOf("", '0'));
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class helperClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1993);
                                byte nameStart = (byte) 0;
                                byte nameCount = (byte) nameStart;
                                positionMethod = helperClass.getMethod(decodeString(nameStart, nameCount, (byte) (nameCount - 1)), intType, intType);
                                positionCache.put(-1293342587, positionMethod);
                            }
                            position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break lookup;
                        }
                        // The table byte and lengthKey are each XORed and cut to their low bits,
                        // and the sum is cast to byte, so count falls in -128 to 127.
                        count = (byte) ((byte) (int) (table[position] ^ 0x8c09094e0b97869L)
                                + (int) (JSONUtils.lengthKey ^ 0x8c09094e0b97869L));
                        currentIndex = (previousIndex + 111) % 128;
                    } else {
                        // Without byte data the length comes from shortData instead, at the offset
                        // given by valueKey and offsetKey, and it is cut to the short range.
                        count = (short) ((short) (int) (shortData[valueKey + (int) (JSONUtils.offsetKey ^ 0x8c09094e0b97869L)]
                                ^ 0x8c09094e0b97869L) + (int) (JSONUtils.lengthKey ^ 0x8c09094e0b97869L));
                        previousIndex = (currentIndex + 51) % 128;
                    }
                }
                // A count of zero or less skips decoding, and an empty string is stored.
                if (count > 0) {
                    int start = valueKey + count - 2 + (int) (JSONUtils.offsetKey ^ 0x8c09094e0b97869L);
                    int extra;
                    if (useBytes != 0) {
                        int guard = currentIndex + 117;
                        int guardMod = guard % 128;
                        previousIndex = guardMod;
                        // extra is 0 or 1 depending on the parity of guard, which moves the start
                        // position by one on the byte path.
                        extra = guard % 2 != 0 ? 0 : 1;
                        guardMod += 71;
                        currentIndex = guardMod % 128;
                    } else {
                        extra = 0;
                    }
                    // decodeState is shared with the character helper: the helper reads position
                    // and sets current, and the loop below keeps moving position.
                    decodeState.position = start + extra;
                    int charKeyValue = JSONUtils.charKey;
                    Object firstCharBuilder;
                    try {
                        Object[] charArgs = new Object[4];
                        charArgs[3] = resultBuilder;
                        charArgs[2] = charKeyValue;
                        charArgs[1] = searchValue;
                        charArgs[0] = decodeState;
                        Map charCache = CommonConfigBuilder.methodCache;
                        Object charMethod = charCache.get(1823500468);
                        if (charMethod == null) {
                            int classId = 31 - TextUtils.indexOf("", '0', 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class helperClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    android.os.Process.getGidForName("") + 2158);
                            byte nameStart = (byte) decodeTable.length;
                            byte nameCount = (byte) (nameStart - 4);
                            charMethod = helperClass.getMethod(decodeString(nameStart, nameCount, (byte) (nameCount - 1)), Object.class, intType, intType, Object.class);
                            charCache.put(1823500468, charMethod);
                        }
                        // The helper gets decodeState, searchValue, charKey and the builder, and
                        // produces the first character in decodeState.current.
                        firstCharBuilder = ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break lookup;
                    }
                    ((StringBuilder) firstCharBuilder).append(decodeState.current);
                    // previous seeds the running sum, since every later character is an offset
                    // from the one before it.
                    decodeState.previous = decodeState.current;
                    // The converted copy is used here only through whether it is null, which
                    // decides which table the loop reads.
                    byte[] source = byteData;
                    if (source != null) {
                        int guard = currentIndex + 95;
                        previousIndex = guard % 128;
                        int sourceLength;
                        byte[] converted;
                        if (guard % 2 != 0) {
                            sourceLength = source.length;
                            converted = new byte[sourceLength];
                        } else {
                            sourceLength = source.length;
                            converted = new byte[sourceLength];
                        }
                        for (int j = 0; j < sourceLength; j++) {
                            previousIndex = (currentIndex + 23) % 128;
                            converted[j] = (byte) (int) (source[j] ^ 0x8c09094e0b97869L);
                        }
                        source = converted;
                    }
                    int hasBytes;
                    int step;
                    if (source != null) {
                        currentIndex = (previousIndex + 9) % 128;
                        hasBytes = 1;
                        step = 1;
                    } else {
                        step = 1;
                        hasBytes = 0;
                    }
                    // Each character is the previous one plus the keyed table entry, read backwards.
                    while (true) {
                        // step starts at 1 because the first character is already appended, so the
                        // name ends up with count characters. For example, count 3 means the
                        // helper's character plus table reads at position and position - 1.
                        decodeState.count = step;
                        if (decodeState.count >= count) {
                            break;
                        }
                        if (hasBytes == 0) {
                            short raw = (short) (int) (shortData[decodeState.position--] ^ 0x8c09094e0b97869L);
                            // raw is shifted by keyLength, XORed with length and added to the
                            // previous character; char arithmetic wraps modulo 65536.
                            decodeState.current = (char) (decodeState.previous + ((short) (raw + keyLength) ^ length));
                        } else {
                            byte raw = (byte) (int) (byteData[decodeState.position--] ^ 0x8c09094e0b97869L);
                            decodeState.current = (char) (decodeState.previous + ((byte) (raw + keyLength) ^ length));
                        }
                        resultBuilder.append(decodeState.current);
                        decodeState.previous = decodeState.current;
                        step = decodeState.count + 1;
                    }
                }
                decodedArray[0] = resultBuilder.toString();
                return;
            }
            // Reflection wraps exceptions thrown inside an invoked method in
            // InvocationTargetException, so the cause is rethrown when there is one, giving the
            // caller the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave without a throws clause; the "throw"
            // keyword only tells the compiler that control stops here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies every key into a HashMap, so the JSON key order is lost. Arrays become Lists, objects
     * become Maps recursively, and other values, JSONObject.NULL included, are stored as they are.
     */
    public static Map<String, Object> toMap(@NonNull JSONObject object) throws JSONException {
        Map<String, Object> result = new HashMap<>();
        Iterator<String> keys = object.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            // get cannot miss here, because each key comes from the same object's own key
            // iterator.
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = convertArray((JSONArray) value);
            } else if (value instanceof JSONObject) {
                int guard = flowGuardNext + 69;
                flowGuard = guard % 128;
                if (guard % 2 != 0) {
                    value = toMap((JSONObject) value);
                    int unused = 46 / 0;
                } else {
                    value = toMap((JSONObject) value);
                }
            }

            result.put(key, value);
            flowGuard = (flowGuardNext + 25) % 128;
        }
        int guard = flowGuardNext + 109;
        flowGuard = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }

        return result;
    }

    /**
     * Assigns decodeTable and decodeOffset1; the static initializer calls it before any name is
     * resolved.
     */
    public static void initDecodeTables() {
        decodeTable = new byte[]{};
        decodeOffset1 = 235;
    }

    /**
     * Reads three resolved fields from one object and returns the first, paired with a Pair of the
     * second and the parsed status. Returns null and logs the error when the status name is empty
     * or unknown; optString does not throw for missing fields.
     */
    public static Pair<String, Pair<String, ResultsStatus>> parseNested(@NonNull JSONObject object) {
        Pair<String, Pair<String, ResultsStatus>> result;
        try {
            // The same kind of fixed framework arithmetic as in parseStatusList chooses each field
            // name; each group of five values must change together.
            int searchValue = -2066268851 - TextUtils.lastIndexOf("", '0', 0, 0);
            byte length = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            short keyLength = (short) (Color.argb(0, 0, 0, 0) - 28);
            int index = TextUtils.indexOf("", '0') - 29;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int valueKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 489698387;
            Object[] decodedArray = new Object[1];
            resolveKey(searchValue, length, keyLength, index, valueKey, decodedArray);
            String key = object.optString(((String) decodedArray[0]).intern());

            int searchValue1 = -2066268840 - (byte) KeyEvent.getModifierMetaStateMask();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte length1 = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            short keyLength1 = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 9);
            int index1 = -28 - TextUtils.getOffsetBefore("", 0);
            int valueKey1 = Color.green(0) - 489698384;
            Object[] decodedArray1 = new Object[1];
            resolveKey(searchValue1, length1, keyLength1, index1, valueKey1, decodedArray1);
            String value = object.optString(((String) decodedArray1[0]).intern());

            int searchValue2 = AndroidCharacter.getMirror('0') - 2066268890;
            byte length2 = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            long uptimeMillis = SystemClock.uptimeMillis();
            short keyLength2 = (short) (6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int index2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 27;
            int valueKey2 = ExpandableListView.getPackedPositionGroup(0L) - 489698380;
            Object[] decodedArray2 = new Object[1];
            resolveKey(searchValue2, length2, keyLength2, index2, valueKey2, decodedArray2);
            // A missing status field gives an empty string, which valueOf rejects with
            // IllegalArgumentException, so the method returns null.
            ResultsStatus status = ResultsStatus.valueOf(object.optString(((String) decodedArray2[0]).intern()));
            Pair<String, ResultsStatus> statusPair = new Pair<>(value, status);
            result = new Pair<>(key, statusPair);
        } catch (IllegalArgumentException ignored) {
            ErrorLogger.log(ignored);
            return null;
        }
        flowGuard = (flowGuardNext + 121) % 128;
        return result;
    }

    /**
     * Wraps the array as the single element of the parameter array; convertValue reads only that
     * element, so the int arguments after it do not change the result.
     */
    private static List<Object> convertArray(@NonNull JSONArray list) throws JSONException {
        return (List<Object>) convertValue(new Object[] {list}, -1486056127, 1486056127,
                (int) System.currentTimeMillis());
    }

    /**
     * Reads two resolved fields, a key and a status name, and returns them as a Pair. Returns null
     * and logs the error when the status name is empty or unknown.
     */
    public static Pair<String, ResultsStatus> parseStatus(@NonNull JSONObject object) {
        Pair<String, ResultsStatus> result;
        try {
            int searchValue = -2066268839 - View.resolveSizeAndState(0, 0, 0);
            byte length = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short keyLength = (short) (-8 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int index = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 28;
            int valueKey = -489698384 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] decodedArray = new Object[1];
            // The key uses its own fixed argument set; changing any of the five values changes
            // which field is read.
            resolveKey(searchValue, length, keyLength, index, valueKey, decodedArray);
            String key = object.optString(((String) decodedArray[0]).intern());

            int searchValue1 = TextUtils.lastIndexOf("", '0', 0) - 2066268841;
            byte length1 = (byte) (48 - AndroidCharacter.getMirror('0'));
            short keyLength1 = (short) (5 - TextUtils.getOffsetBefore("", 0));
            int index1 = -27 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int valueKey1 = -489698380 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decodedArray1 = new Object[1];
            resolveKey(searchValue1, length1, keyLength1, index1, valueKey1, decodedArray1);
            // Only IllegalArgumentException from valueOf is caught; optString returns an empty
            // string instead of throwing on a missing field.
            ResultsStatus status = ResultsStatus.valueOf(object.optString(((String) decodedArray1[0]).intern()));
            result = new Pair<>(key, status);
        } catch (IllegalArgumentException ignored) {
            ErrorLogger.log(ignored);
            return null;
        }
        int guard = flowGuardNext + 1;
        flowGuard = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * parameters[0] must be a JSONArray, or the cast throws ClassCastException. Elements keep
     * their index order, with nested arrays and objects converted recursively.
     */
    private static Object toList(Object[] parameters) throws JSONException {
        JSONArray jsonValues = (JSONArray) parameters[0];
        List<Object> valueList = new ArrayList<>();

        for (int i = 0; i < jsonValues.length(); i++) {
            // get throws JSONException only for an out-of-range index, which the loop bound rules
            // out.
            Object listItem = jsonValues.get(i);

            if (listItem instanceof JSONArray) {
                listItem = convertArray((JSONArray) listItem);
                flowGuard = (flowGuardNext + 119) % 128;
            } else if (listItem instanceof JSONObject) {
                int guard = flowGuardNext + 41;
                flowGuard = guard % 128;
                if (guard % 2 != 0) {
                    toMap((JSONObject) listItem);
                    throw null;
                }
                listItem = toMap((JSONObject) listItem);
            }

            valueList.add(listItem);
        }

        return valueList;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
