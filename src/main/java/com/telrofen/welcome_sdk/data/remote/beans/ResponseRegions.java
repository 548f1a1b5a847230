/*
 * Parses a JSON response body into a list of Region values, which getRegions then exposes. parse
 * reads the body text, takes an array from the top-level object under a decoded key, and builds a
 * Region from three decoded string fields of each element. Elements that fail to read are skipped.
 * Each key comes from decodeString, which runs a 16-round Feistel-style block transform over pairs
 * of ints. Its round keys are derived from keySchedule through methods resolved by reflection and
 * cached in CommonConfigBuilder.methodCache, with names from decodeName. The static initializer
 * calls initKeys first, because decodeName reads keyBytes.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.commons.extensions.JSONExtensionsKt;
import com.telrofen.welcome_sdk.data.local.Region;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseRegions {
    private static byte[] keyBytes = null;
    /**
     * The static block sets this to 0 and then calls initKeys, so it ends at 17. decodeString uses
     * keySeed & 7 to build one method name.
     */
    private static int keySeed;
    private static int decodeSeed;
    private static int decodeState;
    private static int flowSeed;
    private static int flowState;
    /**
     * decodeString maps each entry through a reflective int-to-int method before use. The
     * transform reads schedule[16] and schedule[17], so decodeString needs at least 18 entries
     * here.
     */
    private static int[] keySchedule;
    private List<Region> regions;

    static {
        keySeed = 0;
        initKeys();
        decodeSeed = 0;
        decodeState = 1;
        flowSeed = 0;
        flowState = 1;
        keySchedule = new int[]{};
    }

    // Decodes a method name from keyBytes.
    private static String decodeName(int base, short count, byte start) {
        // Builds count*3+1 bytes. The first is base+65, and each later one subtracts a keyBytes
        // entry. Reads start at index 4 - start*2, because index is bumped before every read. With
        // keySeed at 17, every call in this class passes count 0, so one byte is written and
        // keyBytes is never read.
        int index = 3 - start * 2;
        int value = base + 65;
        int last = count * 3;
        byte[] key = keyBytes;
        byte[] decoded = new byte[last + 1];
        int position = -1;
        if (key == null) {
            value = -value + index;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            decoded[position] = (byte) value;
            if (position == last) {
                // With a high byte of 0, each byte maps to the char with the same low eight bits.
                return new String(decoded, 0);
            }
            value = -key[index] + value;
        }
    }

    /**
     * Private, so instances come only from parse.
     */
    private ResponseRegions(List<Region> list) {
        this.regions = list;
    }

    public static ResponseRegions parse(ResponseBody body) throws IOException, JSONException {
        // ResponseBody.string reads the whole body and consumes it, so the body cannot be read a
        // second time.
        String s = body.string();
        // Malformed top-level JSON, or a failing array lookup, throws JSONException out of parse.
        // Only errors inside each element are caught below.
        JSONObject json = new JSONObject(s);
        int[] keyData = {};
        int keyLength = 6 - ExpandableListView.getPackedPositionChild(0L);
        Object[] key = new Object[1];
        decodeString(keyData, keyLength, key);
        JSONArray array = JSONExtensionsKt.getArray(json, ((String) key[0]).intern());
        List<Region> list = new ArrayList<>();
        int i = 0;
        while (i < array.length()) {
            // Each element yields one Region from three string fields. If any field read fails
            // with JSONException or IllegalArgumentException, the error is logged and that element
            // is skipped, so the list can be shorter than the array.
            entry: {
                try {
                    JSONObject item = array.getJSONObject(i);
                    int[] firstData = {};
                    int firstLength = 4 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] firstKey = new Object[1];
                    decodeString(firstData, firstLength, firstKey);
                    // The field keys are decoded again for every element, not once per parse.
                    String first = item.getString(((String) firstKey[0]).intern());
                    int[] secondData = {-1232673272, 1856128636};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The sign of the thread CPU time is -1, 0 or 1, so secondLength is 2, 3 or 4.
                    // For a positive time it is 4.
                    int secondLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
                    Object[] secondKey = new Object[1];
                    decodeString(secondData, secondLength, secondKey);
                    String second = item.getString(((String) secondKey[0]).intern());
                    int[] thirdData = {};
                    int thirdLength = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] thirdKey = new Object[1];
                    decodeString(thirdData, thirdLength, thirdKey);
                    String third = item.getString(((String) thirdKey[0]).intern());
                    // Region takes the three values in the order they were read.
                    list.add(new Region(first, second, third));
                } catch (IllegalArgumentException e) {
                    logging.Logger.e(e);
                    break entry;
                } catch (JSONException e) {
                    logging.Logger.e(e);
                    break entry;
                }
                flowState = (flowSeed + 105) % 128;
            }
            i++;
            flowState = (flowSeed + 109) % 128;
        }
        return new ResponseRegions(list);
    }

    // Decodes an obfuscated string block by block and stores the first length chars in out[0].
    private static void decodeString(int[] data, int length, Object[] out) {
        // Works on data two ints at a time, and each pair becomes four chars. So chars holds two
        // chars per int, and data needs an even length, because each block also reads data[index +
        // 1].
        try {
            BlockDecodeState block = new BlockDecodeState();
            char[] chunk = new char[4];
            char[] chars = new char[data.length * 2];
            // keys and source both start from keySchedule, and each is mapped entry by entry
            // through the same cached reflective method.
            int[] keys = keySchedule;
            Class<Integer> intType = int.class;
            Throwable e;
            failure: {
                if (keys != null) {
                    int count = keys.length;
                    int[] expanded = new int[count];
                    int i = 0;
                    while (i < count) {
                        // The parity of decodeSeed + 125 picks one of two copies of the lookup.
                        // Both resolve the method under the same cache key.
                        int branch = decodeSeed + 125;
                        decodeState = branch % 128;
                        if (branch % 2 == 0) {
                            int keyValue = keys[i];
                            int intValue;
                            try {
                                Object[] args = {keyValue};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    int classId = 50 - ImageFormat.getBitsPerPixel(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 745);
                                    byte nameBase = (byte) 3;
                                    byte nameCount = (byte) (nameBase - 3);
                                    // nameBase 3 and nameCount 0 make decodeName return one char
                                    // derived from the base alone.
                                    method = type.getMethod(decodeName(nameBase, nameCount, (byte) nameCount), intType);
                                    methodCache.put(-676345893, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                e = t;
                                break failure;
                            }
                            expanded[i] = intValue;
                            continue;
                        }
                        int keyValue = keys[i];
                        int intValue;
                        try {
                            Object[] args = {keyValue};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                int classId = 51 - Color.red(0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        745 - ImageFormat.getBitsPerPixel(0));
                                byte nameBase = (byte) 3;
                                byte nameCount = (byte) (nameBase - 3);
                                method = type.getMethod(decodeName(nameBase, nameCount, (byte) nameCount), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break failure;
                        }
                        expanded[i] = intValue;
                        i++;
                    }
                    keys = expanded;
                }
                // schedule is sized from the mapped keys but filled from the separately mapped
                // source.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                int[] source = keySchedule;
                if (source != null) {
                    decodeState = (decodeSeed + 91) % 128;
                    int count = source.length;
                    int[] expanded = new int[count];
                    for (int i = 0; i < count; i++) {
                        int keyValue = source[i];
                        int intValue;
                        try {
                            Object[] args = {keyValue};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-676345893);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(50
                                        - TextUtils.lastIndexOf("", '0', 0, 0), (char) View.getDefaultSize(0, 0),
                                        746 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameBase = (byte) 3;
                                byte nameCount = (byte) (nameBase - 3);
                                method = type.getMethod(decodeName(nameBase, nameCount, (byte) nameCount), intType);
                                methodCache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break failure;
                        }
                        expanded[i] = intValue;
                    }
                    source = expanded;
                }
                // Copies keyCount entries, so source has to be at least as long as keys. Here both
                // come from keySchedule and have the same length.
                System.arraycopy(source, 0, schedule, 0, keyCount);
                block.index = 0;
                blocks: while (true) {
                    int index = block.index;
                    if (index < data.length) {
                        // Packs data[index] and data[index + 1] into the left and right 32-bit
                        // halves. chunk keeps their 16-bit pieces.
                        int word = data[index];
                        char leftHigh = chunk[0] = (char) (word >> 16);
                        char leftLow = chunk[1] = (char) word;
                        char rightHigh = chunk[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char rightLow = chunk[3] = (char) data[index];
                        block.left = (leftHigh << 16) + leftLow;
                        block.right = (rightHigh << 16) + rightLow;
                        // transformKeys is applied to schedule before the rounds of each block and
                        // again after the block is written out.
                        BlockDecodeState.transformKeys(schedule);
                        int round = 0;
                        while (round < 16) {
                            // Each round XORs the left half with schedule[round] and passes the
                            // result through BlockDecodeState.mix. A cached reflective call then
                            // returns the new right half, and the old right half becomes the new
                            // left.
                            int mixed = BlockDecodeState.mix(block.left ^= schedule[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1309309778);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(51
                                            - (android.os.Process.myTid() >> 22), (char) Color.blue(0),
                                            AndroidCharacter.getMirror('0') + 698);
                                    byte nameBase = (byte) 0;
                                    byte nameCount = (byte) nameBase;
                                    method = type.getMethod(decodeName(nameBase, nameCount, (byte) nameCount), Object.class, intType, Object.class, Object.class);
                                    methodCache.put(-1309309778, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                e = t;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = intValue;
                            round++;
                            decodeState = (decodeSeed + 21) % 128;
                        }
                        // After 16 rounds the final swap is undone. The halves are then whitened:
                        // right becomes old left ^ schedule[16], and left becomes old right ^
                        // schedule[17].
                        int left = block.left;
                        int right = block.left = block.right;
                        block.right = left;
                        int newRight = left ^ schedule[16];
                        block.right = newRight;
                        int newLeft = right ^ schedule[17];
                        block.left = newLeft;
                        // The unsigned shifts split each half into its high and low 16-bit chars.
                        chunk[0] = (char) (newLeft >>> 16);
                        chunk[1] = (char) newLeft;
                        chunk[2] = (char) (newRight >>> 16);
                        chunk[3] = (char) newRight;
                        BlockDecodeState.transformKeys(schedule);
                        int current = block.index;
                        // Output goes at block.index*2, matching two chars per input int; for
                        // example, block.index 2 writes chars 4 to 7.
                        chars[current * 2] = chunk[0];
                        chars[current * 2 + 1] = chunk[1];
                        chars[current * 2 + 2] = chunk[2];
                        chars[current * 2 + 3] = chunk[3];
                        try {
                            // This call receives block twice. It is the only step in the loop that
                            // changes block.index, and for pairs not to overlap it has to move two
                            // ints ahead.
                            Object[] args = new Object[2];
                            args[1] = block;
                            args[0] = block;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1770567972);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(49
                                        - android.os.Process.getGidForName(""),
                                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        Color.argb(0, 0, 0, 0) + 3217);
                                // With keySeed at 17, nameBase is 17 & 7 = 1 and nameCount is 0.
                                byte nameBase = (byte) (keySeed & 7);
                                byte nameCount = (byte) (nameBase - 1);
                                method = type.getMethod(decodeName(nameBase, nameCount, (byte) nameCount), Object.class, Object.class);
                                methodCache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            e = t;
                            break;
                        }
                    }
                    // Keeps only the first length chars, dropping any trailing chars of the last
                    // block.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Exceptions from reflective calls arrive wrapped, and their cause is rethrown when
            // there is one.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets keyBytes and keySeed. decodeName reads keyBytes, so this runs in the static block
     * before any decoding.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 17;
    }

    /**
     * The parity of flowState + 17 decides whether the getter throws before returning.
     */
    public final List<Region> getRegions() {
        int branch = flowState + 17;
        int seed = branch % 128;
        flowSeed = seed;
        if (branch % 2 != 0) {
            throw null;
        }
        // Returns the stored list itself, not a copy, so changes made by the caller show in this
        // object.
        List<Region> regions = this.regions;
        seed += 31;
        flowState = seed % 128;
        return regions;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int[] prefixData = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Time since boot is positive, so the sign term is 1 and prefixLength is 24.
        int prefixLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23;
        Object[] prefix = new Object[1];
        decodeString(prefixData, prefixLength, prefix);
        // The list is rendered by its own toString and followed by '}'.
        String s = builder.append(((String) prefix[0]).intern()).append(regions).append('}').toString();
        int branch = flowSeed + 33;
        flowState = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * T is inferred as RuntimeException at each call site, so any Throwable is thrown unchecked.
     * The return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
