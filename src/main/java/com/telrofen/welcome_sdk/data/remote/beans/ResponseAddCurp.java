/*
 * Builds a response object from an HTTP body holding a boolean, two strings and a map of the whole
 * JSON object. parse reads the body once as text. For each typed field it derives five integer
 * seeds from platform calls and passes them to decodeString, which produces the JSON key that is
 * then read with org.json's opt getters. decodeString gets helper methods by reflection through
 * the shared CommonConfigBuilder.methodCache and walks byteTable or shortTable, keeping its cursor
 * and last character in a DecodeState. parse and every getter also update the static accessCounter
 * and accessStep pair, which all instances share.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseAddCurp {
    private boolean valid;
    private String error;
    private String curp;
    /**
     * Holds the whole response object as converted by JSONUtils.toMap, so it carries the three
     * typed fields alongside any other keys.
     */
    private Map<String, Object> data;

    /**
     * Stores the arguments as given with no checks, so direct callers may pass null for error,
     * curp or data.
     */
    public ResponseAddCurp(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }
    /**
     * responseBody.string() consumes the body, so it cannot be read again after this call. A body
     * that is not a JSON object raises JSONException, and a failed read raises IOException.
     */
    public static ResponseAddCurp parse(ResponseBody responseBody) throws IOException, JSONException {
        JSONObject json = new JSONObject(responseBody.string());
        float complexToFloat = TypedValue.complexToFloat(0);
        // The nested conditional maps a float to -1, 0 or 1 by its sign, and that result adjusts
        // the literal seed.
        int validKey = -115316337 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte validXor = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        short validShift = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int validLengthIndex = -24 - TextUtils.indexOf("", "");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int validOffset = -1140139684 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // decodeString returns through a one-element array, so the slot exists before the call and
        // is read back with a cast.
        Object[] validName = new Object[1];
        decodeString(validKey, validXor, validShift, validLengthIndex, validOffset, validName);
        // optBoolean gives false when the key is absent or cannot be read as a boolean. intern
        // returns the canonical instance of the decoded key.
        boolean valid = json.optBoolean(((String) validName[0]).intern());
        int errorKey = -132093567 - Color.rgb(0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Subtracting one from the sign of uptimeMillis yields -2, -1 or 0 for the byte seed.
        byte errorXor = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        short errorShift = (short) (-1 - MotionEvent.axisFromString(""));
        int errorLengthIndex = -26 - View.MeasureSpec.getMode(0);
        int errorOffset = -1140139629 - AndroidCharacter.getMirror('0');
        Object[] errorName = new Object[1];
        decodeString(errorKey, errorXor, errorShift, errorLengthIndex, errorOffset, errorName);
        // optString falls back to an empty string when the key is absent, so parse never stores
        // null in error or curp.
        String error = json.optString(((String) errorName[0]).intern());
        float complexToFloat1 = TypedValue.complexToFloat(0);
        int curpKey = -115316353 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
        byte curpXor = (byte) TextUtils.getTrimmedLength("");
        short curpShift = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int curpLengthIndex = -27 - (ViewConfiguration.getTouchSlop() >> 8);
        int curpOffset = Color.red(0) - 1140139673;
        Object[] curpName = new Object[1];
        decodeString(curpKey, curpXor, curpShift, curpLengthIndex, curpOffset, curpName);
        String curp = json.optString(((String) curpName[0]).intern());
        // Converting the full object, not a subset, is why data repeats the typed fields.
        Map<String, Object> data = com.telrofen.welcome_sdk.commons.utils.JSONUtils.toMap(json);
        ResponseAddCurp response = new ResponseAddCurp(valid, error, curp, data);
        // Advances the shared counter pair, and the modulo keeps accessCounter within 0..127.
        int step = accessStep + 17;
        accessCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return response;
    }

    // Getters
    public boolean isValid() {
        // Each getter returns its field and also advances the static counter pair. Those counters
        // are shared by every instance, so their values depend on the order of calls across all
        // objects.
        int step = accessCounter + 91;
        accessStep = step % 128;
        if (step % 2 == 0) {
            boolean valid = this.valid;
            int trap = 77 / 0;
            return valid;
        }
        return this.valid;
    }

    public String getError() {
        // The pair is chained: accessCounter becomes (accessStep + 51) % 128, then accessStep
        // comes from it. For example, accessStep 1 gives accessCounter 52 and then accessStep (52
        // + 75) % 128 = 127.
        int counter = accessCounter = (accessStep + 51) % 128;
        String error = this.error;
        accessStep = (counter + 75) % 128;
        return error;
    }

    public String getCurp() {
        // Only accessStep is written here. With accessCounter 52 it becomes (52 + 95) % 128 = 19.
        int counter = accessCounter;
        String curp = this.curp;
        accessStep = (counter + 95) % 128;
        return curp;
    }

    public Map<String, Object> getData() {
        // accessStep becomes (accessCounter + 19) % 128, and accessCounter then becomes that value
        // plus 59, modulo 128. For example, accessCounter 0 gives 19 and then 78.
        int step = accessStep = (accessCounter + 19) % 128;
        Map<String, Object> data = this.data;
        int next = step + 59;
        accessCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 26 / 0;
        }
        // Returns the stored map reference itself, not a copy.
        return data;
    }

    /**
     * nameKey is the byte sequence decodeName walks. initNameKey replaces it together with
     * nameSeed.
     */
    private static byte[] nameKey = null;
    private static int nameSeed = 0;
    private static short[] shortTable;
    /**
     * decodeCounter and decodeStep are updated inside decodeString in the same modulo-128 style as
     * the access pair.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int accessCounter;
    private static int accessStep;
    /**
     * offsetKey, lengthKey and charKey are either XORed with the shared long mask before use as
     * offsets and lengths, or passed as arguments to reflected helpers.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int charKey;
    private static byte[] byteTable;

    static {
        // initNameKey runs first because decodeName reads nameKey. Every static field is set here
        // before parse can run.
        initNameKey();
        decodeCounter = 0;
        decodeStep = 1;
        accessCounter = 0;
        accessStep = 1;
        offsetKey = -1555276086;
        lengthKey = -524715914;
        charKey = -429461875;
        byteTable = new byte[]{};
    }

    /**
     * Public, so it can be called again, and it overwrites both values outright.
     */
    public static void initNameKey() {
        nameKey = new byte[]{};
        nameSeed = 206;
    }

    // Builds the name of a reflectively looked-up method from nameKey.
    private static String decodeName(short offsetSeed, short valueSeed, short lengthSeed) {
        // The start index into key is offsetSeed * 2 + 4, and the output length is 1 - lengthSeed
        // * 4. Every caller here passes lengthSeed 0, so each decoded name is one byte long.
        int index = offsetSeed * 2 + 4;
        int value = 122 - valueSeed;
        byte[] key = nameKey;
        int length = 1 - lengthSeed * 4;
        byte[] out = new byte[length];
        decode: {
            int step;
            int written;
            // With no key, no first byte is written up front. The loop then starts from the index
            // value and uses the length as its step.
            if (key == null) {
                value = index;
                step = length;
                written = 0;
            } else {
                int pos = 0;
                written = pos + 1;
                out[pos] = (byte) value;
                if (written == length) {
                    break decode;
                }
                step = key[index];
            }
            // Each pass moves index forward, subtracts the current step from the running value and
            // writes its low byte, until length bytes exist. An index beyond key's end throws
            // ArrayIndexOutOfBoundsException.
            while (true) {
                index++;
                value += -step;
                int pos = written;
                written = pos + 1;
                out[pos] = (byte) value;
                if (written == length) {
                    break;
                }
                step = key[index];
            }
        }
        // The hibyte constructor turns each byte into one char whose high byte is 0, with no
        // charset decoding.
        return new String(out, 0);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int key, byte xorByte, short shift, int lengthIndex, int offset, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable failure;
            decode: {
                Object[] lookupArgs;
                Map methodCache;
                Object method;
                try {
                    lookupArgs = new Object[2];
                    lookupArgs[1] = lengthKeyValue;
                    lookupArgs[0] = lengthIndex;
                    methodCache = CommonConfigBuilder.methodCache;
                    // Helpers are cached in CommonConfigBuilder.methodCache under fixed integer
                    // keys. The length lookup and the table-index lookup use the same key, so they
                    // share one Method.
                    method = methodCache.get(-1293342587);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    // On a cache miss, the owning class comes from resolveClass and the method
                    // name from decodeName. The result is stored so later calls skip the lookup.
                    if (method == null) {
                        Class owner = (Class) CommonConfigBuilder.resolveClass(TextUtils.getOffsetAfter("", 0) + 39,
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17520),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1993);
                        byte zero = (byte) 0;
                        method = owner.getMethod(decodeName(zero, (byte) (zero | 0x37), zero), intType, intType);
                        methodCache.put(-1293342587, method);
                    }
                    // A static two-int helper maps lengthIndex and lengthKey to the string length.
                    // A result of -1 selects the table-based length below.
                    length = (Integer) ((Method) method).invoke(null, lookupArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useByteTable;
                if (length == -1) {
                    decodeCounter = (decodeStep + 67) % 128;
                    useByteTable = 1;
                } else {
                    useByteTable = 0;
                }
                if (useByteTable != 0) {
                    // Each byteTable entry goes through a one-int helper that returns a Byte,
                    // producing a converted copy. byteTable itself is not changed, and the length
                    // read below still uses the original entries.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte current = table[index];
                            byte byteValue;
                            try {
                                Object[] convertArgs = {(int) current};
                                Map convertCache = CommonConfigBuilder.methodCache;
                                Object convertMethod = convertCache.get(-987807742);
                                if (convertMethod == null) {
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(79
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            (char) (TextUtils.lastIndexOf("", '0') + 11006),
                                            KeyEvent.normalizeMetaState(0) + 1579);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    convertMethod = owner.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), intType);
                                    convertCache.put(-987807742, convertMethod);
                                }
                                byteValue = (Byte) ((Method) convertMethod).invoke(null, convertArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = byteValue;
                        }
                        table = converted;
                    }
                    // The length is the table byte at the helper-computed index XORed with the
                    // mask, plus lengthKey XORed with the mask, all truncated to a byte. Without a
                    // table, the same is done with a shortTable entry.
                    if (table != null) {
                        byte[] source = byteTable;
                        int offsetKeyValue = offsetKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offsetKeyValue;
                            indexArgs[0] = offset;
                            Map indexCache = CommonConfigBuilder.methodCache;
                            Object indexMethod = indexCache.get(-1293342587);
                            if (indexMethod == null) {
                                int nameLength = View.resolveSizeAndState(0, 0, 0) + 39;
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) CommonConfigBuilder.resolveClass(nameLength,
                                        (char) (17520 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        1993 - (android.os.Process.myPid() >> 22));
                                byte zero = (byte) 0;
                                indexMethod = owner.getMethod(decodeName(zero, (byte) (zero | 0x37), zero), intType, intType);
                                indexCache.put(-1293342587, indexMethod);
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x8c09094e0b97869L)
                                + (int) (lengthKey ^ 0x8c09094e0b97869L));
                    } else {
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (offsetKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                + (int) (lengthKey ^ 0x8c09094e0b97869L));
                    }
                }
                // A length of zero or less skips decoding, and result[0] receives the builder with
                // nothing appended.
                if (length > 0) {
                    // The cursor starts near the end of the string's span, and the loop below
                    // moves position backwards one entry per character.
                    int start = offset + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L);
                    int adjustment;
                    if (useByteTable != 0) {
                        int step = decodeCounter + 65;
                        decodeStep = step % 128;
                        if (step % 2 != 0) {
                            adjustment = 1;
                        } else {
                            adjustment = 0;
                        }
                    } else {
                        decodeCounter = (decodeStep + 65) % 128;
                        adjustment = 0;
                    }
                    state.position = start + adjustment;
                    int charKeyValue = charKey;
                    Object firstResult;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = charKeyValue;
                        firstArgs[1] = key;
                        firstArgs[0] = state;
                        Map firstCache = CommonConfigBuilder.methodCache;
                        Object firstMethod = firstCache.get(1823500468);
                        if (firstMethod == null) {
                            Class owner = (Class) CommonConfigBuilder.resolveClass(32 - Drawable.resolveOpacity(0, 0),
                                    (char) View.getDefaultSize(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 2157);
                            byte zero = (byte) 0;
                            firstMethod = owner.getMethod(decodeName(zero, (byte) (zero | 0x33), zero), Object.class, intType, intType, Object.class);
                            firstCache.put(1823500468, firstMethod);
                        }
                        // The four-argument helper receives the state, key, charKey and builder.
                        // Its return value is cast to StringBuilder, and whatever state.current
                        // holds after the call becomes the first character.
                        firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(state.current);
                    state.previous = state.current;
                    // In this copy, entries are XORed with the mask instead of going through the
                    // reflected helper. Its only role is choosing which loop branch runs.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        decodeCounter = (decodeStep + 57) % 128;
                        for (int index = 0; index < tableLength; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0x8c09094e0b97869L);
                        }
                        table = converted;
                    }
                    int fromByteTable;
                    int count;
                    if (table != null) {
                        fromByteTable = 1;
                        count = 1;
                    } else {
                        count = 1;
                        fromByteTable = 0;
                    }
                    // count starts at 1 because the first character is already appended. The loop
                    // stops once state.count reaches length.
                    while (true) {
                        state.count = count;
                        if (state.count >= length) {
                            break;
                        }
                        if (fromByteTable != 0) {
                            int step = decodeStep + 21;
                            decodeCounter = step % 128;
                            char next;
                            if (step % 2 != 0) {
                                byte[] source = byteTable;
                                int position = state.position;
                                state.position = position % 1;
                                byte value = (byte) (int) (source[position] - 630662916931680361L);
                                next = (char) (state.previous >>> ((byte) (value >>> shift) ^ xorByte));
                            } else {
                                // Each character is the previous one plus the table entry after it
                                // is shifted and XORed. Characters therefore chain, and one
                                // changed entry alters every character after it.
                                byte value = (byte) (int) (byteTable[state.position--] ^ 0x8c09094e0b97869L);
                                next = (char) (state.previous + ((byte) (value + shift) ^ xorByte));
                            }
                            state.current = next;
                        } else {
                            // The shortTable path applies the same chaining with 16-bit entries.
                            short value = (short) (int) (shortTable[state.position--] ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorByte));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        count = state.count + 1;
                    }
                }
                // Normal completion stores the built text and returns before the failure handling
                // below.
                result[0] = builder.toString();
                return;
            }
            // Reflection wraps a helper's exception, so its cause is preferred in order to surface
            // the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so the throwable leaves unchanged, checked or
     * not. The RuntimeException return type lets callers write throw rethrow(...) even though this
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
