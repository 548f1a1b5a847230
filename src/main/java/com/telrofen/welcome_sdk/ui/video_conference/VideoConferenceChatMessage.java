/*
 * Models one video-conference chat message (text, timestamp, author) and converts it to and from a
 * JSON string. fromMessage, toMessage and toString use no literal field names or labels. Each name
 * is produced at runtime by decode, which maps input codes through charTable and a key derived
 * from tableKey. decode finds its helper methods by reflection, using names that buildName
 * assembles from nameBytes, and stores them in the shared CommonConfigBuilder.methodCache so later
 * calls skip the lookup. The static block must run before any of this, because it fills nameBytes,
 * charTable, tableKey and the branch flags that decode reads.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoConferenceChatMessage {
    /**
     * Source bytes for buildName: entry 1 serves as the seed, and the entries after a moving index
     * serve as subtraction deltas. Filled by initKeys.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Only the char branch of decode reads or updates these two, and the parity of their sum picks
     * that branch's starting index.
     */
    private static int decodeCounter;
    private static int decodeShadowCounter;
    /**
     * Every update is a sum taken modulo 128, so these values stay within 0 to 127.
     */
    private static int counter;
    private static int shadowCounter;
    /**
     * Lookup table that decode indexes with offset-shifted codes. When it is non-null, decode
     * first remaps it element by element through a reflective helper.
     */
    private static char[] charTable;
    /**
     * Argument passed to a second reflective helper, whose int result is subtracted from every
     * decoded char.
     */
    private static int tableKey;
    /**
     * Branch switches for decode. The byte branch is tested first and returns, so it wins when
     * both flags are true.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    public VideoConferenceChatMessageAuthor author;
    public String text;
    public long timestamp;

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public VideoConferenceChatMessage(String text, long timestamp, VideoConferenceChatMessageAuthor author) {
        this.text = text;
        this.timestamp = timestamp;
        this.author = author;
    }

    // Assembles a reflective method name from nameBytes.
    private static String buildName(byte start, int base, byte length) {
        // The output holds length*3+1 bytes, so a length of 2 gives 7 bytes at positions 0 to 6.
        // Reading starts at nameBytes[4 - start*2], and the first byte is base + 119.
        int last = length * 3;
        int index = 4 - start * 2;
        byte[] source = nameBytes;
        int value = base + 119;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            int previousIndex = index;
            position = 0;
            index++;
            value = previousIndex + -last;
        } else {
            position = 0;
        }
        // Each position takes the running value, and then the next nameBytes entry is subtracted
        // from it. Byte k is therefore base + 119 minus the sum of the first k deltas, truncated
        // to a byte. new String(bytes, 0) turns each byte into a char with a zero high byte.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    // Builds a string from the char table; helper methods are resolved reflectively and cached.
    private static void decode(String charSource, int[] intSource, String byteSource, int offset, Object[] result) {
        try {
            // One of the three sources is turned into output, chosen by the flags: bytes first,
            // then chars, otherwise intSource.
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = VideoConferenceChatMessage.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            // A failure inside any reflective call breaks out of this block to the rethrow code at
            // the end, so no partial result is ever stored in result[0].
            failed: {
                // The table is remapped into a fresh array on each call, and charTable itself is
                // never modified.
                if (table != null) {
                    int length = table.length;
                    char[] converted = new char[length];
                    for (int i = 0; i < length; i++) {
                        char original = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Map cache = CommonConfigBuilder.methodCache;
                            // Each helper is resolved once and cached in the shared map under its
                            // own key. The three keys differ, so the helpers never overwrite one
                            // another.
                            Object method = cache.get(74796453);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.loadClass(41
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (Color.rgb(0, 0, 0) + 16777216), 3610 - ImageFormat.getBitsPerPixel(0));
                                byte seed = nameBytes[1];
                                byte start = (byte) seed;
                                method = owner.getMethod(buildName(start, (byte) (start + 1), (byte) seed), intType);
                                cache.put(74796453, method);
                            }
                            // The helper must return a Character. If it does not, the cast fails
                            // inside the try and takes the failure path.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        converted[i] = charValue;
                    }
                    table = converted;
                }
                // The key is converted once per call and then applied to every output char.
                int key = VideoConferenceChatMessage.tableKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(1504177578);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionGroup(0L) + 67;
                        char classChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) CommonConfigBuilder.loadClass(classId, classChar,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 1926);
                        byte seed = (byte) nameBytes[1];
                        byte start = (byte) seed;
                        method = owner.getMethod(buildName(seed, start, (byte) start), intType);
                        cache.put(1504177578, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // Output is built in reverse. With length 3, index 0 reads bytes[2], index 1 reads
                // bytes[1] and index 2 reads bytes[0], because end - index equals length - 1 -
                // index. In this branch offset is added to the byte before the table is indexed.
                if (decodeFromBytes) {
                    char[] output = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            result[0] = new String(output);
                            return;
                        }
                        end--;
                        output[index] = (char) (table[bytes[end - index] + offset] - keyValue);
                        // The loop never increments cursor.index itself. Moving the cursor forward
                        // is left to this reflective helper, which receives the cursor as both of
                        // its arguments.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                int classId = 34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) CommonConfigBuilder.loadClass(classId,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        View.combineMeasuredStates(0, 0) + 2646);
                                byte seed = nameBytes[1];
                                byte start = (byte) seed;
                                method = owner.getMethod(buildName(start, (byte) (start + 2), (byte) seed), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                }
                // This branch does the same reverse walk over chars, but here offset is
                // subtracted. If decodeCounter + 101 is odd, the walk starts at index 0. If it is
                // even, it starts at index 1 and leaves output[0] unset; with the initial counter
                // of 0 the sum is 101, so it starts at 0.
                if (decodeFromChars) {
                    int step = decodeCounter + 101;
                    decodeShadowCounter = step % 128;
                    char[] output;
                    if (step % 2 == 0) {
                        output = new char[cursor.length = chars.length];
                        cursor.index = 1;
                    } else {
                        output = new char[cursor.length = chars.length];
                        cursor.index = 0;
                    }
                    while (true) {
                        int index = cursor.index;
                        int end = cursor.length;
                        if (index >= end) {
                            break;
                        }
                        decodeCounter = (decodeShadowCounter + 71) % 128;
                        end--;
                        output[index] = (char) (table[chars[end - index] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class owner = (Class) CommonConfigBuilder.loadClass(Drawable.resolveOpacity(0, 0) + 34,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        2646 - View.MeasureSpec.getSize(0));
                                byte seed = nameBytes[1];
                                byte start = (byte) seed;
                                method = owner.getMethod(buildName(start, (byte) (start + 2), (byte) seed), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decodeCounter = (decodeShadowCounter + 125) % 128;
                    }
                    result[0] = new String(output);
                    return;
                }
                // In the intSource branch, offset is also subtracted. The cursor moves forward
                // locally here rather than through the reflective helper.
                char[] output = new char[cursor.length = intSource.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int end = cursor.length;
                    if (index >= end) {
                        break;
                    }
                    decodeShadowCounter = (decodeCounter + 53) % 128;
                    end--;
                    output[index] = (char) (table[intSource[end - index] - offset] - keyValue);
                    index++;
                    cursor.index = index;
                }
                result[0] = new String(output);
                return;
            }
            // Reflective calls wrap the exceptions they raise, so the underlying cause is thrown
            // when there is one and the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape even though decode declares no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns null when the input is not valid JSON or lacks either key, because getString throws
     * JSONException in both cases. Whatever valueOf throws for an unknown author name is not
     * caught here.
     */
    public static VideoConferenceChatMessage fromMessage(String message) {
        String text;
        String authorName;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // The offset works out to 127, because MeasureSpec.getSize(0) is 0. The second key
            // uses 127 as well, since complexToFraction returns 0 for a zero value.
            int textKeyOffset = View.MeasureSpec.getSize(0) + 127;
            Object[] textKey = new Object[1];
            decode(null, null, "", textKeyOffset, textKey);
            text = jsonObject.getString(((String) textKey[0]).intern());
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int authorKeyOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127;
            Object[] authorKey = new Object[1];
            decode(null, null, "", authorKeyOffset, authorKey);
            authorName = jsonObject.getString(((String) authorKey[0]).intern());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // The timestamp comes from the local clock at parse time, in milliseconds since the epoch.
        // No time value from the JSON is read.
        VideoConferenceChatMessage videoConferenceChatMessage = new VideoConferenceChatMessage(text, new Date().getTime(),
                VideoConferenceChatMessageAuthor.valueOf(authorName));
        int step = counter + 27;
        shadowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 40 / 0;
        }
        return videoConferenceChatMessage;
    }

    /**
     * Called from the static block. Replacing nameBytes later would change every method name that
     * buildName produces.
     */
    public static void initKeys() {
        nameBytes = new byte[]{};
        nameSeed = 164;
    }

    /**
     * Writes text and the author object under decoded keys. If put throws JSONException, the stack
     * trace is printed and the object is still returned with whatever it holds so far.
     */
    public String toMessage() {
        JSONObject jsonObject = new JSONObject();
        try {
            int textKeyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
            Object[] textKey = new Object[1];
            decode(null, null, "", textKeyOffset, textKey);
            jsonObject.put(((String) textKey[0]).intern(), this.text);
            // normalizeMetaState(0) returns 0, so this offset is 127.
            int authorKeyOffset = 127 - KeyEvent.normalizeMetaState(0);
            Object[] authorKey = new Object[1];
            decode(null, null, "", authorKeyOffset, authorKey);
            jsonObject.put(((String) authorKey[0]).intern(), this.author);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonObject2 = jsonObject.toString();
        int step = counter + 15;
        shadowCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 50 / 0;
        }
        return jsonObject2;
    }

    /**
     * Joins three decoded labels, each followed by a field value. A single quote closes the text
     * and '}' ends the result.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int textLabelOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
        Object[] textLabel = new Object[1];
        decode(null, null,
                "",
                textLabelOffset, textLabel);
        StringBuilder withText = builder.append(((String) textLabel[0]).intern()).append(text).append('\'');
        int timestampLabelOffset = 127 - KeyEvent.normalizeMetaState(0);
        Object[] timestampLabel = new Object[1];
        decode(null, null, "", timestampLabelOffset, timestampLabel);
        StringBuilder withTimestamp = withText.append(((String) timestampLabel[0]).intern()).append(timestamp);
        int authorLabelOffset = 126 - MotionEvent.axisFromString("");
        Object[] authorLabel = new Object[1];
        decode(null, null, "", authorLabelOffset, authorLabel);
        String append = withTimestamp.append(((String) authorLabel[0]).intern()).append(author).append('}').toString();
        counter = (shadowCounter + 89) % 128;
        return append;
    }

    /**
     * The generic cast is erased at runtime, so any throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type only exists so callers can write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so every field that decode reads is set before the first decode
        // call.
        initKeys();
        decodeCounter = 0;
        decodeShadowCounter = 1;
        counter = 0;
        shadowCounter = 1;
        charTable = new char[]{};
        tableKey = 1317680319;
        decodeFromChars = true;
        decodeFromBytes = true;
    }
}
