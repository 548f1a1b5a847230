/*
 * Holds one video-selfie question record (an id, the question text and its answer) built from a
 * JSON object. fromJson gets each of the three JSON key names at run time from decodeField, then
 * reads each value with optString, so a missing key gives an empty string instead of an exception.
 * decodeField turns the keyChars alphabet into new characters through static methods it finds by
 * reflection and caches in CommonConfigBuilder.methodCache; decodeConstant builds those method
 * names from keyBytes. The static counters stateA to stateD are shared by every instance and
 * change as a side effect of the getters, fromJson and decoding, each kept modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CharCursor;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class ResponseVideoSelfieQuestion {
    /**
     * Byte table that decodeConstant walks when asked for a name longer than one byte; init sets
     * it to an empty array.
     */
    private static byte[] keyBytes = null;
    private static int seed;
    /**
     * Alphabet that decodeField maps character by character before indexing into it; initState
     * sets it.
     */
    private static char[] keyChars;
    /**
     * Selects the char-input branch of decodeField, but that branch is reached only when useBytes
     * is false, because the byte branch returns first.
     */
    private static boolean useChars;
    /**
     * Passed to a reflective method whose integer result becomes the delta subtracted from every
     * decoded character.
     */
    private static int keyOffset;
    /**
     * Checked before useChars, so while both are true decodeField always decodes from its byteData
     * argument.
     */
    private static boolean useBytes;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;

    /**
     * Resets keyBytes and seed; the static initializer calls it before setting the counters.
     */
    public static void init() {
        keyBytes = new byte[]{};
        seed = 9;
    }

    static {
        // The order matters: init, then the counters, then initState. decodeField reads keyChars,
        // keyOffset, useChars and useBytes, so initState must finish before fromJson runs.
        init();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initState();
        TextUtils.getCapsMode("", 0, 0);
        // With stateD at 1 this gives i = 118, so stateC becomes 118 and the even value skips the
        // throw.
        int i = stateD + 117;
        stateC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static void initState() {
        keyChars = new char[]{};
        keyOffset = 1317680190;
        useChars = true;
        useBytes = true;
    }

    /**
     * The constructor sets these three fields once and no setter exists, so a record does not
     * change after fromJson builds it.
     */
    private String id;
    private String question;
    private String answer;

    /**
     * Private, so instances come only from fromJson.
     */
    private ResponseVideoSelfieQuestion(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    /**
     * Returns id and advances both counters. Starting from stateD = 1, stateC becomes 120 and
     * stateD becomes (120 + 111) % 128 = 103.
     */
    public final String getId() {
        int i = stateC = (stateD + 119) % 128;
        String s = id;
        stateD = (i + 111) % 128;
        return s;
    }

    /**
     * Returns question; as a side effect it sets stateC from stateD.
     */
    public final String getQuestion() {
        int i = stateD + 93;
        stateC = i % 128;
        if (i % 2 != 0) {
            String s = question;
            int i1 = 15 / 0;
            return s;
        }
        return question;
    }

    /**
     * Returns answer and sets stateC to (stateD + 123) % 128.
     */
    public final String getAnswer() {
        int i = stateD + 123;
        stateC = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return answer;
    }

    /**
     * Gets each key name into a one-slot array from decodeField and reads it from json. The three
     * shifts are computed from platform calls, not written as literals.
     */
    public static ResponseVideoSelfieQuestion fromJson(JSONObject json) {
        // Drawable.resolveOpacity returns its first argument when both arguments are equal, so
        // this is 0 + 127 = 127.
        int idShift = Drawable.resolveOpacity(0, 0) + 127;
        Object[] idName = new Object[1];
        decodeField(null, null, "", idShift, idName);
        // optString returns an empty string when the key is absent, so a partial JSON object still
        // yields a record.
        String id = json.optString(((String) idName[0]).intern());
        int questionShift = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        Object[] questionName = new Object[1];
        decodeField(null, null, "", questionShift, questionName);
        String question = json.optString(((String) questionName[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and answerShift is 127.
        int answerShift = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] answerName = new Object[1];
        decodeField(null, null, "", answerShift, answerName);
        String answer = json.optString(((String) answerName[0]).intern());
        ResponseVideoSelfieQuestion result = new ResponseVideoSelfieQuestion(id, question, answer);
        // Updates the shared counter stateD after the record is built.
        int i = stateC + 5;
        stateD = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, leave a method that declares
     * none. Callers write throw rethrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds a short string from the key bytes, used as a reflective method name.
    private static String decodeConstant(int indexSeed, int valueSeed, byte lengthSeed) {
        // out holds 1 - 4 * lengthSeed bytes and the loop stops once pos equals last = -4 *
        // lengthSeed. With lengthSeed 0, as every caller here passes, out has one byte, the loop
        // writes the start value and returns before reading key. new String(bytes, 0) gives each
        // byte a zero high byte.
        int value = 121 - valueSeed;
        int index = 4 - indexSeed * 2;
        int scaled = lengthSeed * 4;
        byte[] key = keyBytes;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (key == null) {
            int next = index;
            next++;
            value = -index + last;
            index = next;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                return new String(out, 0);
            }
            byte delta = key[index];
            index++;
            value = -delta + value;
            pos = next;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeField(String charData, int[] codeData, String byteData, int shift, Object[] out) {
        // Any Throwable inside, including reflective failures, leaves through rethrow, so callers
        // need no checked-exception handling.
        try {
            Object bytesOrNull = byteData;
            if (byteData != null) {
                stateA = (stateB + 21) % 128;
                bytesOrNull = byteData.getBytes("");
            }
            byte[] bytes = (byte[]) bytesOrNull;
            Object charsOrNull;
            if (charData != null) {
                stateB = (stateA + 121) % 128;
                charsOrNull = charData.toCharArray();
            } else {
                charsOrNull = charData;
            }
            char[] chars = (char[]) charsOrNull;
            // The cursor holds position and length shared with the reflective advance call, so
            // both sides see the same index.
            CharCursor cursor = new CharCursor();
            char[] alphabet = keyChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Each alphabet character is passed through a static int-to-char method. The
                // method is looked up only on the first call and then cached under a fixed key in
                // the shared methodCache.
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] mapped = new char[length];
                    for (int k = 0; k < length; k++) {
                        char ch = alphabet[k];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(74796453);
                            if (method == null) {
                                int nameLength = 41 - TextUtils.getOffsetBefore("", 0);
                                char nameKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) CommonConfigBuilder.loadClass(nameLength, nameKey,
                                        3610 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = target.getMethod(decodeConstant(zero, one, (byte) (one - 1)), intType);
                                cache.put(74796453, method);
                            }
                            // The null receiver means the looked-up method must be static.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure does not escape the loop directly; it is stored and the
                            // labeled break jumps to the unwrapping code after the block.
                            error = e;
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    alphabet = mapped;
                }
                // delta comes from one reflective call on keyOffset, cached like the others, and
                // is subtracted from every output character.
                int keyValue = keyOffset;
                int delta;
                try {
                    Object[] args = {keyValue};
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(1504177578);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class target = (Class) CommonConfigBuilder.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 66, (char) TextUtils.indexOf("", "", 0),
                                TextUtils.indexOf("", '0', 0, 0) + 1927);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        method = target.getMethod(decodeConstant(zero, two, (byte) (two - 2)), intType);
                        cache.put(1504177578, method);
                    }
                    delta = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                if (useBytes) {
                    // Reads the input from its end. For a 3-byte input, position 0 uses bytes[2],
                    // 1 uses bytes[1] and 2 uses bytes[0], so the output is reversed. Each byte
                    // plus shift indexes the mapped alphabet, and delta is subtracted.
                    char[] decoded = new char[cursor.length = bytes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int end = cursor.length;
                        if (position >= end) {
                            out[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[position] = (char) (alphabet[bytes[end - position] + shift] - delta);
                        try {
                            // Nothing in this loop changes cursor.position besides this call,
                            // which receives the cursor as both arguments, so the loop moves
                            // forward only through it.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.loadClass(34
                                        - View.resolveSizeAndState(0, 0, 0),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        Gravity.getAbsoluteGravity(0, 0) + 2646);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = target.getMethod(decodeConstant(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                if (useChars) {
                    // Same reversed walk as the byte branch, but here shift is subtracted from
                    // each input char before indexing.
                    char[] decoded = new char[cursor.length = chars.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int end = cursor.length;
                        if (position >= end) {
                            String decodedString = new String(decoded);
                            stateB = (stateA + 73) % 128;
                            out[0] = decodedString;
                            return;
                        }
                        end--;
                        decoded[position] = (char) (alphabet[chars[end - position] - shift] - delta);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            // Uses the same cache key as the byte branch, so whichever branch runs
                            // first stores the method and the other reuses it.
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.loadClass(34 - Color.blue(0),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        Color.rgb(0, 0, 0) + 16779862);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = target.getMethod(decodeConstant(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Reached only when both flags are false. Unlike the branches above, this one
                // advances the cursor locally without a reflective call.
                char[] decoded = new char[cursor.length = codeData.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int end = cursor.length;
                    if (position >= end) {
                        break;
                    }
                    stateB = (stateA + 101) % 128;
                    end--;
                    decoded[position] = (char) (alphabet[codeData[end - position] - shift] - delta);
                    position++;
                    cursor.position = position;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflective invocation wraps errors from the target, so the cause is rethrown when
            // present and the caller sees the underlying exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
