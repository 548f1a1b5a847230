/*
 * Holds one JSON reply made of a label, an active flag, a count and a ratio, which parse reads
 * from an OkHttp body. decode supplies each JSON key and each toString fragment. It runs a
 * 16-round routine on pairs of chars, and its mixing step is a static method found by reflection
 * and cached in CommonConfigBuilder.methodCache under an int key. methodName builds that method's
 * name from the verifyResult table, so the static block must run initTable before any decode call.
 * The int counters are static and shared by every instance and every call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCompareId {

    private String label;
    private boolean active;
    private int count;
    /**
     * The no-arg constructor sets this to -1.0, while parse stores NaN here when the key is
     * missing.
     */
    private double ratio;

    /**
     * Returns the stored ratio; the counter arithmetic around it only writes the shared static
     * delta_w and does not alter the value returned.
     */
    public final double getRatio() {
        int counter = percentDeviationPercent;
        int next = counter + 107;
        delta_w = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        double ratio = this.ratio;
        counter += 97;
        delta_w = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return ratio;
    }

    public static ResponseCompareId parse(ResponseBody responseBody) throws IOException, JSONException {
        // string() reads the whole body and closes it, so the same ResponseBody cannot be parsed a
        // second time.
        String raw = responseBody.string();
        // Text that is not a JSON object makes this throw JSONException, which parse passes on to
        // its caller.
        JSONObject json = new JSONObject(raw);
        int labelLength = 8 - (android.os.Process.myPid() >> 22);
        Object[] labelKey = new Object[1];
        decode("", labelLength, labelKey);
        // optString falls back to an empty string for an absent key, so label is not null after
        // parse.
        String label = json.optString(((String) labelKey[0]).intern());
        int activeLength = 13 - TextUtils.getOffsetAfter("", 0);
        Object[] activeKey = new Object[1];
        decode("", activeLength, activeKey);
        // An absent or non-boolean value gives false; org.json also accepts the strings true and
        // false here.
        boolean optBoolean = json.optBoolean(((String) activeKey[0]).intern());
        // MeasureSpec.getSize(0) is 0, so the key length passed here is 9.
        int countLength = View.MeasureSpec.getSize(0) + 9;
        Object[] countKey = new Object[1];
        decode("", countLength, countKey);
        // optInt gives 0 for an absent key and truncates a fractional number toward zero.
        int optInt = json.optInt(((String) countKey[0]).intern());
        // combineMeasuredStates(0, 0) is 0, so the length is 25.
        int ratioLength = View.combineMeasuredStates(0, 0) + 25;
        Object[] ratioKey = new Object[1];
        decode("", ratioLength, ratioKey);
        // optDouble gives NaN for an absent or non-numeric value, which differs from the -1.0 of
        // the no-arg constructor.
        double optDouble = json.optDouble(((String) ratioKey[0]).intern());
        ResponseCompareId result = new ResponseCompareId(label, optBoolean, optInt, optDouble);
        delta_w = (percentDeviationPercent + 61) % 128;
        return result;
    }

    /**
     * Reads the flag before the shared counter update, so the returned value is the one stored by
     * the constructor.
     */
    public final boolean isActive() {
        int counter = percentDeviationPercent;
        boolean active = this.active;
        delta_w = (counter + 89) % 128;
        return active;
    }

    /**
     * Private, so populated instances come only from parse.
     */
    private ResponseCompareId(String label, boolean active, int count, double ratio) {
        this.label = label;
        this.active = active;
        this.count = count;
        this.ratio = ratio;
    }

    @Override
    public String toString() {
        // Each field value is appended after its own decoded fragment; label is closed with a
        // quote and the whole text with a brace.
        StringBuilder builder = new StringBuilder();
        int labelLength = 28 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] labelPart = new Object[1];
        decode("", labelLength, labelPart);
        StringBuilder withLabel = builder.append(((String) labelPart[0]).intern()).append(label).append('\'');
        int activeLength = TextUtils.indexOf("", "", 0) + 16;
        Object[] activePart = new Object[1];
        decode("", activeLength, activePart);
        StringBuilder withActive = withLabel.append(((String) activePart[0]).intern()).append(active);
        int countLength = 12 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] countPart = new Object[1];
        decode("", countLength, countPart);
        StringBuilder withCount = withActive.append(((String) countPart[0]).intern()).append(count);
        int ratioLength = TextUtils.getOffsetBefore("", 0) + 28;
        Object[] ratioPart = new Object[1];
        decode("", ratioLength, ratioPart);
        String result = withCount.append(((String) ratioPart[0]).intern()).append(ratio).append('}').toString();
        int next = percentDeviationPercent + 123;
        delta_w = next % 128;
        if (next % 2 != 0) {
            int crash = 38 / 0;
        }
        return result;
    }

    /**
     * Default state: no label, inactive, count 0 and ratio -1.0.
     */
    public ResponseCompareId() {
        label = null;
        active = false;
        count = 0;
        ratio = -1.0;
    }

    /**
     * These char constants feed the decode rounds: criticalPointEnergy and figureOfMeritReference
     * feed the step that updates the second char, and buzzwordFrequency and quantumScore feed the
     * step that updates the first.
     */
    private static char buzzwordFrequency;
    private static char figureOfMeritReference;
    private static char quantumScore;
    private static char criticalPointEnergy;
    private static int recomputePeak;
    /**
     * Assigned only in the static block, so every read in this class sees 1.
     */
    private static int percentDeviationPercent;
    private static int absenceRate;
    private static int delta_w;
    /**
     * Byte table read by methodName; initTable assigns it.
     */
    private static byte[] verifyResult;
    private static int deltaEnergy;

    static {
        // Runs first, so verifyResult is set before any decode call reaches methodName.
        initTable();
        recomputePeak = 0;
        absenceRate = 1;
        delta_w = 0;
        percentDeviationPercent = 1;
        buzzwordFrequency = (char) 4047;
        quantumScore = (char) 63647;
        criticalPointEnergy = (char) 14594;
        figureOfMeritReference = (char) 17425;
    }

    // Builds a reflective method name from the byte table.
    private static String methodName(short start, short sizeOffset, short positionOffset) {
        // With all three arguments 0, value starts at 108, length is 1 and position is 3, so the
        // loop writes one byte and returns before reading the table.
        int value = start * 6 + 108;
        int length = 1 - sizeOffset * 2;
        byte[] table = verifyResult;
        int position = 3 - positionOffset * 3;
        byte[] bytes = new byte[length];
        int written = 0;
        if (table == null) {
            value = position + -length;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The hibyte constructor makes each char from 0 in the high byte and the stored
                // byte in the low byte, so every char falls in 0 to 255.
                return new String(bytes, 0);
            }
            position++;
            // Each later byte is the previous byte minus the next table entry.
            value += -table[position];
            written = next;
        }
    }

    // Decodes an obfuscated literal and stores its first length characters in out[0].
    private static void decode(String encoded, int length, Object[] out) {
        try {
            int parity = absenceRate + 107;
            recomputePeak = parity % 128;
            if (parity % 2 != 0) {
                throw null;
            }
            char[] input = encoded != null ? encoded.toCharArray() : null;
            CipherState cryptoEngine = new CipherState();
            // Each pair of input chars is written back to the same two positions, so the output is
            // as long as the input.
            char[] output = new char[input.length];
            cryptoEngine.index = 0;
            char[] block = new char[2];
            try {
                while (cryptoEngine.index < input.length) {
                    int index = cryptoEngine.index;
                    block[0] = input[index];
                    block[1] = input[index + 1];
                    absenceRate = (recomputePeak + 97) % 128;
                    // sum starts at 58224 and drops by 40503 after each round: 17721 after the
                    // first round and -22782 after the second, with int wraparound.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // k), where k is the low 16 bits of criticalPointEnergy XOR the long
                        // constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (criticalPointEnergy ^ 0x1fb2fb6080829335L);
                        int shifted = left >>> 5;
                        Object[] args = {(int) right, mixed, shifted, (int) figureOfMeritReference};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        // The mixing method is resolved once through resolveClass and getMethod,
                        // and later rounds take it from the shared cache.
                        Object method = methodCache.get(450110991);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 37, (char) (AndroidCharacter.getMirror('0') + 26581),
                                    3085 - ExpandableListView.getPackedPositionType(0L));
                            method = type.getMethod(methodName((byte) 0, (byte) 0, (byte) 0), int.class, int.class,
                                    int.class, int.class);
                            methodCache.put(450110991, method);
                        }
                        // The reflective call returns a boxed Character, which becomes the new
                        // second char.
                        char newRight = (Character) ((Method) method).invoke(null, args);
                        block[1] = newRight;
                        char currentLeft = block[0];
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (buzzwordFrequency ^ 0x1fb2fb6080829335L);
                        int shiftedRight = newRight >>> 5;
                        Object[] leftArgs = {(int) currentLeft, mixedRight, shiftedRight, (int) quantumScore};
                        // Uses the same cache key as the lookup above, so it receives the method
                        // just stored there.
                        Object leftMethod = methodCache.get(450110991);
                        if (leftMethod == null) {
                            int typeId = 85 - AndroidCharacter.getMirror('0');
                            char typeKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26629);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) CommonConfigBuilder.resolveClass(typeId, typeKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3084);
                            leftMethod = type.getMethod(methodName((byte) 0, (byte) 0, (byte) 0), int.class, int.class,
                                    int.class, int.class);
                            methodCache.put(450110991, leftMethod);
                        }
                        // The first char is updated from the new second char, so the two halves
                        // are updated in turn within each round.
                        block[0] = (Character) ((Method) leftMethod).invoke(null, leftArgs);
                        sum -= 40503;
                    }
                    int position = cryptoEngine.index;
                    output[position] = block[0];
                    output[position + 1] = block[1];
                    Object[] args = {cryptoEngine, cryptoEngine};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(2107310261);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) CommonConfigBuilder.resolveClass((threadTime < -1L ? -1
                                : threadTime == -1L ? 0 : 1) + 36,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 26629),
                                TextUtils.indexOf("", '0', 0) + 3086);
                        // Start value 1 gives methodName a different name, and the two-Object
                        // signature selects the step method that moves the engine on.
                        method = type.getMethod(methodName((byte) 1, (byte) 0, (byte) 0), Object.class, Object.class);
                        methodCache.put(2107310261, method);
                    }
                    // Advances the engine to the next block.
                    ((Method) method).invoke(null, args);
                }
            } catch (Throwable t) {
                // Reflection wraps an exception thrown by the invoked method, so its cause is
                // rethrown to surface the original error.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // length must not exceed the output size, or the String constructor throws
            // StringIndexOutOfBoundsException.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave decode without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Public, so a later call replaces verifyResult with a new table.
     */
    public static void initTable() {
        verifyResult = new byte[]{};
        deltaEnergy = 250;
    }

    /**
     * The unchecked cast to T lets checked exceptions pass through unchanged. The RuntimeException
     * return type is never produced; callers write throw rethrow(...) only to end the code path
     * for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
