/*
 * Builds, through Dagger, the RecogManager that carries the face detection, face recognition,
 * spoof detection and attribute kits, each made from a model file that FileUtils extracts from a
 * raw resource into app storage. Every file name, preference key and version string is produced at
 * run time by decodeString or decodeStream. Both of these resolve helper methods by reflection and
 * cache them in CommonConfigBuilder.methodCache. For each model, a check method compares a stored
 * version in SharedPreferences with an expected one, and that flag forces re-extraction. A
 * matching update method records the new version only after the kit has been built. Static
 * counters are stepped modulo 128 in many methods, and their parity picks between some branches.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.recogkitandroid.BuildConfigUtils;

import dagger.Lazy;
import dagger.Provides;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Singleton;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * Dagger module with two providers. providesRecogKitManager does all model loading on the calling
 * thread. providesRecogKitManagerObservable wraps a Lazy of that result so the loading can run on
 * a background scheduler. The instance methods read no instance fields; all mutable state here is
 * static and shared.
 */
@dagger.Module
public class FaceRecogModule {
    /**
     * Byte table that decodeMethodName walks to build reflective method names. The static
     * initializer fills it before the first decode because decodeMethodName reads it.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * Selects the byte-input path in decodeString. initDecodeTables sets it true, and every
     * decodeString call in this file passes only the byte input, so that path is the one taken
     * here.
     */
    private static boolean useByteInput;
    /**
     * decodeString first maps every element of this table through a reflective call, then indexes
     * the mapped copy with each input value shifted by the offset. Its length bounds which input
     * values can be decoded.
     */
    private static char[] charTable;
    /**
     * Passed through a reflectively resolved int method; the returned keyValue adjusts every
     * character that decodeString produces.
     */
    private static int charTableKey;
    /**
     * streamKeyChar, streamKey and streamKeyInt are each XORed with the same 64-bit constant
     * inside decodeStream, and the results are folded into every output character.
     */
    private static char streamKeyChar;
    private static long streamKey;
    private static int streamKeyInt;
    /**
     * Read only when useByteInput is false; it then chooses the char-array input over the
     * int-array input.
     */
    private static boolean useCharInput;
    /**
     * decodeCounter and decodeParity are updated as (other + constant) % 128 by both decode
     * routines, and the parity of a stepped value chooses between two set-ups or formulas.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Play the same role for the provider and preference methods; being static, they are shared by
     * all module instances and updated without locking.
     */
    private static int callCounter;
    private static int callParity;
    /**
     * Decoded once in the static initializer and interned.
     */
    private static final String SELFIE_FD_MODEL_FILENAME;

    static {
        // Order matters: decodeString below reads charTable and, through decodeMethodName,
        // nameTable, so both tables must be set before it runs.
        initNameTable();
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        initDecodeTables();
        // View.combineMeasuredStates ORs two zero states to 0, so the offset passed below is 127.
        int offset = View.combineMeasuredStates(0, 0) + 127;
        Object[] result = new Object[1];
        decodeString(null, null,
                "",
                offset, result);
        // intern() returns the pooled instance of the decoded text, so repeated decodes of the
        // same text share one String object.
        SELFIE_FD_MODEL_FILENAME = ((String) result[0]).intern();
        callParity = (callCounter + 51) % 128;
    }

