/*
 * Turns an HTTP response body into a list of ResponseVideoSelfieQuestion records. parse reads the
 * body as a string, builds a JSONObject, gets the array key name from decodeField and converts
 * each array element with ResponseVideoSelfieQuestion.fromJson. A JSONException is logged rather
 * than thrown, and whatever entries were collected before it are kept. An IOException from reading
 * the body still reaches the caller. decodeField takes start, length, shift and rotation in one
 * int array: it copies a slice of the mapped alphabet, may transform each character through
 * reflective calls chained on the previous output, then rotates, reverses and shifts the slice.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseVideoSelfieQuestions {
    /**
     * Byte table read by decodeConstant for names longer than one byte; init sets it to an empty
     * array.
     */
    private static byte[] keyBytes = null;
    private static int seed;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Alphabet that decodeField maps through a reflective method and then slices by start and
     * length.
     */
    private static char[] keyChars;
    /**
     * The collected records, filled once in parse and returned by getQuestions.
     */
    private List<ResponseVideoSelfieQuestion> questions;

    public static void init() {
        keyBytes = new byte[]{};
        seed = 177;
    }

    static {
        init();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        keyChars = new char[]{};
    }

    // Builds a short string from the key bytes, used as a reflective method name.
    private static String decodeConstant(int lengthSeed, byte indexSeed, byte valueSeed) {
        // Every caller passes lengthSeed 0, so out is a single byte holding valueSeed + 107 and
        // the method returns before reading key. Passing keyBytes.length, which is 0 after init,
        // or the literal 3 only changes that one byte.
        int index = 4 - indexSeed * 4;
        byte[] key = keyBytes;
        int value = valueSeed + 107;
        int scaled = lengthSeed * 4;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (key == null) {
            pos = 0;
            value += last;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value += key[index];
            index++;
        }
    }

    /**
     * Returns the list field itself, so changes the caller makes to it are seen by this object. It
     * also updates stateD from stateC.
     */
    public List<ResponseVideoSelfieQuestion> getQuestions() {
        int i = stateC;
        List<ResponseVideoSelfieQuestion> list = questions;
        stateD = (i + 17) % 128;
        return list;
    }

    /**
     * Private, so instances come only from parse.
     */
    private ResponseVideoSelfieQuestions(List<ResponseVideoSelfieQuestion> list) {
        this.questions = list;
    }

    public static ResponseVideoSelfieQuestions parse(ResponseBody responseBody) throws IOException {
        // OkHttp's string() reads the whole body into memory and can consume it only once. Its
        // IOException leaves parse unchanged.
        String content = responseBody.string();
        List<ResponseVideoSelfieQuestion> list = new ArrayList<>();
        parsed: {
            JSONException error;
            failed: {
                int i;
                JSONArray items;
                try {
                    JSONObject json = new JSONObject(content);
                    i = 0;
                    int[] codes = {};
                    Object[] name = new Object[1];
                    decodeField("", codes, false, name);
                    // getJSONArray throws JSONException when the key is missing or its value is
                    // not an array. That case ends with an empty list.
                    items = json.getJSONArray(((String) name[0]).intern());
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                // The loop ends by jumping past the logging block once every index has been read,
                // so a full parse logs nothing.
                while (true) {
                    if (i >= items.length()) {
                        break parsed;
                    }
                    int next = stateD + 25;
                    stateC = next % 128;
                    int parity = next % 2;
                    try {
                        if (parity != 0) {
                            list.add(ResponseVideoSelfieQuestion.fromJson((JSONObject) items.get(i)));
                            i += 24;
                            continue;
                        }
                        // Each element is cast to JSONObject before fromJson runs. An element of
                        // another type throws ClassCastException, which this method does not
                        // catch.
                        list.add(ResponseVideoSelfieQuestion.fromJson((JSONObject) items.get(i)));
                        i++;
                    } catch (JSONException e) {
                        error = e;
                        break;
                    }
                }
            }
            // Both failure paths end here: the error is logged and the method still returns a
            // wrapper.
            Logger.error(error);
        }
        // Returns a new wrapper in every non-throwing case, holding a list that may be empty or
        // partial.
        return new ResponseVideoSelfieQuestions(list);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeField(String byteData, int[] params, boolean reverse, Object[] out) {
        try {
            Object bytesOrNull = byteData;
            if (byteData != null) {
                int next = stateB + 43;
                stateA = next % 128;
                if (next % 2 != 0) {
                    byteData.getBytes("ISO-8859-1");
                    throw null;
                }
                bytesOrNull = byteData.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) bytesOrNull;
            // The holder's index is shared with the reflective advance call in the transform loop
            // and reused as the counter by the later loops.
            IndexHolder holder = new IndexHolder();
            // The params layout is fixed: [0] start in the alphabet, [1] output length, [2] shift
            // to subtract, [3] rotation.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] alphabet = keyChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // Each alphabet character is mapped through a cached static int-to-char method, so
                // later calls skip the lookup.
                if (alphabet != null) {
                    int next = stateA + 57;
                    stateB = next % 128;
                    int size;
                    char[] mapped;
                    if (next % 2 == 0) {
                        size = alphabet.length;
                        mapped = new char[size];
                    } else {
                        size = alphabet.length;
                        mapped = new char[size];
                    }
                    for (int k = 0; k < size; k++) {
                        char ch = alphabet[k];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-988135443);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.loadClass(79
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (View.getDefaultSize(0, 0) + 11005),
                                        TextUtils.lastIndexOf("", '0') + 1580);
                                byte zero = (byte) 0;
                                method = target.getMethod(decodeConstant(zero, (byte) zero, (byte) keyBytes.length), intType);
                                cache.put(-988135443, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    alphabet = mapped;
                }
                char[] result = new char[length];
                // Copies alphabet[start .. start + length). A range past the alphabet's end makes
                // System.arraycopy throw, and that exception goes through rethrow.
                System.arraycopy(alphabet, start, result, 0, length);
                // When byteData is given, each byte picks how its character is transformed: a byte
                // equal to 1 uses one two-int method, any other byte uses another. Both methods
                // receive the current character and the previous output character.
                if (bytes != null) {
                    char[] decoded = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            result = decoded;
                            break;
                        }
                        if (bytes[position] == 1) {
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1513621233);
                                if (method == null) {
                                    method = ((Class) CommonConfigBuilder.loadClass(74 - KeyEvent.getDeadChar(0, 0),
                                            (char) (30965 - (ViewConfiguration.getTapTimeout() >> 16)),
                                            371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("", intType, intType);
                                    cache.put(-1513621233, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-152933715);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class target = (Class) CommonConfigBuilder.loadClass((uptimeMillis < 0L ? -1
                                            : uptimeMillis == 0L ? 0 : 1) + 38,
                                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17520),
                                            ImageFormat.getBitsPerPixel(0) + 1994);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = target.getMethod(decodeConstant(zero, zeroCopy, (byte) zeroCopy), intType, intType);
                                    cache.put(-152933715, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // The output just written becomes the second argument for the next
                        // position, so each character depends on the one decoded before it.
                        previous = decoded[holder.index];
                        try {
                            Object[] args = new Object[2];
                            // Like the advance in ResponseVideoSelfieQuestion, this call receives
                            // the holder twice, and only it changes holder.index inside this loop.
                            args[1] = holder;
                            args[0] = holder;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(656832001);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                        + 43, (char) (48504 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        2072 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = target.getMethod(decodeConstant(zero, zeroCopy, (byte) (zeroCopy + 3)), Object.class, Object.class);
                                cache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation. For length 5 and rotation 2, split is 3: copy[0..2)
                // moves to result[3..5) and copy[2..5) to result[0..3), so abcde becomes cdeab. A
                // rotation larger than length makes split negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                }
                if (reverse) {
                    stateB = (stateA + 101) % 128;
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            break;
                        }
                        int next = stateB + 45;
                        stateA = next % 128;
                        if (next % 2 != 0) {
                            reversed[position] = result[length % position >> 1];
                            position /= 0;
                        } else {
                            // Writes the characters in reverse: position 0 takes result[length -
                            // 1] and the last position takes result[0].
                            reversed[position] = result[length - position - 1];
                            position++;
                        }
                        holder.index = position;
                    }
                    result = reversed;
                }
                if (shift > 0) {
                    // Subtracts params[2], which is the same value as shift, from each character
                    // in place after any rotation and reversal.
                    stateB = (stateA + 57) % 128;
                    holder.index = 0;
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            break;
                        }
                        result[position] -= params[2];
                        position++;
                        holder.index = position;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Unwraps the cause of a failed reflective call so the caller sees the underlying
            // exception, not the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets decodeField throw checked exceptions without declaring them. The
     * RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
