/*
 * Turns an OkHttp response body into a read-only holder of four strings (name, id, photo, status),
 * and also renders them back as text. fromResponse hands the body to create, which passes it to
 * parse. parse reads the body once as JSON and gets each JSON key from decode. decode reverses a
 * pairwise substitution over charTable, using helper methods found by reflection through
 * CommonConfigBuilder and kept in its shared methodCache under fixed integer keys. The static
 * counter pairs are shared by every instance and thread, without locking, and are stepped by the
 * getters, parse, toString and decode.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetInterviewerInfo {
    /**
     * Source bytes for decodeName, assigned by initNameBytes from the static initializer.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Each counter pair is stepped with % 128, so non-negative inputs keep it in 0..127; decode
     * writes the decode pair, while parse, toString and the getters write the access pair.
     */
    private static int decodeState;
    private static int decodeStatePeer;
    private static int accessState;
    private static int accessStatePeer;
    /**
     * Substitution table read row by row with rows of the decoded tableWidth; decode passes each
     * entry through a reflective helper and works on that decoded copy, so this array itself is
     * never changed.
     */
    private static char[] charTable;
    /**
     * Raw width key; decode turns it into the real row width with the same single-int helper it
     * uses for table entries.
     */
    private static char tableWidth;
    /**
     * The four instance fields are set only by the private constructor and have no setters.
     */
    private String name;
    private String id;
    private String photo;
    private String status;

    static {
        // Runs first, so nameBytes is assigned before any decode call can reach decodeName.
        initNameBytes();
        decodeState = 0;
        decodeStatePeer = 1;
        accessState = 0;
        accessStatePeer = 1;
        charTable = new char[]{};
        tableWidth = '\u599d';
    }

    // Rebuilds a reflective method name from the byte table
    private static String decodeName(int indexSeed, byte lengthSeed, byte valueSeed) {
        byte[] source = nameBytes;
        // Calls pass valueSeed 0 or 1, so value starts at 102 or 104.
        int value = valueSeed * 2 + 102;
        int lengthFactor = lengthSeed * 4;
        int sourceIndex = 3 - indexSeed * 3;
        // The result holds 1 - 4*lengthSeed bytes; every call here passes lengthSeed 0, so one
        // byte with lastIndex 0, and a negative seed such as -2 would give 9 bytes with lastIndex
        // 8.
        byte[] result = new byte[1 - lengthFactor];
        int lastIndex = 0 - lengthFactor;
        int position;
        if (source == null) {
            position = 0;
            value += -lastIndex;
        } else {
            position = 0;
        }
        // Writes the current value, returns once the last slot is filled, and otherwise subtracts
        // the next source byte; with a one-byte result it returns before reading source at all.
        while (true) {
            sourceIndex++;
            result[position] = (byte) value;
            if (position == lastIndex) {
                // The deprecated String(byte[], int hibyte) constructor builds each char as
                // (hibyte << 8) | (b & 0xff), so hibyte 0 maps every byte straight to the char
                // with the same value.
                return new String(result, 0);
            }
            position++;
            value += -source[sourceIndex];
        }
    }

    /**
     * Private, so parse is the only way to build an instance.
     */
    private ResponseGetInterviewerInfo(String name, String id, String photo, String status) {
        this.name = name;
        this.id = id;
        this.photo = photo;
        this.status = status;
    }

    /**
     * The three int arguments are ignored; args[0] must hold a ResponseBody, or the cast in parse
     * fails.
     */
    public static Object create(Object[] args, int first, int second, int third) {
        return parse(args);
    }

    // Decodes an obfuscated string by pairwise substitution over the character table and stores it in out[0]
    private static void decode(int length, String encoded, byte shift, Object[] out) {
        try {
            Object chars;
            if (encoded != null) {
                decodeState = (decodeStatePeer + 105) % 128;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] 密文 = (char[]) chars;
            // Shared scratch object that carries the pair index and characters into the reflective
            // helpers; after the column helper, decode reads firstRow, secondRow and secondColumn
            // back from it.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decoding: {
                // A null table skips the entry translation, and decoding then runs on a null
                // table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int entryIndex = 0; entryIndex < tableLength; entryIndex++) {
                        decodeState = (decodeStatePeer + 125) % 128;
                        char entry = table[entryIndex];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The helper is resolved at most once per cache key and reused by the
                            // loop below and by every later decode call.
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // Platform calls with zero or fixed inputs give fixed arguments:
                                // convertQuartSecToDecDegrees(0) is 0.0, so 47; a positive zoom
                                // timeout gives 1 - 1 = 0; Color.alpha(0) is 0, so 2718.
                                Class owner = (Class) CommonConfigBuilder.resolveClass((degrees > 0.0
                                        ? 1 : degrees == 0.0 ? 0 : -1) + 47,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        Color.alpha(0) + 2718);
                                byte nameIndex = (byte) 0;
                                byte nameLength = (byte) nameIndex;
                                method = owner.getMethod(decodeName(nameIndex, nameLength, (byte) (nameLength + 1)), intType);
                                methodCache.put(136519697, method);
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The labeled break skips the rest of decoding and goes to the code
                            // after the block, which rethrows the failure or its cause.
                            failure = e;
                            break decoding;
                        }
                        decodedTable[entryIndex] = decodedEntry;
                    }
                    table = decodedTable;
                }
                char key = ResponseGetInterviewerInfo.tableWidth;
                char width;
                try {
                    Object[] args = {(int) key};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        // Gives the same triple as the table loop above: touch slop >> 8 is 0, so
                        // 47; getAbsoluteGravity(0, 0) is 0; a max volume of 1.0 gives 2718, which
                        // matches the shared cache key 136519697.
                        int classSeed = (ViewConfiguration.getTouchSlop() >> 8) + 47;
                        char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) CommonConfigBuilder.resolveClass(classSeed, classKey,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2717);
                        byte nameIndex = (byte) 0;
                        byte nameLength = (byte) nameIndex;
                        method = owner.getMethod(decodeName(nameIndex, nameLength, (byte) (nameLength + 1)), intType);
                        methodCache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                char[] 转换后的密文 = new char[length];
                int pairEnd;
                // For an odd length the last char is decoded alone by subtracting shift, and the
                // pairs cover the rest; with length 5, pairEnd is 4, so index 4 is handled alone
                // and the pairs are (0,1) and (2,3).
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    转换后的密文[pairEnd] = (char) (密文[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // A length of 0 or 1 skips pair substitution and goes straight to the XOR pass.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairEnd) {
                            break;
                        }
                        char first = 密文[index];
                        state.firstChar = first;
                        char second = 密文[index + 1];
                        state.secondChar = second;
                        // A pair of equal chars has no table lookup, and both are only shifted
                        // down by shift.
                        if (first == second) {
                            decodeState = (decodeStatePeer + 43) % 128;
                            转换后的密文[index] = (char) (first - shift);
                            index++;
                            转换后的密文[index] = (char) (second - shift);
                        } else {
                            Map methodCache;
                            int firstColumn;
                            try {
                                // The 13 arguments mix state and width in the exact order of
                                // parameterTypes below; getMethod finds a method only by that
                                // exact signature, so the two arrays must be changed together.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    // TextUtils.indexOf("", "", 0) is 0, jump-tap timeout >> 16 is
                                    // 0 and resolveOpacity(0, 0) returns 0, so the class is
                                    // resolved from (50, 0, 3217).
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0) + 50,
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            Drawable.resolveOpacity(0, 0) + 3217);
                                    byte nameIndex = (byte) 0;
                                    byte nameLength = (byte) nameIndex;
                                    String methodName = decodeName(nameIndex, nameLength, (byte) nameLength);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    parameterTypes[2] = intClass;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intClass;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intClass;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intClass;
                                    parameterTypes[12] = Object.class;
                                    method = owner.getMethod(methodName, parameterTypes);
                                    methodCache.put(-249127856, method);
                                }
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // Both chars in the same column: a second reflective helper gives the
                            // table index of the first output, and the second output is read at
                            // secondRow * width + secondColumn.
                            if (firstColumn == secondColumn) {
                                decodeStatePeer = (decodeState + 5) % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(348145677);
                                    if (method == null) {
                                        Class owner = (Class) CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0,
                                                0) + 74, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 145);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        parameterTypes[2] = intClass;
                                        parameterTypes[3] = intClass;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intClass;
                                        parameterTypes[7] = intClass;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intClass;
                                        parameterTypes[10] = Object.class;
                                        method = owner.getMethod("", parameterTypes);
                                        methodCache.put(348145677, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int position = state.index;
                                转换后的密文[position] = table[firstIndex];
                                转换后的密文[position + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: each column moves one place left and wraps, and the
                                // new columns are written back into state; with width 5, column 0
                                // becomes 4 and column 3 becomes 2.
                                if (firstRow == secondRow) {
                                    int shiftedFirstColumn = state.firstColumn = (state.firstColumn + width - 1)
                                            % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1)
                                            % width;
                                    int position = state.index;
                                    转换后的密文[position] = table[firstRow * width + shiftedFirstColumn];
                                    转换后的密文[position + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int position = state.index;
                                    转换后的密文[position] = table[firstRow * width + secondColumn];
                                    转换后的密文[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Moves to the next pair; the loop ends once index reaches pairEnd.
                        state.index += 2;
                        decodeStatePeer = (decodeState + 3) % 128;
                    }
                }
                // The XOR runs after substitution and over every char, the odd trailing one
                // included.
                for (int position = 0; position < length; position++) {
                    转换后的密文[position] ^= 0x359a;
                }
                out[0] = new String(转换后的密文);
                return;
            }
            // Errors thrown inside a helper arrive wrapped by Method.invoke in an
            // InvocationTargetException, so the underlying cause is thrown in its place when there
            // is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow passes the Throwable on unchanged, so both checked and unchecked exceptions
            // reach the caller as they are.
            throw rethrow(thrown);
        }
    }

    /**
     * Public, and calling it again reassigns the same values.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 141;
    }

    public final String getStatus() {
        int current = ResponseGetInterviewerInfo.accessState;
        String status = this.status;
        accessStatePeer = (current + 17) % 128;
        return status;
    }

    public final String getId() {
        int next = accessStatePeer + 19;
        accessState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return id;
    }

    @Override
    public String toString() {
        // Builds four labelled, single-quoted values closed by '}'; each label is decoded again on
        // every call and not cached, so one toString runs decode four times.
        StringBuilder builder = new StringBuilder();
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the name label length is 44; Color.blue(0) is 0, so its
        // shift is 37.
        int namePrefixLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 44;
        byte namePrefixShift = (byte) (Color.blue(0) + 37);
        Object[] namePrefix = new Object[1];
        decode(namePrefixLength, "",
                namePrefixShift, namePrefix);
        StringBuilder withName = builder.append(((String) namePrefix[0]).intern()).append(name).append('\'');
        // MeasureSpec.getSize(0) is 0, so the id label length is 18.
        int idPrefixLength = 18 - View.MeasureSpec.getSize(0);
        byte idPrefixShift = (byte) (27 - ImageFormat.getBitsPerPixel(0));
        Object[] idPrefix = new Object[1];
        decode(idPrefixLength, "", idPrefixShift, idPrefix);
        StringBuilder withId = withName.append(((String) idPrefix[0]).intern()).append(id).append('\'');
        int photoPrefixLength = 13 - (ViewConfiguration.getTouchSlop() >> 8);
        byte photoPrefixShift = (byte) (Color.blue(0) + 115);
        Object[] photoPrefix = new Object[1];
        decode(photoPrefixLength, "", photoPrefixShift, photoPrefix);
        StringBuilder withPhoto = withId.append(((String) photoPrefix[0]).intern()).append(photo).append('\'');
        int statusPrefixLength = 17 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte statusPrefixShift = (byte) (38 - ExpandableListView.getPackedPositionChild(0L));
        Object[] statusPrefix = new Object[1];
        decode(statusPrefixLength, "", statusPrefixShift, statusPrefix);
        String result = withPhoto.append(((String) statusPrefix[0]).intern()).append(status).append('\'').append('}').toString();
        // Steps the shared access counter only after the whole string is built.
        accessState = (accessStatePeer + 71) % 128;
        return result;
    }

    public final String getPhoto() {
        int next = accessStatePeer + 37;
        accessState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return photo;
    }

    private static Object parse(Object[] args) {
        try {
            // ResponseBody.string() reads and uses up the body, so the same body can't be parsed
            // twice; an IOException here reaches the caller through rethrow.
            String body = ((ResponseBody) args[0]).string();
            JSONObject json = new JSONObject(body);
            float maxVolume = AudioTrack.getMaxVolume();
            // A max volume of 1.0 makes the sign 1, so the name key length is 15.
            int nameKeyLength = 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            byte nameKeyShift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 89);
            Object[] nameKey = new Object[1];
            decode(nameKeyLength, "", nameKeyShift, nameKey);
            // optString gives an empty string when the key is missing, so name is optional, while
            // id, status and photo use getString and throw JSONException when missing.
            String name = json.optString(((String) nameKey[0]).intern());
            int idKeyLength = Color.argb(0, 0, 0, 0) + 14;
            byte idKeyShift = (byte) (86 - Color.alpha(0));
            Object[] idKey = new Object[1];
            decode(idKeyLength, "", idKeyShift, idKey);
            String id = json.getString(((String) idKey[0]).intern());
            // The status key is read before the photo key, though the constructor takes photo
            // before status.
            int statusKeyLength = 6 - View.MeasureSpec.getSize(0);
            byte statusKeyShift = (byte) (74 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            Object[] statusKey = new Object[1];
            decode(statusKeyLength, "", statusKeyShift, statusKey);
            String status = json.getString(((String) statusKey[0]).intern());
            int photoKeyLength = Color.alpha(0) + 9;
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is never below -1, so the sign part is 1 and the shift is 43
            // whenever the clock reports a non-negative time.
            byte photoKeyShift = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 42);
            Object[] photoKey = new Object[1];
            decode(photoKeyLength, "", photoKeyShift, photoKey);
            String photo = json.getString(((String) photoKey[0]).intern());
            // The object is built only after all four keys are read, so any missing required key
            // stops parsing before an object exists.
            ResponseGetInterviewerInfo info = new ResponseGetInterviewerInfo(name, id, photo, status);
            int next = accessStatePeer + 79;
            accessState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return info;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final String getName() {
        int current = ResponseGetInterviewerInfo.accessState;
        String value = name;
        int next = current + 69;
        accessStatePeer = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * The three int arguments are ignored by create, so only the body affects the result; the
     * declared checked exceptions come up unwrapped through rethrow.
     */
    public static ResponseGetInterviewerInfo fromResponse(ResponseBody body) throws IOException, JSONException {
        return (ResponseGetInterviewerInfo) create(new Object[]{body}, -1015674959, 1015674959,
                (int) System.currentTimeMillis());
    }

    /**
     * T is inferred as RuntimeException at the call sites, so checked exceptions pass without a
     * throws clause; the RuntimeException return type lets callers write throw rethrow(e) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