    // Builds the name of a reflectively looked-up method from the name table
    private static String decodeMethodName(short length, short start, short seed) {
        // The output holds length*2+1 bytes. The first byte is seed+112, or start+4 minus that
        // when the table is null. Each following byte subtracts the next table byte, read from
        // start+5 onward. With the length 0 that every caller passes, last is 0, so the loop
        // stores one byte and returns at once without reading the table.
        int position = start + 4;
        int value = seed + 112;
        int last = length * 2;
        byte[] table = nameTable;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
            value = position + -value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) puts hibyte 0 in each char's high byte, so byte b
                // becomes char (b & 0xFF); a negative byte such as -1 gives 0x00FF.
                return new String(out, 0);
            }
            position++;
            byte b = table[position];
            index++;
            value += -b;
        }
    }

    /**
     * Public, so calling it again resets the table and keys that decodeString and decodeStream
     * read. Changing any value here changes every string those routines produce.
     */
    public static void initDecodeTables() {
        charTable = new char[]{};
        charTableKey = 1317680563;
        useCharInput = true;
        useByteInput = true;
        streamKey = -6417113480383064453L;
        streamKeyInt = -555293623;
        streamKeyChar = '\ue449';
    }

    // Decodes an obfuscated string through the character table into result[0]
    private static void decodeString(String charInput, int[] intInput, String byteInput, int offset, Object[] result) {
        // Every throwable, checked or not, ends in the outer catch and is rethrown unchanged by
        // rethrow. This lets the method declare nothing while still surfacing checked exceptions
        // from the reflective targets.
        try {
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            // DecodeCursor carries the index and length for the loops below. The reflective
            // advance method receives the same cursor twice and mutates it in place, which is how
            // the char and byte loops move forward.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // First pass: each table character is replaced by the char a static int-taking
                // method returns. The result goes into a fresh array, so charTable itself is left
                // as it was.
                if (table != null) {
                    int step = decodeParity + 91;
                    decodeCounter = step % 128;
                    int length;
                    char[] decoded;
                    int index;
                    if (step % 2 != 0) {
                        length = table.length;
                        decoded = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        decoded = new char[length];
                        index = 0;
                    }
                    while (index < length) {
                        decodeParity = (decodeCounter + 115) % 128;
                        char raw = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // Method objects are cached by integer id in the shared methodCache.
                            // On a miss, the class comes from CommonConfigBuilder.resolveClass,
                            // using arguments computed from platform calls on zero or empty input,
                            // and the name comes from decodeMethodName. Later calls reuse the
                            // cached Method.
                            Object method = methodCache.get(74796453);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 41,
                                        (char) Color.green(0), TextUtils.getTrimmedLength("") + 3611);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne & 8)), intType);
                                methodCache.put(74796453, method);
                            }
                            // Invoked with a null receiver, so the target must be static. The cast
                            // to Character throws ClassCastException if it returns any other type.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // The failure is stored and the labelled block is left, so the shared
                            // tail after it can unwrap the reflective wrapper before rethrowing.
                            error = e1;
                            break decode;
                        }
                        decoded[index] = charValue;
                        index++;
                        decodeParity = (decodeCounter + 45) % 128;
                    }
                    table = decoded;
                }
                // Second pass: charTableKey goes through another cached int method. The returned
                // keyValue is the adjustment applied to each output character.
                int key = charTableKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        int classIndex = TextUtils.getOffsetBefore("", 0) + 67;
                        char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // convertQuartSecToDecDegrees(0) is 0.0, so its sign is 0 and the third
                        // argument works out to 1926.
                        Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                1926
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne & 7)), intType);
                        methodCache.put(1504177578, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                // The input form is chosen by the two static flags, not by which argument is
                // non-null. The argument the flags select must therefore be supplied, or
                // dereferencing it throws NullPointerException.
                if (!useByteInput) {
                    if (useCharInput) {
                        // Char input is read from its end: output position i takes
                        // chars[length-1-i]. The index is not incremented in this loop; it
                        // advances only through the reflective call that receives the cursor.
                        char[] decoded = new char[cursor.length = chars.length];
                        cursor.index = 0;
                        while (true) {
                            int index = cursor.index;
                            int length = cursor.length;
                            if (index >= length) {
                                result[0] = new String(decoded);
                                return;
                            }
                            length--;
                            // Example: for a three-character input, output 0 reads chars[2],
                            // output 1 reads chars[1] and output 2 reads chars[0]. Each value
                            // minus offset is the table index, and keyValue is subtracted from the
                            // table character.
                            decoded[index] = (char) (table[chars[length - index] - offset] - keyValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1362111163);
                                if (method == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(35
                                            - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                            (char) (TextUtils.indexOf("", '0', 0) + 1),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2646);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne & 9)),
                                            Object.class, Object.class);
                                    methodCache.put(-1362111163, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                        }
                    }
                    // Int-array input uses the same reversed indexing but advances cursor.index
                    // directly instead of through reflection.
                    char[] decoded = new char[cursor.length = intInput.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            break;
                        }
                        length--;
                        decoded[index] = (char) (table[intInput[length - index] - offset] - keyValue);
                        index++;
                        cursor.index = index;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Byte input path, the one used throughout this file: the output reverses the
                // input bytes and maps each through the table.
                char[] decoded = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    // The parity of decodeCounter+99 picks one of two mapping formulas for this
                    // character. Both arms then advance the cursor through the same cached
                    // reflective method, id -1362111163.
                    int step = decodeCounter + 99;
                    decodeParity = step % 128;
                    if (step % 2 == 0) {
                        length--;
                        decoded[index] = (char) (table[bytes[length << index] / offset] + keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                int classIndex = View.resolveSize(0, 0) + 34;
                                char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                        2647
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne & 9)),
                                        Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A plain break leaves the while loop and reaches the same
                            // unwrap-and-rethrow tail as the labelled exits.
                            error = e1;
                            break;
                        }
                    } else {
                        length--;
                        // decoded[i] = table[bytes[length-1-i] + offset] - keyValue. With offset
                        // 127, byte -127 reads table[0] and byte 0 reads table[127], so the mapped
                        // table must be longer than the largest byte plus the offset.
                        decoded[index] = (char) (table[bytes[length - index] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 34;
                                char classKey = (char) View.MeasureSpec.getSize(0);
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                        2647 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne & 9)),
                                        Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                }
            }
            // Unwraps one level. For a reflective failure the cause is the exception the target
            // method threw, so callers see that exception rather than InvocationTargetException;
            // otherwise the error itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string with a rolling key stream into result[0]
    private static void decodeStream(String keyText, int stateShift, String stateText, char keyMask, String dataText,
            Object[] result) {
        // Copies the key and state, adjusts one slot of each with the per-call mask and shift, and
        // then runs one round per data character. Each round drives a reflectively handled
        // DecodeState, and the output character is the key character it yields XORed with the data
        // character and folded constants.
        try {
            Object dataValue;
            if (dataText != null) {
                decodeCounter = (decodeParity + 109) % 128;
                dataValue = dataText.toCharArray();
            } else {
                dataValue = dataText;
            }
            char[] data = (char[]) dataValue;
            Object stateValue;
            if (stateText != null) {
                int step = decodeParity + 91;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    stateValue = stateText.toCharArray();
                    int unused = 36 / 0;
                } else {
                    stateValue = stateText.toCharArray();
                }
            } else {
                stateValue = stateText;
            }
            char[] stateChars = (char[]) stateValue;
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            DecodeState state = new DecodeState();
            // key[index % 4] and stateCopy[2] are read later, so the key text needs at least four
            // characters and the state text at least three. A null key or state text fails here
            // with NullPointerException.
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int stateLength = stateChars.length;
            char[] stateCopy = new char[stateLength];
            // The working copies are mutated in every round, so each call starts from the caller's
            // text rather than from a previous call's state.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
            // keyMask is XORed into key[0]. stateShift is cut to its low 16 bits by the char cast
            // before being added to stateCopy[2], so a shift of 65537 adds 1, and the char sum
            // wraps modulo 65536.
            key[0] ^= keyMask;
            stateCopy[2] += (char) stateShift;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            // One output character per data character. state.index is advanced only at the end of
            // a round that completed without a failure.
            while (state.index < dataLength) {
                Throwable error;
                round: {
                    Map methodCache;
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        methodCache = CommonConfigBuilder.methodCache;
                        // first and second are indices computed from the state by two cached
                        // reflective methods. first indexes stateCopy, and second indexes both key
                        // and stateCopy, so both must stay within those arrays.
                        Object method = methodCache.get(-741942535);
                        if (method == null) {
                            int classIndex = 45 - KeyEvent.keyCodeFromString("");
                            long elapsed = SystemClock.elapsedRealtime();
                            Class type = (Class) CommonConfigBuilder.resolveClass(classIndex,
                                    (char) (4879 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                    TextUtils.getOffsetAfter("", 0) + 3304);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method = type.getMethod(decodeMethodName(zero, minusOne, (byte) -minusOne), Object.class);
                            methodCache.put(-741942535, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = methodCache.get(-926250207);
                        if (method2 == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(79
                                    - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12796),
                                    875 - TextUtils.indexOf("", '0', 0));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method2 = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne + 1)), Object.class);
                            methodCache.put(-926250207, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        error = e1;
                        break round;
                    }
                    // The key slot is chosen cyclically by index modulo 4 and multiplied by 32718.
                    // The result and stateCopy[first] are passed to a three-argument method that
                    // updates the state object.
                    int mixed = key[state.index % 4] * 32718;
                    char stateChar = stateCopy[first];
                    Object[] args3;
                    Object method3;
                    try {
                        args3 = new Object[3];
                        args3[2] = (int) stateChar;
                        args3[1] = mixed;
                        args3[0] = state;
                        method3 = methodCache.get(-1287371856);
                    } catch (Throwable e1) {
                        error = e1;
                        break round;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (method3 == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method3 = ((Class) CommonConfigBuilder.resolveClass((pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1)
                                    + 77, (char) Color.alpha(0), 3799 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("", Object.class, intType, intType);
                            methodCache.put(-1287371856, method3);
                        }
                        ((Method) method3).invoke(null, args3);
                    } catch (Throwable e1) {
                        error = e1;
                        break round;
                    }
                    // A fourth method combines key[second]*32718 with stateCopy[first] into a char
                    // that overwrites stateCopy[second], so the state array changes from one
                    // character to the next.
                    int mixed2 = key[second] * 32718;
                    char stateChar2 = stateCopy[first];
                    char charValue;
                    try {
                        Object[] args4 = new Object[2];
                        args4[1] = (int) stateChar2;
                        args4[0] = mixed2;
                        Object method4 = methodCache.get(-1881309358);
                        if (method4 == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) CommonConfigBuilder.resolveClass((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 38, (char) View.getDefaultSize(0, 0),
                                    3468 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            method4 = type.getMethod(decodeMethodName(zero, minusOne, (byte) (minusOne & 5)), intType,
                                    intType);
                            methodCache.put(-1881309358, method4);
                        }
                        charValue = (Character) ((Method) method4).invoke(null, args4);
                    } catch (Throwable e1) {
                        error = e1;
                        break round;
                    }
                    stateCopy[second] = charValue;
                    // key[second] takes state.value as left by the reflective calls, and the same
                    // char is the keystream element for this position.
                    char current = key[second] = state.value;
                    int index = state.index;
                    // The output is the keystream char XOR the data char XOR three key fields,
                    // each unmasked with the same 64-bit constant. The final char cast keeps only
                    // the low 16 bits of the long result.
                    decoded[index] = (char) (int) (current ^ data[index]
                            ^ (streamKey ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (streamKeyInt ^ 0xa7e7a9e6dee6e449L)
                            ^ (char) (int) (streamKeyChar ^ 0xa7e7a9e6dee6e449L));
                    state.index = index + 1;
                    continue;
                }
                // Same unwrap as in decodeString: the cause of a reflective failure is rethrown in
                // preference to its wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Reached only when every round succeeded; a failure in any round throws instead of
            // storing a partial result.
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before decodeMethodName is first used, which is why the static initializer calls it
     * first.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 148;
    }

    /**
     * Does file extraction and kit construction on whatever thread Dagger resolves it on. As a
     * singleton, the work happens once per component.
     */
    @Provides
    @Singleton
    public RecogManager providesRecogKitManager(Application app, SharedPreferences prefs) {
        Object[] logArgs = new Object[1];
        // Leaves four cores free but never goes below two threads: 8 cores give 4, 6 give 2, and 4
        // or fewer also give 2.
        int numThreads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        int messageOffset = 127 - TextUtils.getOffsetBefore("", 0);
        Object[] message = new Object[1];
        decodeString(null, null,
                "",
                messageOffset, message);
        String threadsMessage = ((String) message[0]).intern();
        logArgs[0] = numThreads;
        // The decoded text serves as the Timber format string, and the thread count is its single
        // argument.
        Timber.d(threadsMessage, logArgs);

        // Models go to app-specific external storage when FileUtils reports it mounted, otherwise
        // to internal files. The same storeDir is later passed to the update methods, so old files
        // are deleted from the directory they were extracted into.
        File storeDir;
        if (FileUtils.isExternalStorageMounted()) {
            storeDir = app.getExternalFilesDir(null);
        } else {
            storeDir = app.getFilesDir();
        }

        // Kits are attached one at a time. A model that cannot be loaded leaves its kit unset on
        // the returned manager.
        RecogManager recogManager = new RecogManager();

        // Stays null when the block below ends in NoClassDefFoundError, which skips building the
        // ID detector.
        File idFileDetectionModel = null;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int nameShift = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char nameMask = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 36825);
            Object[] name = new Object[1];
            decodeStream("", nameShift, "", nameMask,
                    "",
                    name);
            String ID_FD_MODEL_FILENAME = ((String) name[0]).intern();
            final int scrfd_face_det_id = com.telrofen.model_id_face_detection.R.raw.scrfd_face_det_id;
            // The update flag goes into the force-extract slot of the packed arguments, so a
            // stored version that differs from the expected one makes FileUtils extract the
            // resource again.
            boolean idFaceDetectionModelUpdateNeeded = isIdFaceDetectionModelUpdateNeeded(prefs);
            idFileDetectionModel = (File) loadModelFile(new Object[]{app, storeDir, ID_FD_MODEL_FILENAME,
                    Integer.valueOf(scrfd_face_det_id), Boolean.valueOf(idFaceDetectionModelUpdateNeeded)}, -1569233169,
                    1569233170, scrfd_face_det_id);
        } catch (NoClassDefFoundError err) {
            // NoClassDefFoundError arises when a class referenced in the try block, such as a
            // model module's resource class, cannot be loaded at run time. The provider logs a
            // decoded message and continues without this kit.
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int missingShift = 635375973 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            char missingMask = (char) (TextUtils.getTrimmedLength("") + 48951);
            Object[] missing = new Object[1];
            decodeStream("", missingShift, "", missingMask,
                    "",
                    missing);
            Timber.d(((String) missing[0]).intern());
        }
        // The kit is built only if extraction produced a file and that file exists.
        if (idFileDetectionModel != null) {
            int step = callParity + 77;
            callCounter = step % 128;
            if (step % 2 != 0) {
                idFileDetectionModel.exists();
                throw null;
            }
            if (idFileDetectionModel.exists()) {
                IdFaceDetectorKit idFaceDetectorKit;
                try {
                    // An init failure becomes an unchecked exception that aborts the whole
                    // provision, so no later kit is built and no version is recorded.
                    idFaceDetectorKit = new IdFaceDetectorKit(idFileDetectionModel.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                // The parity of callCounter+37 selects the second setNumThreads argument, 1 or 0.
                // Registration and the version update are the same in both arms.
                int threadStep = callCounter + 37;
                callParity = threadStep % 128;
                if (threadStep % 2 == 0) {
                    idFaceDetectorKit.setNumThreads(numThreads, 1);
                    recogManager.setIdFaceDetectorKit(idFaceDetectorKit);

                    // Preferences are read again rather than reusing the flag computed before
                    // extraction. The version is written only after construction succeeded, so a
                    // failed load is retried with forced extraction the next time.
                    if (isIdFaceDetectionModelUpdateNeeded(prefs)) {
                        onIdFaceDetectionModelUpdated(prefs, storeDir);
                    }
                } else {
                    idFaceDetectorKit.setNumThreads(numThreads, 0);
                    recogManager.setIdFaceDetectorKit(idFaceDetectorKit);

                    if (isIdFaceDetectionModelUpdateNeeded(prefs)) {
                        onIdFaceDetectionModelUpdated(prefs, storeDir);
                    }
                }
            }
        }

        try {
            Object[] modelArgs = new Object[5];
            modelArgs[0] = app;
            modelArgs[1] = storeDir;
            // Unlike the ID model, this flag is computed once and reused both for extraction and
            // for the update call below.
            boolean selfieFaceDetectionModelUpdateNeeded = isSelfieFaceDetectionModelUpdateNeeded(prefs);
            int nameOffset = Color.red(0) + 127;
            Object[] name = new Object[1];
            decodeString(null, null,
                    "",
                    nameOffset, name);
            // The slots follow the order loadModelFile reads: application, directory, file name,
            // resource id, force flag.
            modelArgs[2] = ((String) name[0]).intern();
            final int facedetector_bf_3x3_angles = R.raw.selfie_facedetector_bf_3x3_angles;
            modelArgs[3] = facedetector_bf_3x3_angles;
            modelArgs[4] = selfieFaceDetectionModelUpdateNeeded;
            File selfieFaceDetectionModel = (File) loadModelFile(modelArgs, -1569233169, 1569233170,
                    facedetector_bf_3x3_angles);

            SelfieFaceDetectorKit selfieFaceDetectorKit;
            try {
                selfieFaceDetectorKit = new SelfieFaceDetectorKit(selfieFaceDetectionModel.getPath());
            } catch (RecogKitInitException e) {
                throw new RuntimeException(e);
            }
            // The selfie detector always gets 0 as the second setNumThreads argument.
            selfieFaceDetectorKit.setNumThreads(numThreads, 0);
            recogManager.setSelfieFaceDetectorKit(selfieFaceDetectorKit);

            // Reached only after the kit was created and registered. A construction failure throws
            // first and leaves the stored version unchanged.
            if (selfieFaceDetectionModelUpdateNeeded) {
                onSelfieFaceDetectionModelUpdated(prefs, storeDir);
                callParity = (callCounter + 87) % 128;
            }
        } catch (NoClassDefFoundError err) {
            // Same fallback as for the ID model: log a decoded message and continue without this
            // kit.
            int missingShift = 2066813405 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char missingMask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6025);
            Object[] missing = new Object[1];
            decodeStream("", missingShift, "", missingMask,
                    "",
                    missing);
            Timber.d(((String) missing[0]).intern());
        }

        // The recognition, spoof and attribute kits are built only when BuildConfigUtils reports
        // the full kit; otherwise the manager carries only the two detectors.
        if (BuildConfigUtils.isFullRecogKitAvailable()) {
            callCounter = (callParity + 29) % 128;
            // Stays null if loading the model's classes fails, which skips the recognition kit
            // entirely.
            File recogKitModelFile = null;
            try {
                float complexValue = TypedValue.complexToFloat(0);
                int nameOffset = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 127;
                Object[] modelArgs = new Object[5];
                modelArgs[0] = app;
                modelArgs[1] = storeDir;
                Object[] name = new Object[1];
                decodeString(null, null,
                        "",
                        nameOffset, name);
                modelArgs[2] = ((String) name[0]).intern();
                final int incode_resnet15_elu_v2 = com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2;
                boolean faceRecognitionModelUpdateNeeded = isFaceRecognitionModelUpdateNeeded(prefs);
                modelArgs[3] = incode_resnet15_elu_v2;
                modelArgs[4] = faceRecognitionModelUpdateNeeded;
                recogKitModelFile = (File) loadModelFile(modelArgs, -1569233169, 1569233170,
                        incode_resnet15_elu_v2);
            } catch (NoClassDefFoundError err) {
                int missingShift = TextUtils.indexOf("", '0', 0, 0) + 1;
                char missingMask = (char) (61255 - Color.blue(0));
                Object[] missing = new Object[1];
                decodeStream("", missingShift, "", missingMask,
                        "",
                        missing);
                Timber.d(((String) missing[0]).intern());
            }
            if (recogKitModelFile != null) {
                callCounter = (callParity + 9) % 128;
                if (recogKitModelFile.exists()) {
                    RecogKitAndroid recogKitAndroid;
                    try {
                        // The second constructor argument is false in this call. An init failure
                        // aborts the provision, as it does for the detectors.
                        recogKitAndroid = new RecogKitAndroid(recogKitModelFile.getPath(), false);
                    } catch (RecogKitInitException e) {
                        throw new RuntimeException(e);
                    }
                    // Three template sets are created, with capacities 50,000, 5,000 and 5,000.
                    // When creation throws invalid-input or processing errors, the handler decodes
                    // a set name again and clears that set. Only a processing error from clear
                    // escapes, wrapped in RuntimeException.
                    try {
                        int setShift = 604596060 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        char setMask = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] setName = new Object[1];
                        decodeStream("", setShift, "", setMask,
                                "", setName);
                        recogKitAndroid.createTemplateSet(((String) setName[0]).intern(), 50_000);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        // The handler's shift and mask come from the same base constants as the
                        // try block's, with only the small platform-derived terms computed
                        // differently.
                        try {
                            float complexValue = TypedValue.complexToFloat(0);
                            int setShift = 604596060 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                            long uptime = SystemClock.uptimeMillis();
                            char setMask = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                            Object[] setName = new Object[1];
                            decodeStream("", setShift, "", setMask,
                                    "", setName);
                            recogKitAndroid.clear(((String) setName[0]).intern());
                        } catch (RecogKitProcessException exp) {
                            throw new RuntimeException(exp);
                        }
                    }

                    // Second set, 5,000 entries, named through decodeString with offset 127 plus
                    // normalizeMetaState(0).
                    try {
                        int setOffset = KeyEvent.normalizeMetaState(0) + 127;
                        Object[] setName = new Object[1];
                        decodeString(null, null, "", setOffset, setName);
                        recogKitAndroid.createTemplateSet(((String) setName[0]).intern(), 5_000);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        try {
                            int setOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                            Object[] setName = new Object[1];
                            decodeString(null, null, "", setOffset, setName);
                            recogKitAndroid.clear(((String) setName[0]).intern());
                        } catch (RecogKitProcessException ex) {
                            throw new RuntimeException(ex);
                        }
                    }

                    // Third set, also 5,000 entries. Its name comes from decodeStream with base
                    // shift 1158192289, and its handler clears by a name built from the same base.
                    try {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int setShift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 1158192289;
                        char setMask = (char) ExpandableListView.getPackedPositionType(0L);
                        Object[] setName = new Object[1];
                        decodeStream("", setShift, "", setMask,
                                "", setName);
                        recogKitAndroid.createTemplateSet(((String) setName[0]).intern(), 5000);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        try {
                            int setShift = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1158192289;
                            char setMask = (char) TextUtils.getTrimmedLength("");
                            Object[] setName = new Object[1];
                            decodeStream("", setShift, "", setMask,
                                    "", setName);
                            recogKitAndroid.clear(((String) setName[0]).intern());
                        } catch (RecogKitProcessException ex) {
                            throw new RuntimeException(ex);
                        }
                    }

                    // Threads are set after the template sets exist, and only then is the kit
                    // registered on the manager.
                    recogKitAndroid.setNumThreads(numThreads, 0);
                    recogManager.setRecogKitAndroid(recogKitAndroid);

                    // As for the ID model, the preference is read again after a successful build
                    // before the version is recorded.
                    if (isFaceRecognitionModelUpdateNeeded(prefs)) {
                        onFaceRecognitionModelUpdated(prefs, storeDir);
                    }
                }
            }

            // Spoof detection follows the same sequence: extract, construct, set threads,
            // register, record the version.
            File spoofDetectionModelFile = null;
            try {
                int nameShift = 251687737 - (ViewConfiguration.getScrollBarSize() >> 8);
                char nameMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 505);
                Object[] modelArgs = new Object[5];
                modelArgs[0] = app;
                modelArgs[1] = storeDir;
                Object[] name = new Object[1];
                decodeStream("", nameShift, "", nameMask,
                        "",
                        name);
                modelArgs[2] = ((String) name[0]).intern();
                final int pad_model_fused_070521_optimized =
                        com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized;
                boolean spoofDetectionModelUpdateNeeded = isSpoofDetectionModelUpdateNeeded(prefs);
                modelArgs[3] = pad_model_fused_070521_optimized;
                modelArgs[4] = spoofDetectionModelUpdateNeeded;
                spoofDetectionModelFile = (File) loadModelFile(modelArgs, -1569233169, 1569233170,
                        pad_model_fused_070521_optimized);
            } catch (NoClassDefFoundError err) {
                int missingOffset = KeyEvent.getDeadChar(0, 0) + 127;
                Object[] missing = new Object[1];
                decodeString(null, null,
                        "",
                        missingOffset, missing);
                Timber.d(((String) missing[0]).intern());
            }

            // The null and exists checks are combined here, so a missing file silently leaves the
            // pad kit unset.
            if (spoofDetectionModelFile != null && spoofDetectionModelFile.exists()) {
                FacePadKitAndroid facePadKitAndroid;
                try {
                    facePadKitAndroid = new FacePadKitAndroid(spoofDetectionModelFile.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                facePadKitAndroid.setNumThreads(numThreads, 0);
                recogManager.setFacePadKitAndroid(facePadKitAndroid);

                if (isSpoofDetectionModelUpdateNeeded(prefs)) {
                    onSpoofDetectionModelUpdated(prefs, storeDir);
                }
            }

            // The attribute model's arguments are packed into a new array in the same order
            // loadModelFile expects.
            File faceAttributesDetectionFile = null;
            try {
                int nameOffset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] name = new Object[1];
                decodeString(null, null,
                        "",
                        nameOffset, name);
                String ATTRIBUTES_DETECTION_MODEL_FILENAME = ((String) name[0]).intern();
                final int attributesModelRes = R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0;
                boolean faceAttributesDetectionModelUpdateNeeded = isFaceAttributesDetectionModelUpdateNeeded(prefs);
                faceAttributesDetectionFile = (File) loadModelFile(new Object[]{app, storeDir,
                        ATTRIBUTES_DETECTION_MODEL_FILENAME, Integer.valueOf(attributesModelRes),
                        Boolean.valueOf(faceAttributesDetectionModelUpdateNeeded)}, -1569233169, 1569233170,
                        attributesModelRes);
            } catch (NoClassDefFoundError err) {
                int missingShift = TextUtils.indexOf("", '0', 0) + 1;
                char missingMask = (char) (11476 - (ViewConfiguration.getTouchSlop() >> 8));
                Object[] missing = new Object[1];
                decodeStream("", missingShift, "", missingMask,
                        "",
                        missing);
                Timber.d(((String) missing[0]).intern());
            }

            // Same construct-and-register pattern; an init failure is rethrown unchecked.
            if (faceAttributesDetectionFile != null && faceAttributesDetectionFile.exists()) {
                FaceAttributesDetectorKitAndroid faceAttributesDetectorKitAndroid;
                try {
                    faceAttributesDetectorKitAndroid = new FaceAttributesDetectorKitAndroid(faceAttributesDetectionFile.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                faceAttributesDetectorKitAndroid.setNumThreads(numThreads, 0);
                recogManager.setFaceAttributesDetectorKit(faceAttributesDetectorKitAndroid);

                // The version is recorded only after the attribute kit has been registered on the
                // manager.
                if (isFaceAttributesDetectionModelUpdateNeeded(prefs)) {
                    int step = callParity + 11;
                    callCounter = step % 128;
                    if (step % 2 != 0) {
                        onFaceAttributesDetectionModelUpdated(prefs, storeDir);
                        int unused = 98 / 0;
                    } else {
                        onFaceAttributesDetectionModelUpdated(prefs, storeDir);
                    }
                }
            }
        }

        // Returned even when some kits were skipped, so consumers must handle kits that were never
        // set.
        return recogManager;
    }

    @Provides
    @Singleton
    public Observable<RecogManager> providesRecogKitManagerObservable(Lazy<RecogManager> lazyProcessor) {
        int step = callParity + 97;
        callCounter = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            Observable.fromCallable(lazyProcessor::get).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            throw null;
        }
        // fromCallable defers Lazy.get, and with it the work of providesRecogKitManager on first
        // use, to the io scheduler, and the result is delivered on the Android main thread.
        // Resubscribing calls get again, but the Lazy hands back the same singleton.
        return Observable.fromCallable(lazyProcessor::get)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private boolean isIdFaceDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        // Expected value and default come from decodeString, while the preference key comes from
        // decodeStream with shift -1160507172 minus getAbsoluteGravity(0, 0), which is 0.
        callCounter = (callParity + 101) % 128;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int expectedOffset = 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] expected = new Object[1];
        decodeString(null, null, "", expectedOffset, expected);
        String expectedValue = ((String) expected[0]).intern();
        int keyShift = -1160507172 - Gravity.getAbsoluteGravity(0, 0);
        char keyMask = (char) KeyEvent.normalizeMetaState(0);
        Object[] key = new Object[1];
        decodeStream("", keyShift, "", keyMask,
                "",
                key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        // Returns false only when the stored string equals the expected value, ignoring case. An
        // absent key reads the decoded default, so a first run needs an update unless that default
        // matches.
        if (expectedValue.equalsIgnoreCase(
                sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern()))) {
            callCounter = (callParity + 7) % 128;
            return false;
        }
        return true;
    }

    private void onIdFaceDetectionModelUpdated(SharedPreferences sharedPreferences, File storeDir) {
        // Records the new ID-model version. Before that, if the stored version matches a specific
        // legacy value, it deletes the old model file from storeDir.
        callParity = (callCounter + 7) % 128;
        // MotionEvent.axisFromString returns -1 for an unrecognised name, so keyShift is
        // -1160507172, the same shift the check method uses for its key.
        int keyShift = MotionEvent.axisFromString("") - 1160507171;
        char keyMask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] key = new Object[1];
        decodeStream("", keyShift, "", keyMask,
                "",
                key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        String oldVersion = sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern());
        // Hash pre-check before decoding the legacy value
        if (oldVersion.hashCode() == 47594038) {
            int legacyOffset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] legacy = new Object[1];
            decodeString(null, null, "", legacyOffset, legacy);
            // hashCode only narrows the candidates; equals confirms the match, since different
            // strings can share a hash.
            if (oldVersion.equals(((String) legacy[0]).intern())) {
                callParity = (callCounter + 77) % 128;
                int fileOffset = 127 - TextUtils.getTrimmedLength("");
                Object[] fileName = new Object[1];
                decodeString(null, null,
                        "",
                        fileOffset, fileName);
                // Deletion targets storeDir, the directory the models are extracted into, and the
                // file name is decoded only in this branch.
                FileUtils.deleteFile(storeDir, ((String) fileName[0]).intern());
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyShift = -1160507172 - View.resolveSizeAndState(0, 0, 0);
        char newKeyMask = (char) KeyEvent.keyCodeFromString("");
        Object[] newKey = new Object[1];
        decodeStream("", newKeyShift, "", newKeyMask,
                "",
                newKey);
        String updatedKey = ((String) newKey[0]).intern();
        int valueOffset = TextUtils.indexOf("", '0') + 128;
        Object[] value = new Object[1];
        decodeString(null, null, "", valueOffset, value);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a following check in the same process sees the new value.
        editor.putString(updatedKey, ((String) value[0]).intern()).apply();
        int step = callParity + 87;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private boolean isSelfieFaceDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        // Expected value, preference key and default are all produced by decodeString.
        int expectedOffset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        boolean updateNeeded = true;
        Object[] expected = new Object[1];
        decodeString(null, null, "", expectedOffset, expected);
        String expectedValue = ((String) expected[0]).intern();
        int keyOffset = View.getDefaultSize(0, 0) + 127;
        Object[] key = new Object[1];
        decodeString(null, null,
                "",
                keyOffset, key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = TextUtils.indexOf("", "", 0) + 127;
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        // A match ignoring case returns false immediately, before any counter is touched.
        if (expectedValue.equalsIgnoreCase(
                sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern()))) {
            return false;
        }
        // On a mismatch the result also depends on counter parity: when callParity+7 is odd,
        // updateNeeded is cleared. For example, callParity 10 gives 17, which is odd, so false is
        // returned.
        int parity = callParity;
        int step = parity + 7;
        callCounter = step % 128;
        if (step % 2 != 0) {
            updateNeeded = false;
        }
        parity += 123;
        callCounter = parity % 128;
        if (parity % 2 != 0) {
            int unused = 77 / 0;
        }
        return updateNeeded;
    }

    private void onSelfieFaceDetectionModelUpdated(SharedPreferences sharedPreferences, File storeDir) {
        // Reads the stored selfie version, compares it with a legacy value behind a different hash
        // constant from the other update methods, and then writes the new version.
        callParity = (callCounter + 19) % 128;
        int keyOffset = 127 - View.getDefaultSize(0, 0);
        Object[] key = new Object[1];
        decodeString(null, null,
                "",
                keyOffset, key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = View.MeasureSpec.getMode(0) + 127;
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        String oldVersion = sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern());
        // Hash pre-check before decoding the legacy value
        if (oldVersion.hashCode() == 3708) {
            int legacyOffset = 127 - (android.os.Process.myTid() >> 22);
            Object[] legacy = new Object[1];
            decodeString(null, null, "", legacyOffset, legacy);
            if (oldVersion.equals(((String) legacy[0]).intern())) {
                callCounter = (callParity + 97) % 128;
                int fileShift = (byte) KeyEvent.getModifierMetaStateMask() + 145001346;
                char fileMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 34049);
                Object[] fileName = new Object[1];
                decodeStream("", fileShift, "", fileMask,
                        "",
                        fileName);
                // Here the name of the file to delete comes from decodeStream, while the ID update
                // method decodes its file name with decodeString.
                FileUtils.deleteFile(storeDir, ((String) fileName[0]).intern());
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyOffset = 127 - TextUtils.getTrimmedLength("");
        Object[] newKey = new Object[1];
        decodeString(null, null,
                "",
                newKeyOffset, newKey);
        String updatedKey = ((String) newKey[0]).intern();
        int valueOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
        Object[] value = new Object[1];
        decodeString(null, null, "", valueOffset, value);
        // Written with apply(), after the selfie kit was registered by the provider.
        editor.putString(updatedKey, ((String) value[0]).intern()).apply();
        int step = callCounter + 123;
        callParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private boolean isFaceRecognitionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        // Both the expected value and the preference key come from decodeStream; the comparison
        // and return rule match the ID check.
        callParity = (callCounter + 5) % 128;
        // ImageFormat.getBitsPerPixel returns -1 for the unknown format 0, so expectedShift works
        // out to 1334043055, and Color.red(0) is 0, so expectedMask is 52968.
        int expectedShift = ImageFormat.getBitsPerPixel(0) + 1334043056;
        char expectedMask = (char) (Color.red(0) + 52968);
        Object[] expected = new Object[1];
        decodeStream("", expectedShift, "", expectedMask, "", expected);
        String expectedValue = ((String) expected[0]).intern();
        int keyShift = 236258650 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char keyMask = (char) (Color.red(0) + 27456);
        Object[] key = new Object[1];
        decodeStream("", keyShift, "", keyMask,
                "",
                key);
        String preferenceKey = ((String) key[0]).intern();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int defaultOffset = 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        if (expectedValue.equalsIgnoreCase(
                sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern()))) {
            callParity = (callCounter + 107) % 128;
            return false;
        }
        callCounter = (callParity + 109) % 128;
        // A mismatch or an absent key returns true, which forces re-extraction and later the
        // update method below.
        return true;
    }

    private void onFaceRecognitionModelUpdated(SharedPreferences sharedPreferences, File storeDir) {
        int keyShift = View.getDefaultSize(0, 0) + 236258650;
        long elapsed = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so keyMask works out to 27456, the mask
        // the check method uses for its key.
        char keyMask = (char) (27457 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
        Object[] key = new Object[1];
        decodeStream("", keyShift, "", keyMask,
                "",
                key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = TextUtils.indexOf("", '0', 0) + 128;
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        // Old version read under the same key layout; the legacy branch below decides whether an
        // earlier model file is deleted.
        String oldVersion = sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern());
        // Hash pre-check before decoding the legacy value
        if (oldVersion.hashCode() == 47594038) {
            int legacyOffset = Color.argb(0, 0, 0, 0) + 127;
            Object[] legacy = new Object[1];
            decodeString(null, null, "", legacyOffset, legacy);
            if (oldVersion.equals(((String) legacy[0]).intern())) {
                callCounter = (callParity + 21) % 128;
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int fileOffset = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 126;
                Object[] fileName = new Object[1];
                decodeString(null, null,
                        "",
                        fileOffset, fileName);
                // The file name is decoded only after the legacy value has matched, so ordinary
                // updates skip this decode.
                FileUtils.deleteFile(storeDir, ((String) fileName[0]).intern());
                callCounter = (callParity + 95) % 128;
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyShift = 236258650 - Color.blue(0);
        char newKeyMask = (char) (View.MeasureSpec.getMode(0) + 27456);
        Object[] newKey = new Object[1];
        decodeStream("", newKeyShift, "", newKeyMask,
                "",
                newKey);
        String updatedKey = ((String) newKey[0]).intern();
        // Drawable.resolveOpacity(0, 0) returns 0 for two equal inputs, so valueShift is
        // 1334043055, and TextUtils.indexOf on an empty string returns -1, so valueMask is 52968:
        // the pair the check method uses for its expected value.
        int valueShift = Drawable.resolveOpacity(0, 0) + 1334043055;
        char valueMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 52969);
        Object[] value = new Object[1];
        decodeStream("", valueShift, "", valueMask, "", value);
        editor.putString(updatedKey, ((String) value[0]).intern()).apply();
    }

    private boolean isSpoofDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        // Expected shift and mask work out to 1334043055 and 52968, because resolveSize(0, 0) and
        // getAbsoluteGravity(0, 0) are both 0.
        callParity = (callCounter + 63) % 128;
        int expectedShift = View.resolveSize(0, 0) + 1334043055;
        char expectedMask = (char) (Gravity.getAbsoluteGravity(0, 0) + 52968);
        Object[] expected = new Object[1];
        decodeStream("", expectedShift, "", expectedMask, "", expected);
        String expectedValue = ((String) expected[0]).intern();
        int keyShift = TextUtils.getOffsetBefore("", 0) - 1758576618;
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so keyMask is -16756631 + 16777216
        // = 20585.
        char keyMask = (char) (-16756631 - Color.rgb(0, 0, 0));
        Object[] key = new Object[1];
        decodeStream("", keyShift, "", keyMask,
                "",
                key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        // Here the negated test returns true on a mismatch, and a match falls through to return
        // false.
        if (!expectedValue.equalsIgnoreCase(
                sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern()))) {
            return true;
        }
        int step = callCounter + 87;
        callParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    private void onSpoofDetectionModelUpdated(SharedPreferences sharedPreferences, File storeDir) {
        // The key for reading uses shift -1758576618 and mask 20585, the same pair as the check
        // method's key.
        callParity = (callCounter + 7) % 128;
        int keyShift = -1758576618 - (ViewConfiguration.getEdgeSlop() >> 16);
        char keyMask = (char) (TextUtils.getOffsetAfter("", 0) + 20585);
        Object[] key = new Object[1];
        decodeStream("", keyShift, "", keyMask,
                "",
                key);
        String preferenceKey = ((String) key[0]).intern();
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int defaultOffset = 128 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        // An absent key yields the decoded default, which then goes through the legacy hash check
        // like any stored value.
        String oldVersion = sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern());
        // Hash pre-check before decoding the legacy value
        if (oldVersion.hashCode() == 47594038) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int legacyOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128;
            Object[] legacy = new Object[1];
            decodeString(null, null, "", legacyOffset, legacy);
            if (oldVersion.equals(((String) legacy[0]).intern())) {
                callCounter = (callParity + 103) % 128;
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int fileShift = -860626279 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                char fileMask = (char) (122 - (ViewConfiguration.getPressedStateDuration() >> 16));
                Object[] fileName = new Object[1];
                decodeStream("", fileShift, "", fileMask,
                        "",
                        fileName);
                // The legacy model file is removed from storeDir before the new version is
                // recorded.
                FileUtils.deleteFile(storeDir, ((String) fileName[0]).intern());
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // TextUtils.lastIndexOf on an empty string returns -1, giving -1758576618, and
        // axisFromString("") returns -1, giving 20585: the same key pair as above.
        int newKeyShift = -1758576619 - TextUtils.lastIndexOf("", '0', 0);
        char newKeyMask = (char) (20584 - MotionEvent.axisFromString(""));
        Object[] newKey = new Object[1];
        decodeStream("", newKeyShift, "", newKeyMask,
                "",
                newKey);
        String updatedKey = ((String) newKey[0]).intern();
        int valueShift = 1334043055 - View.MeasureSpec.getMode(0);
        char valueMask = (char) (View.resolveSize(0, 0) + 52968);
        Object[] value = new Object[1];
        decodeStream("", valueShift, "", valueMask, "", value);
        // valueShift and valueMask work out to 1334043055 and 52968, the pair the check method
        // uses for its expected value.
        editor.putString(updatedKey, ((String) value[0]).intern()).apply();
        callParity = (callCounter + 125) % 128;
    }

    private boolean isFaceAttributesDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        // Attribute model check built entirely on decodeString, with offsets 127 plus platform
        // terms.
        callCounter = (callParity + 81) % 128;
        int expectedOffset = 127 - ExpandableListView.getPackedPositionType(0L);
        Object[] expected = new Object[1];
        decodeString(null, null, "", expectedOffset, expected);
        String expectedValue = ((String) expected[0]).intern();
        int keyOffset = 127 - (android.os.Process.myPid() >> 22);
        Object[] key = new Object[1];
        decodeString(null, null,
                "",
                keyOffset, key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        // A mismatch, including an absent key whose default differs, returns true and forces
        // re-extraction.
        if (!expectedValue.equalsIgnoreCase(
                sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern()))) {
            callParity = (callCounter + 69) % 128;
            return true;
        }
        // Only a case-insensitive match with the expected value gets here.
        return false;
    }

    private void onFaceAttributesDetectionModelUpdated(SharedPreferences sharedPreferences, File storeDir) {
        // Reads the stored attribute version, deletes the old file for the legacy value, then
        // writes the new version with apply().
        callCounter = (callParity + 35) % 128;
        int keyOffset = Color.green(0) + 127;
        Object[] key = new Object[1];
        decodeString(null, null,
                "",
                keyOffset, key);
        String preferenceKey = ((String) key[0]).intern();
        int defaultOffset = 127 - KeyEvent.getDeadChar(0, 0);
        Object[] defaultValue = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultValue);
        String oldVersion = sharedPreferences.getString(preferenceKey, ((String) defaultValue[0]).intern());
        // Hash pre-check before decoding the legacy value
        if (oldVersion.hashCode() == 47594038) {
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int legacyOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 126;
            Object[] legacy = new Object[1];
            decodeString(null, null, "", legacyOffset, legacy);
            if (oldVersion.equals(((String) legacy[0]).intern())) {
                callCounter = (callParity + 83) % 128;
                int fileShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                char fileMask = (char) (63141 - Color.blue(0));
                Object[] fileName = new Object[1];
                decodeStream("", fileShift, "", fileMask,
                        "",
                        fileName);
                // The file name to delete comes from decodeStream; its shift is
                // getMaximumFlingVelocity() >> 16 and its mask is 63141 minus Color.blue(0), which
                // is 0.
                FileUtils.deleteFile(storeDir, ((String) fileName[0]).intern());
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyOffset = Color.green(0) + 127;
        Object[] newKey = new Object[1];
        decodeString(null, null,
                "",
                newKeyOffset, newKey);
        String updatedKey = ((String) newKey[0]).intern();
        int valueOffset = TextUtils.getCapsMode("", 0, 0) + 127;
        Object[] value = new Object[1];
        decodeString(null, null, "", valueOffset, value);
        // Color.green(0) and getCapsMode with no requested modes are both 0, so the key and value
        // offsets here are 127.
        editor.putString(updatedKey, ((String) value[0]).intern()).apply();
        int step = callCounter + 3;
        callParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable propagates as is,
        // even a checked one the caller does not declare. The RuntimeException return type lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }

    // Packed-argument form of FileUtils.extractRawResource: {application, dir, fileName, rawResId, forceExtract}.
    private static Object loadModelFile(Object[] args, int unusedA, int unusedB, int rawResId) {
        // The casts assume exactly the packed order; a misordered array fails with
        // ClassCastException, and a null args[4] fails on unboxing with NullPointerException.
        return FileUtils.extractRawResource((Application) args[0], (File) args[1], (String) args[2],
                rawResId, (Boolean) args[4]);
    }
}
