/*
 * Turns an HTTP JSON response into one result object: an overall status pair, four optional
 * sections (ID verification, liveness, facial recognition, government validation), and a map of
 * the whole JSON. parse does not hold the JSON key names as literals. For each key it calls
 * decrypt with an offset, then looks the section up with optJSONObject under the decoded string.
 * decrypt builds text from a key table and a key value, both produced by methods found through
 * reflection. It caches each Method in CommonConfigBuilder.methodCache under a fixed integer key,
 * so each lookup runs once. The static counters flowCounter and flowCounterNext are shared by
 * every instance and are rewritten by parse and by the accessors.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResults {
    /**
     * Byte table read by decodeName. It is assigned by initData from the static initializer, so it
     * is non-null before decrypt first runs.
     */
    private static byte[] decodeBytes = null;
    private static int decodeSeed = 0;
    // Counters driving the opaque branches of the string decoder
    private static int decryptCounter;
    private static int decryptCounterNext;
    // Counters driving the opaque branches of the accessors
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * Character table that decoded characters index into. When non-null, decrypt maps each entry
     * through a reflective method into a local copy, so this field itself is never rewritten.
     */
    private static char[] keyTable;
    /**
     * Seed passed to a reflective method whose int result is subtracted from every table entry
     * that decrypt reads.
     */
    private static int keyOffset;
    /**
     * When false, decrypt reads its int-array input instead of its char input. The byte-input flag
     * below takes priority over this one.
     */
    private static boolean useCharInput;
    /**
     * Checked first in decrypt. When true, the byte input is decoded and the char and int inputs
     * are ignored.
     */
    private static boolean useByteInput;
    /**
     * first is inserted into the formatted status message; second is the ResultsStatus returned by
     * getStatus.
     */
    private Pair<String, ResultsStatus> statusPair;
    private IdVerificationResults idVerification;
    private LivenessCheckResults liveness;
    private FacialRecognitionResults facial;
    private GovernmentValidationResults government;
    /**
     * Built by JSONUtils.toMap from the whole top-level object, so it also holds the section
     * objects that were parsed separately.
     */
    private Map<String, Object> extras;

    static {
        // Runs before the counters and tables are assigned, so decodeBytes is ready before any
        // decodeName call.
        initData();
        decryptCounter = 0;
        decryptCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        keyTable = new char[]{};
        keyOffset = 1317680236;
        useCharInput = true;
        useByteInput = true;
    }

    // Builds a reflective method name from the encoded byte table
    private static String decodeName(int first, short second, int third) {
        // Every call in this class passes third as 0. That gives count 0, a one-byte result and
        // last 0, so the loop stores second + 119 and returns before reading the source table. For
        // example, second 2 yields a single byte of value 121.
        int count = third * 3;
        int value = second + 119;
        byte[] source = decodeBytes;
        // Each unit of first skips three bytes of the table. The extra 4 sets where reading starts
        // when third is non-zero.
        int position = first * 3 + 4;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int index;
        // With no table, the starting value is taken from the position arithmetic and reading
        // begins one byte later.
        if (source == null) {
            int next = position;
            next++;
            value = position + last;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte-0 String constructor turns each byte into a char from 0 to 255, with
                // the high byte zero.
                return new String(result, 0);
            }
            byte current = source[position];
            position++;
            value = current + value;
            index = nextIndex;
        }
    }

    /**
     * Leaves every field null, so all accessors return null until the fields are filled in.
     */
    public ResponseResults() {}

    private static Object statusOf(Object[] args) {
        ResponseResults results = (ResponseResults) args[0];
        int step = (flowCounterNext + 107) % 128;
        flowCounter = step;
        // A response without a status object leaves the pair null, and the status is then null.
        Pair<String, ResultsStatus> statusPair = results.statusPair;
        if (statusPair != null) {
            step += 23;
            flowCounterNext = step % 128;
            int parity = step % 2;
            ResultsStatus status = statusPair.second;
            if (parity == 0) {
                throw null;
            }
            return status;
        }
        step += 51;
        flowCounterNext = step % 128;
        if (step % 2 == 0) {
            int unused = 83 / 0;
        }
        return null;
    }

    /**
     * Only args is used. The three ints are ignored, and args[0] must be the ResponseResults to
     * read.
     */
    public static Object dispatchStatus(Object[] args, int first, int second, int third) {
        return statusOf(args);
    }

    // Decodes an obfuscated string from one of the three inputs into out[0]
    private static void decrypt(String charInput, int[] intInput, String byteInput, int offset, Object[] out) {
        // Every success path returns from inside the labelled block. Breaking out of it means a
        // reflective call failed, and the code after the block rethrows that failure.
        try {
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            CipherState state = new CipherState();
            char[] table = ResponseResults.keyTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // The table is mapped one character at a time through a method that takes an int.
                // A failure on any entry abandons the whole decode.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char current = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(74796453);
                            // The Method is resolved only on a cache miss. Later calls, including
                            // those from other decrypt invocations, reuse the cached instance.
                            if (method == null) {
                                int classId = 41 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) CommonConfigBuilder.loadClass(classId,
                                        (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        3611 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                // decodeName gives the method name, and intType picks the overload
                                // taking a primitive int.
                                method = cls.getMethod(decodeName(zero, one, (byte) (one - 1)), intType);
                                cache.put(74796453, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                // The key comes from a reflective call on keyOffset; as in the table mapping, the
                // int parameter type selects the overload.
                int keySeed = ResponseResults.keyOffset;
                int key;
                try {
                    Object[] args = {keySeed};
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(1504177578);
                    if (method == null) {
                        Class cls = (Class) CommonConfigBuilder.loadClass(67 - TextUtils.getCapsMode("", 0, 0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1926);
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = cls.getMethod(decodeName(zero, same, (byte) same), intType);
                        cache.put(1504177578, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                if (useByteInput) {
                    decryptCounter = (decryptCounterNext + 103) % 128;
                    // state carries the loop position. This loop never changes state.index itself
                    // and relies on the reflective call below to advance it, so that call must run
                    // on every pass.
                    char[] result = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int length = state.length;
                        if (index >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        length--;
                        // Input is read from the end. For three bytes, index 0 reads bytes[2],
                        // index 1 reads bytes[1] and index 2 reads bytes[0]. Each value plus
                        // offset indexes the table, and key is subtracted.
                        result[index] = (char) (table[bytes[length - index] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            // The same state object fills both parameters of the two-Object
                            // method.
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                int classId = ImageFormat.getBitsPerPixel(0) + 35;
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) CommonConfigBuilder.loadClass(classId,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        2645 - ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                byte two = (byte) (zero + 2);
                                method = cls.getMethod(decodeName(zero, two, (byte) (two - 2)), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                }
                if (!useCharInput) {
                    // int-array path. It uses the same state/index scheme with its own result
                    // buffer.
                    char[] result = new char[state.length = intInput.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int length = state.length;
                        if (index >= length) {
                            break;
                        }
                        int step = decryptCounterNext + 53;
                        decryptCounter = step % 128;
                        if (step % 2 != 0) {
                            result[index] = (char) (table[intInput[(length >> 1) % index] >> offset]
                                    >>> key);
                            index <<= 1;
                        } else {
                            length--;
                            // Same reversed lookup as the byte path: intInput[length - 1 - index]
                            // plus the offset in the table, minus key. Here index is advanced
                            // locally.
                            result[index] = (char) (table[intInput[length - index] - offset] - key);
                            index++;
                        }
                        state.index = index;
                    }
                    out[0] = new String(result);
                    return;
                }
                decryptCounterNext = (decryptCounter + 103) % 128;
                // char path, taken when neither of the other two applies.
                char[] result = new char[state.length = chars.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int length = state.length;
                    if (index >= length) {
                        out[0] = new String(result);
                        return;
                    }
                    int step = decryptCounter + 121;
                    decryptCounterNext = step % 128;
                    if (step % 2 == 0) {
                        result[index] = (char) (table[chars[length % 1 - index] >> offset]
                                / key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.loadClass(Color.green(0) + 34,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        2646 - TextUtils.indexOf("", ""));
                                byte zero = (byte) 0;
                                byte two = (byte) (zero + 2);
                                method = cls.getMethod(decodeName(zero, two, (byte) (two - 2)), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    } else {
                        length--;
                        // Reads chars from the end, the same way the byte path reads bytes.
                        // state.index is advanced by the reflective call that follows.
                        result[index] = (char) (table[chars[length - index] - offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.loadClass(TextUtils.indexOf("", "", 0) + 34,
                                        (char) (android.os.Process.myTid() >> 22),
                                        2645 - TextUtils.lastIndexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte two = (byte) (zero + 2);
                                method = cls.getMethod(decodeName(zero, two, (byte) (two - 2)), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // The cause is rethrown instead, so callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Rethrows without wrapping, so checked exceptions leave decrypt even though it
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called from the static initializer. Calling it again restores decodeBytes and decodeSeed to
     * these values.
     */
    public static void initData() {
        decodeBytes = new byte[]{};
        decodeSeed = 56;
    }

    /**
     * Returns the ID verification section from parse, which is null when the response had no such
     * object. It also steps the shared counter.
     */
    public final IdVerificationResults getIdVerification() {
        int step = flowCounter + 9;
        flowCounterNext = step % 128;
        if (step % 2 == 0) {
            IdVerificationResults results = idVerification;
            int unused = 95 / 0;
            return results;
        }
        return idVerification;
    }

    /**
     * Needs a Context only to read string resources. It returns null when the status pair is null.
     */
    public final String getStatusMessage(Context context) {
        int counter = ResponseResults.flowCounter;
        int step = counter + 17;
        flowCounterNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        Pair<String, ResultsStatus> statusPair = this.statusPair;
        if (statusPair != null) {
            // A MANUAL status returns the needs-review resource text and ignores first.
            if (statusPair.second == ResultsStatus.MANUAL) {
                int next = flowCounterNext + 99;
                ResponseResults.flowCounter = next % 128;
                if (next % 2 != 0) {
                    context.getString(R.string.onboard_sdk_results_needs_review);
                    throw null;
                }
                return context.getString(R.string.onboard_sdk_results_needs_review);
            }
            int offset = 126 - TextUtils.lastIndexOf("", '0');
            Object[] out = new Object[1];
            // Any other status decodes a format string, using an offset computed the same way
            // parse computes its key offsets.
            decrypt(null, null, "", offset, out);
            // first fills the format's argument. intern returns the canonical pooled copy of the
            // decoded text.
            return String.format(((String) out[0]).intern(), this.statusPair.first);
        }
        counter += 101;
        flowCounterNext = counter % 128;
        return null;
    }

    /**
     * Returns the map of the whole response body, null only on an instance built by the public
     * constructor.
     */
    public final Map<String, Object> getExtras() {
        int counter = ResponseResults.flowCounterNext;
        Map<String, Object> extras = this.extras;
        int step = counter + 103;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return extras;
    }

    /**
     * Returns the facial section, null when the response had no such object.
     */
    public final FacialRecognitionResults getFacial() {
        int counter = ResponseResults.flowCounterNext;
        FacialRecognitionResults results = facial;
        flowCounter = (counter + 47) % 128;
        return results;
    }

    /**
     * Used only by parse, which passes null for each section missing from the JSON.
     */
    private ResponseResults(Pair<String, ResultsStatus> pair, IdVerificationResults idVerificationResults,
            LivenessCheckResults livenessCheckResults, FacialRecognitionResults facialRecognitionResults,
            GovernmentValidationResults governmentValidationResults, Map<String, Object> map) {
        this.statusPair = pair;
        this.idVerification = idVerificationResults;
        this.liveness = livenessCheckResults;
        this.facial = facialRecognitionResults;
        this.government = governmentValidationResults;
        this.extras = map;
    }

    /**
     * Reads the body once with ResponseBody.string(), so the caller cannot read it again. A body
     * that is not a JSON object makes the JSONObject constructor throw JSONException.
     */
    public static ResponseResults parse(ResponseBody responseBody) throws IOException, JSONException {
        String body = responseBody.string();
        JSONObject jSONObject = new JSONObject(body);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the offset here is -16777089 +
        // 16777216 = 127.
        int statusOffset = -16777089 - Color.rgb(0, 0, 0);
        Object[] statusKey = new Object[1];
        GovernmentValidationResults governmentValidationResults = null;
        decrypt(null, null, "", statusOffset, statusKey);
        // optJSONObject returns null when the key is missing or its value is not an object, so a
        // missing section never throws and stays null.
        JSONObject statusJson = jSONObject.optJSONObject(((String) statusKey[0]).intern());
        // JSONUtils.parseStatus builds the pair that getStatus and getStatusMessage read.
        Pair pair = statusJson != null ? JSONUtils.parseStatus(statusJson) : null;
        // getPackedPositionChild(0L) is -1 because a packed value of 0 denotes a group position,
        // so this offset is also 127.
        int idOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] idKey = new Object[1];
        decrypt(null, null, "", idOffset, idKey);
        JSONObject idJson = jSONObject.optJSONObject(((String) idKey[0]).intern());
        IdVerificationResults idVerificationResults;
        if (idJson != null) {
            flowCounterNext = (flowCounter + 67) % 128;
            idVerificationResults = IdVerificationResults.parse(idJson);
        } else {
            idVerificationResults = null;
        }
        int livenessOffset = 127 - KeyEvent.keyCodeFromString("");
        Object[] livenessKey = new Object[1];
        decrypt(null, null, "", livenessOffset, livenessKey);
        JSONObject livenessJson = jSONObject.optJSONObject(((String) livenessKey[0]).intern());
        LivenessCheckResults livenessCheckResults;
        if (livenessJson != null) {
            flowCounter = (flowCounterNext + 21) % 128;
            livenessCheckResults = LivenessCheckResults.parse(livenessJson);
            flowCounterNext = (flowCounter + 1) % 128;
        } else {
            livenessCheckResults = null;
        }
        // resolveSizeAndState(0, 0, 0) gives 0 under an unspecified measure spec, so the offset is
        // 127.
        int facialOffset = 127 - View.resolveSizeAndState(0, 0, 0);
        Object[] facialKey = new Object[1];
        decrypt(null, null, "", facialOffset,
                facialKey);
        JSONObject facialJson = jSONObject.optJSONObject(((String) facialKey[0]).intern());
        FacialRecognitionResults facialRecognitionResults = facialJson != null ? FacialRecognitionResults.parse(facialJson) : null;
        // resolveSize(0, 0) is 0, giving offset 127.
        int governmentOffset = View.resolveSize(0, 0) + 127;
        Object[] governmentKey = new Object[1];
        decrypt(null, null,
                "",
                governmentOffset, governmentKey);
        JSONObject governmentJson = jSONObject.optJSONObject(((String) governmentKey[0]).intern());
        if (governmentJson != null) {
            int step = flowCounterNext + 1;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                governmentValidationResults = GovernmentValidationResults.parse(governmentJson);
                int unused = 11 / 0;
            } else {
                governmentValidationResults = GovernmentValidationResults.parse(governmentJson);
            }
        }
        // toMap runs on the same parsed object, so extras matches the fields extracted above.
        return new ResponseResults(pair, idVerificationResults, livenessCheckResults, facialRecognitionResults,
                governmentValidationResults, JSONUtils.toMap(jSONObject));
    }

    /**
     * Returns the liveness section, null when absent. Reading it also advances the shared counter.
     */
    public final LivenessCheckResults getLiveness() {
        int counter = ResponseResults.flowCounter;
        LivenessCheckResults liveness = this.liveness;
        flowCounterNext = (counter + 5) % 128;
        return liveness;
    }

    /**
     * Returns the government validation section, which stays null when the response had no such
     * object.
     */
    public final GovernmentValidationResults getGovernment() {
        int step = flowCounterNext + 107;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return government;
    }

    public final ResultsStatus getStatus() {
        // Goes through dispatchStatus with this as args[0]; the three int arguments have no effect
        // on the result.
        return (ResultsStatus) dispatchStatus(new Object[]{this}, 628992777, -628992777, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets checked
        // exceptions through. The declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
