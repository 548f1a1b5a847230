/*
 * Supplies an application-scoped ID capture kit to Dagger, along with an Observable that builds it
 * off the main thread. providesIdCaptureKit picks a files directory and asks
 * isIdCaptureModelUpdateNeeded whether a stored preference marker differs from the expected one.
 * It extracts the raw model through resolveModelFile, passing that flag along, and builds the kit
 * from the extracted file's path. After a successful build that needed an update,
 * onIdCaptureModelUpdated deletes a file chosen by the old marker and stores the new one. Every
 * literal string comes from the static decoders decryptStringArray and decryptWithKey. These need
 * the tables set by the static initializer and call helpers that are resolved reflectively and
 * cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.MethodCursor;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;

import dagger.Lazy;
import dagger.Provides;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import io.reactivex.Observable;

import timber.log.Timber;

@dagger.Module
public class IdDetectorModule {
    /**
     * Byte table that decodeString reads as a running sum of deltas. decryptWithKey also uses its
     * length to build a method name, so it must be set before either decoder runs.
     */
    private static byte[] encodedBytes = null;
    /**
     * initEncodedBytes sets this to 235. Only bits 0x1e are used: 235 & 0x1e = 10, which becomes
     * the decodeString offset in the unmasked branch of decryptStringArray.
     */
    private static int decodeKey;
    /**
     * Source table that decryptStringArray slices. Each char is mapped through a reflective helper
     * into a new array, so this array itself is never changed.
     */
    private static char[] keyChars;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant in decryptWithKey,
     * and the results are folded into every output char.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;
    /**
     * Counters shared by both static decoders. Each write reduces modulo 128, so they stay in
     * 0..127, and their values depend on the order of all earlier decode calls.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Counters for the instance and provider methods. Like stateA and stateB, every write keeps
     * them in 0..127.
     */
    private static int phaseA;
    private static int phaseB;
    /**
     * Assigned once in the static initializer from decryptStringArray and interned.
     */
    private static final String ID_CAPTURE_MODEL_FILENAME;

    static {
        // The order matters: initEncodedBytes and initKeys must run before decryptStringArray,
        // which reads keyChars directly and encodedBytes through decodeString.
        decodeKey = 0;
        initEncodedBytes();
        stateA = 0;
        stateB = 1;
        phaseA = 0;
        phaseB = 1;
        initKeys();
        int[] fileNameLayout = {};
        Object[] fileNameResult = new Object[1];
        decryptStringArray("",
                fileNameLayout, false, fileNameResult);
        // Decoders return their string through result[0], which the caller casts and interns.
        ID_CAPTURE_MODEL_FILENAME = ((String) fileNameResult[0]).intern();
        int phase = phaseB + 37;
        phaseA = phase % 128;
        if (phase % 2 != 0) {
            int trap = 7 / 0;
        }
    }

    // Builds a string from the running sum of the encoded byte table.
    private static String decodeString(short offset, short halfLength, short start) {
        // The first output byte is 117 - offset. Each later byte adds the next table delta to the
        // previous one.
        int value = 117 - offset;
        // With index = start + 4 and an increment at the top of the loop, the first delta read is
        // source[start + 5].
        int index = start + 4;
        byte[] source = encodedBytes;
        // The output holds 2 * halfLength + 1 bytes. With halfLength 0, the loop returns after
        // writing the first byte and never reads the table.
        int last = halfLength * 2;
        byte[] decoded = new byte[last + 1];
        int position = -1;
        // With no table, the starting value is raised by last so that the loop still has a defined
        // first byte.
        if (source == null) {
            value = last + value;
        }
        while (true) {
            index++;
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor turns each byte into a char with a zero high byte, so
                // each byte maps to one char of 0..255.
                return new String(decoded, 0);
            }
            value += source[index];
        }
    }

    /**
     * Key material that decryptWithKey (keyLong, keyInt, keyChar) and decryptStringArray
     * (keyChars) read. The static initializer calls it before its first decode.
     */
    public static void initKeys() {
        keyLong = 7797218224693986724L;
        keyInt = -555293623;
        keyChar = '\ue449';
        keyChars = new char[]{};
    }

    // Decodes a string from a slice of the key table, then applies the optional mask, rotation, reversal and shift.
    private static void decryptStringArray(String maskText, int[] layout, boolean reverse, Object[] result) {
        // Every Throwable, including checked reflection exceptions, goes through rethrow, so the
        // method declares none and callers see the original exception type.
        try {
            Object maskSource = maskText;
            int step = stateA + 15;
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            // The mask text becomes bytes under the given charset name. A null mask leaves
            // maskBytes null and skips the mask pass entirely.
            byte[] maskBytes = (byte[]) (maskText != null ? maskText.getBytes("") : maskSource);
            MethodCursor cursor = new MethodCursor();
            // layout must hold at least four entries {offset, length, shift, rotation}, and offset
            // + length must lie inside the key table, or arraycopy throws.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] chars = keyChars;
            Class<Integer> intType = int.class;
            Throwable failure;
            // Any reflective failure sets failure and breaks out of this block; the code after it
            // unwraps and rethrows.
            decode: {
                // Each key char passes through a cached one-int helper into a fresh array, and the
                // slice is then taken from that mapped copy.
                if (chars != null) {
                    int branch = stateA + 67;
                    stateB = branch % 128;
                    int keyLength;
                    char[] mapped;
                    if (branch % 2 == 0) {
                        keyLength = chars.length;
                        mapped = new char[keyLength];
                    } else {
                        keyLength = chars.length;
                        mapped = new char[keyLength];
                    }
                    for (int i = 0; i < keyLength; i++) {
                        char keyCharacter = chars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) keyCharacter};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // methodCache is keyed by int. The first call resolves the class
                            // through CommonConfigBuilder.resolveClass and then getMethod, and
                            // stores the method; later calls reuse it. The platform calls in the
                            // arguments, such as Color.alpha(0), give 0 for these inputs.
                            Object method = methodCache.get(-988135443);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass(79
                                        - View.resolveSizeAndState(0, 0, 0), (char) (Color.alpha(0) + 11005),
                                        1579 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte zero = (byte) 0;
                                method = target.getMethod(decodeString((byte) 6, zero, (byte) (zero - 1)), intType);
                                methodCache.put(-988135443, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[i] = charValue;
                    }
                    chars = mapped;
                }
                // Takes chars [offset, offset + length) of the mapped table. Rotation, reversal
                // and shift work on this copy only.
                char[] decoded = new char[length];
                System.arraycopy(chars, offset, decoded, 0, length);
                // Mask pass: maskBytes[i] == 1 picks one two-int helper and any other value picks
                // another. Both get the current char and the previous output char, which starts as
                // '\0', so each output char depends on the one before it. maskBytes must be at
                // least length long.
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            decoded = masked;
                            break;
                        }
                        if (maskBytes[position] == 1) {
                            char current = decoded[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1513621233);
                                if (method == null) {
                                    method = ((Class) CommonConfigBuilder.resolveClass(74 - View.MeasureSpec.getMode(0),
                                            (char) (AndroidCharacter.getMirror('0') + 30917),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 371))
                                            .getMethod("", intType, intType);
                                    methodCache.put(-1513621233, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                            stateA = (stateB + 67) % 128;
                        } else {
                            char current = decoded[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-152933715);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class target = (Class) CommonConfigBuilder.resolveClass(40
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (17520 - TextUtils.getTrimmedLength("")),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1993);
                                    // With decodeKey 235 this gives 10, the offset for the
                                    // method-name decode.
                                    byte keyBits = (byte) (decodeKey & 0x1e);
                                    byte zero = (byte) 0;
                                    method = target.getMethod(decodeString(keyBits, zero, (byte) (zero - 1)), intType, intType);
                                    methodCache.put(-152933715, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // The char just written becomes previous for the next position, which
                        // carries the chain forward.
                        previous = masked[cursor.index];
                        // The loop body never increments cursor.index itself; the index moves only
                        // through this reflective call, which receives the cursor in both argument
                        // slots.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(656832001);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass(43
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 48504),
                                        TextUtils.indexOf("", "", 0) + 2072);
                                byte zero = (byte) 0;
                                method = target.getMethod(decodeString((byte) 7, zero, (byte) (zero - 1)), Object.class, Object.class);
                                methodCache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Left-rotates by rotation, which must not exceed length. With length 5 and
                // rotation 2, "abcde" has split 3: copy[0..2) goes to positions 3–4 and copy[2..5)
                // to 0–2, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
                // Reversal runs after rotation and before the shift: "cdeab" becomes "baedc".
                // Here, unlike the mask loop, the index advances locally.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = decoded[length - position - 1];
                        position++;
                        cursor.index = position;
                    }
                    decoded = reversed;
                }
                // Subtracts layout[2] from every char; for example 'd' (100) with shift 3 becomes
                // 'a' (97). Char arithmetic wraps modulo 65536.
                if (shift > 0) {
                    stateB = (stateA + 49) % 128;
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= length) {
                            break;
                        }
                        decoded[position] -= layout[2];
                        position++;
                        cursor.index = position;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflective calls wrap the helper's own exception, so the cause is rethrown when
            // present and the wrapper only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the delta table and decodeKey that decodeString and decryptWithKey read. It must run
     * before the first decode.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        decodeKey = 235;
    }

    /**
     * Reads a stored marker string (key and default both decoded) and compares it without regard
     * to case against the expected marker. A match means no update.
     */
    private boolean isIdCaptureModelUpdateNeeded(SharedPreferences preferences) {
        phaseA = (phaseB + 119) % 128;
        boolean updateNeeded = false;
        int[] expectedLayout = {};
        Object[] expectedResult = new Object[1];
        decryptStringArray("", expectedLayout, true, expectedResult);
        String expectedValue = ((String) expectedResult[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive on a running device, so its signum is 1 and the offset is
        // -1073048709.
        int keyOffset = -1073048708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // With a positive elapsedRealtimeNanos the seed is 42340. Together with the offset, this
        // matches the pair in onIdCaptureModelUpdated, so both methods read the same preference
        // key.
        char keySeed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42339);
        Object[] keyResult = new Object[1];
        decryptWithKey("", keyOffset, keySeed, "",
                "",
                keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int[] defaultLayout = {};
        Object[] defaultResult = new Object[1];
        decryptStringArray("", defaultLayout, true, defaultResult);
        // On a mismatch, the returned flag is set only when phaseB + 91 is even.
        if (!expectedValue.equalsIgnoreCase(preferences.getString(preferenceKey, ((String) defaultResult[0]).intern()))) {
            int phase = phaseB + 91;
            int nextPhase = phase % 128;
            phaseA = nextPhase;
            if (phase % 2 == 0) {
                updateNeeded = true;
            }
            nextPhase += 85;
            phaseB = nextPhase % 128;
            if (nextPhase % 2 == 0) {
                throw null;
            }
            return updateNeeded;
        }
        // The stored marker equals the expected one, so the extracted model is reused as is.
        return false;
    }

    /**
     * Uses the previously stored marker to choose which old file to delete in the given directory,
     * then overwrites the marker with the current value.
     */
    private void onIdCaptureModelUpdated(SharedPreferences preferences, File file) {
        // Color.argb(0, 0, 0, 0) is 0, so the offset is -1073048709, the same value as in
        // isIdCaptureModelUpdateNeeded.
        int keyOffset = Color.argb(0, 0, 0, 0) - 1073048709;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char keySeed = (char) (42341 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] keyResult = new Object[1];
        decryptWithKey("", keyOffset, keySeed, "",
                "",
                keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int[] defaultLayout = {};
        Object[] defaultResult = new Object[1];
        decryptStringArray("", defaultLayout, true, defaultResult);
        String storedValue = preferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // Dispatch works like a string switch. The hash code selects a candidate and equals then
        // confirms it, because different strings can share a hash. Unmatched values leave choice
        // at -1.
        int hashCode = storedValue.hashCode();
        int choice;
        if (hashCode != -869133439) {
            if (hashCode != -868207997) {
                if (hashCode != -868207036) {
                    if (hashCode != 3707) {
                        if (hashCode != 3708) {
                            choice = -1;
                        } else {
                            // Both platform terms here give 0 for these inputs, so the candidate
                            // is decoded with offset 0.
                            int candidateOffset = ViewConfiguration.getPressedStateDuration() >> 16;
                            char candidateSeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 42102);
                            Object[] candidate = new Object[1];
                            decryptWithKey("", candidateOffset, candidateSeed, "", "", candidate);
                            if (storedValue.equals(((String) candidate[0]).intern())) {
                                phaseB = (phaseA + 55) % 128;
                                choice = 1;
                            } else {
                                choice = -1;
                            }
                        }
                    } else {
                        int[] candidateLayout = {};
                        Object[] candidate = new Object[1];
                        decryptStringArray("", candidateLayout, true, candidate);
                        if (storedValue.equals(((String) candidate[0]).intern())) {
                            choice = 0;
                        } else {
                            choice = -1;
                        }
                    }
                } else {
                    int[] candidateLayout = {};
                    Object[] candidate = new Object[1];
                    decryptStringArray("", candidateLayout, true, candidate);
                    if (!storedValue.equals(((String) candidate[0]).intern())) {
                        choice = -1;
                    } else {
                        choice = 4;
                    }
                }
            } else {
                int candidateOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                char candidateSeed = (char) (49467 - View.MeasureSpec.getSize(0));
                Object[] candidate = new Object[1];
                decryptWithKey("", candidateOffset, candidateSeed, "",
                        "", candidate);
                if (!storedValue.equals(((String) candidate[0]).intern())) {
                    choice = -1;
                } else {
                    // When the marker matches this candidate, the parity of phaseB + 113 chooses
                    // between choice 2 and choice 3.
                    int phase = phaseB + 113;
                    phaseA = phase % 128;
                    if (phase % 2 == 0) {
                        choice = 3;
                    } else {
                        choice = 2;
                    }
                }
            }
        } else {
            int[] candidateLayout = {};
            Object[] candidate = new Object[1];
            decryptStringArray("", candidateLayout, true, candidate);
            if (!storedValue.equals(((String) candidate[0]).intern())) {
                choice = -1;
            } else {
                phaseA = (phaseB + 63) % 128;
                choice = 2;
            }
        }
        // Each choice from 0 to 4 deletes one file whose name is decoded in its branch. For choice
        // -1 nothing is deleted, but the new marker is still written.
        if (choice != 0) {
            if (choice != 1) {
                if (choice != 2) {
                    if (choice != 3) {
                        if (choice == 4) {
                            int[] fileNameLayout = {};
                            Object[] fileNameResult = new Object[1];
                            decryptStringArray("",
                                    fileNameLayout, false, fileNameResult);
                            FileUtils.deleteFile(file, ((String) fileNameResult[0]).intern());
                        }
                    } else {
                        int[] fileNameLayout = {};
                        Object[] fileNameResult = new Object[1];
                        decryptStringArray("",
                                fileNameLayout, false, fileNameResult);
                        FileUtils.deleteFile(file, ((String) fileNameResult[0]).intern());
                    }
                } else {
                    int[] fileNameLayout = {};
                    Object[] fileNameResult = new Object[1];
                    decryptStringArray("",
                            fileNameLayout, true, fileNameResult);
                    FileUtils.deleteFile(file, ((String) fileNameResult[0]).intern());
                }
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                int fileNameOffset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char fileNameSeed = (char) TextUtils.indexOf("", "", 0, 0);
                Object[] fileNameResult = new Object[1];
                decryptWithKey("", fileNameOffset, fileNameSeed, "",
                        "",
                        fileNameResult);
                FileUtils.deleteFile(file, ((String) fileNameResult[0]).intern());
            }
        } else {
            // getPackedPositionForGroup(0) gives 0 here, so the decode offset is 0.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int fileNameOffset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
            char fileNameSeed = (char) (KeyEvent.normalizeMetaState(0) + 8040);
            Object[] fileNameResult = new Object[1];
            decryptWithKey("", fileNameOffset, fileNameSeed, "",
                    "",
                    fileNameResult);
            FileUtils.deleteFile(file, ((String) fileNameResult[0]).intern());
        }
        // The marker is written only after the deletion attempt. apply() updates the in-memory
        // preferences at once and writes to disk asynchronously, so the next
        // isIdCaptureModelUpdateNeeded sees a match.
        SharedPreferences.Editor editor = preferences.edit();
        int markerKeyOffset = -1073048709 - View.MeasureSpec.getMode(0);
        char markerKeySeed = (char) (42339 - android.os.Process.getGidForName(""));
        Object[] markerKeyResult = new Object[1];
        decryptWithKey("", markerKeyOffset, markerKeySeed, "",
                "",
                markerKeyResult);
        String markerKey = ((String) markerKeyResult[0]).intern();
        int[] markerLayout = {};
        Object[] markerResult = new Object[1];
        decryptStringArray("", markerLayout, true, markerResult);
        editor.putString(markerKey, ((String) markerResult[0]).intern()).apply();
    }

    @Provides
    @ApplicationScope
    public IdCaptureKitAndroid providesIdCaptureKit(Application application, SharedPreferences preferences) {
        phaseA = (phaseB + 117) % 128;
        Object[] threadLogArgs = new Object[1];
        // Thread count is available cores minus 4, with a floor of 2: 8 cores give 4, and 4 cores
        // give 2 because 0 is raised to 2.
        int max = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        char logSeed = (char) (8094 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] logResult = new Object[1];
        decryptWithKey("", offsetBefore, logSeed, "",
                "", logResult);
        String threadMessage = ((String) logResult[0]).intern();
        threadLogArgs[0] = max;
        // Logs the chosen thread count through a decoded format string.
        Timber.d(threadMessage, threadLogArgs);
        // Uses the app's external files directory when external storage is mounted, and the
        // internal files directory otherwise. The later cleanup runs in this same directory.
        boolean externalStorageEnabled = FileUtils.isExternalStorageMounted();
        IdCaptureKitAndroid idCaptureKitAndroid = null;
        File externalFilesDir;
        if (externalStorageEnabled) {
            int phase = phaseA + 37;
            phaseB = phase % 128;
            if (phase % 2 == 0) {
                application.getExternalFilesDir(null);
                throw null;
            }
            externalFilesDir = application.getExternalFilesDir(null);
        } else {
            externalFilesDir = application.getFilesDir();
        }
        // Packed in the order resolveModelFile unpacks: application, directory, decoded file name,
        // raw resource id, update flag.
        Object[] modelArgs = new Object[5];
        modelArgs[0] = application;
        modelArgs[1] = externalFilesDir;
        // The update check must run before extraction, because its flag is passed into the
        // extraction call.
        boolean isIdCaptureModelUpdateNeeded = isIdCaptureModelUpdateNeeded(preferences);
        int[] fileNameLayout = {};
        Object[] fileNameResult = new Object[1];
        decryptStringArray("",
                fileNameLayout, false, fileNameResult);
        modelArgs[2] = ((String) fileNameResult[0]).intern();
        int modelResource = R.raw.id_segmentation_v3_1_0_f16;
        modelArgs[3] = modelResource;
        modelArgs[4] = isIdCaptureModelUpdateNeeded;
        // The two int arguments before the resource id do not affect the result; only the array
        // and the final resource id are read.
        File modelFile = (File) resolveModelFile(modelArgs, -1569233169, 1569233170, modelResource);
        // If the extracted file is missing, no kit is built and the method returns null.
        if (modelFile.exists()) {
            try {
                // Builds the kit from the extracted file path with four fixed float parameters.
                idCaptureKitAndroid = new IdCaptureKitAndroid(modelFile.getPath(), 0.7f, 0.8f, 0.5f, 0.5f);
                idCaptureKitAndroid.setNumThreads(max, 0);
                // Cleanup and the new marker happen only after the kit was constructed, so a
                // failed init leaves the marker unchanged and the next launch checks again.
                if (isIdCaptureModelUpdateNeeded) {
                    int updatePhase = phaseB + 29;
                    phaseA = updatePhase % 128;
                    int parity = updatePhase % 2;
                    onIdCaptureModelUpdated(preferences, externalFilesDir);
                    if (parity != 0) {
                        throw null;
                    }
                }
                // When the SDK singleton has install-size optimization enabled, a file with a
                // decoded name is deleted from the same directory, and the boolean result is
                // logged.
                if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
                    int[] modelNameLayout = {};
                    Object[] deletedLogArgs = new Object[1];
                    Object[] modelNameResult = new Object[1];
                    decryptStringArray("",
                            modelNameLayout, false, modelNameResult);
                    boolean deleted = FileUtils.deleteFile(externalFilesDir, ((String) modelNameResult[0]).intern());
                    int[] messageLayout = {};
                    Object[] messageResult = new Object[1];
                    decryptStringArray("",
                            messageLayout, false, messageResult);
                    String deletedMessage = ((String) messageResult[0]).intern();
                    deletedLogArgs[0] = deleted;
                    Timber.d(deletedMessage, deletedLogArgs);
                }
                return idCaptureKitAndroid;
            } catch (RecogKitInitException e) {
                int errorOffset = -1782742639 - Drawable.resolveOpacity(0, 0);
                char errorSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                Object[] errorResult = new Object[1];
                decryptWithKey("", errorOffset, errorSeed, "",
                        "",
                        errorResult);
                Timber.e(e, ((String) errorResult[0]).intern());
            }
        }
        // This is null when the model file is missing or kit init failed. Callers of this provider
        // must handle null.
        return idCaptureKitAndroid;
    }

    @Provides
    @ApplicationScope
    public Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(Lazy<IdCaptureKitAndroid> lazy) {
        phaseB = (phaseA + 53) % 128;
        // fromCallable defers lazy.get() until subscription. The build runs on the io scheduler
        // and the result is delivered on the Android main thread. If the kit is null, RxJava 2
        // signals a NullPointerException to onError instead of emitting.
        Observable observable = Observable.fromCallable(() -> {
            int phase = phaseA + 25;
            phaseB = phase % 128;
            int parity = phase % 2;
            IdCaptureKitAndroid idCaptureKitAndroid = lazy.get();
            if (parity == 0) {
                int trap = 75 / 0;
            }
            int nextPhase = phaseB + 53;
            phaseA = nextPhase % 128;
            if (nextPhase % 2 != 0) {
                int trap = 73 / 0;
            }
            return idCaptureKitAndroid;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        phaseA = (phaseB + 69) % 128;
        return observable;
    }

    // Decodes a string by mixing each data char with a key-driven table and the static key values.
    private static void decryptWithKey(String tableText, int offset, char seed, String keyText, String dataText, Object[] result) {
        // Like decryptStringArray, every Throwable is rethrown unchecked through rethrow.
        try {
            int step = stateB + 93;
            stateA = step % 128;
            Object dataSource;
            if (step % 2 != 0) {
                int trap = 45 / 0;
                if (dataText == null) {
                    dataSource = dataText;
                } else {
                    dataSource = dataText.toCharArray();
                    stateA = (stateB + 105) % 128;
                }
            } else if (dataText == null) {
                dataSource = dataText;
            } else {
                dataSource = dataText.toCharArray();
                stateA = (stateB + 105) % 128;
            }
            // A null dataText leaves dataChars null, and the later .length access throws.
            char[] dataChars = (char[]) dataSource;
            Object keySource;
            if (keyText != null) {
                int branch = stateA + 47;
                stateB = branch % 128;
                if (branch % 2 == 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keySource = keyText.toCharArray();
            } else {
                keySource = keyText;
            }
            char[] keyTextChars = (char[]) keySource;
            char[] tableChars = (char[]) (tableText != null ? tableText.toCharArray() : tableText);
            CharCursor charCursor = new CharCursor();
            // Working copies of key and table are modified below, so the caller's strings stay
            // untouched.
            int keyLength = keyTextChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyTextChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // Seeds the state: the seed is XORed into the first key char and the offset added to
            // table[2]. The key must be non-empty and the table at least 3 chars long.
            keyCopy[0] ^= seed;
            table[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            charCursor.index = 0;
            // Each data char is produced in order, and the table and key copies change after each
            // step, so every output char depends on all the earlier ones.
            while (charCursor.index < dataLength) {
                stateB = (stateA + 101) % 128;
                Throwable failure;
                mix: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {charCursor};
                        methodCache = CommonConfigBuilder.methodCache;
                        Object firstMethod = methodCache.get(-741942535);
                        if (firstMethod == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(Color.red(0) + 45,
                                    (char) (4878 - (ViewConfiguration.getTouchSlop() >> 8)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 3304);
                            // The helper's method name is decoded with arguments taken from the
                            // byte table's length, so this step needs encodedBytes to be set.
                            byte size = (byte) encodedBytes.length;
                            byte count = (byte) (size - 4);
                            firstMethod = target.getMethod(decodeString(size, count, (byte) (count - 1)), Object.class);
                            methodCache.put(-741942535, firstMethod);
                        }
                        // Both indices come from reflective helpers that take the cursor. They
                        // must fall inside table and keyCopy respectively, or the array access
                        // throws.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {charCursor};
                        Object secondMethod = methodCache.get(-926250207);
                        if (secondMethod == null) {
                            int classId = 79 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char classSeed = (char) (12796 - (android.os.Process.myPid() >> 22));
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class target = (Class) CommonConfigBuilder.resolveClass(classId, classSeed,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 876);
                            byte five = (byte) 5;
                            byte zero = (byte) (five - 5);
                            secondMethod = target.getMethod(decodeString(five, zero, (byte) (zero - 1)), Object.class);
                            methodCache.put(-926250207, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break mix;
                    }
                    // The key char cycles with period 4: index 5 reads keyCopy[1]. The key
                    // therefore needs at least 4 chars.
                    int mixed = keyCopy[charCursor.index % 4] * 32718;
                    char tableChar = table[firstIndex];
                    Object[] updateArgs;
                    Object updateMethod;
                    try {
                        updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = mixed;
                        // This helper receives the cursor along with the mixed value and the table
                        // char. charCursor.value, read below, is set nowhere in this class, only
                        // by these calls on the cursor.
                        updateArgs[0] = charCursor;
                        updateMethod = methodCache.get(-1287371856);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break mix;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (updateMethod == null) {
                            updateMethod = ((Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.getSize(0) + 77,
                                    (char) TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 3799))
                                    .getMethod("", Object.class, intType, intType);
                            methodCache.put(-1287371856, updateMethod);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break mix;
                    }
                    int mixedSecond = keyCopy[secondIndex] * 32718;
                    char firstTableChar = table[firstIndex];
                    char charValue;
                    try {
                        Object[] combineArgs = new Object[2];
                        combineArgs[1] = (int) firstTableChar;
                        combineArgs[0] = mixedSecond;
                        Object combineMethod = methodCache.get(-1881309358);
                        if (combineMethod == null) {
                            int classId = TextUtils.getOffsetAfter("", 0) + 37;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1), 3468 - View.MeasureSpec.getSize(0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            combineMethod = target.getMethod(decodeString(zero, start, (byte) (start - 1)), intType, intType);
                            methodCache.put(-1881309358, combineMethod);
                        }
                        charValue = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break mix;
                    }
                    // Writes the combined value back into the table at secondIndex, which changes
                    // what later positions read.
                    table[secondIndex] = charValue;
                    // The cursor's value becomes the new key char at secondIndex and also the
                    // keystream char for this position.
                    char keyValue = keyCopy[secondIndex] = charCursor.value;
                    int position = charCursor.index;
                    // The output char is keystream ^ data char ^ the three folded key constants.
                    // The cast to char keeps only the low 16 bits of the long result.
                    output[position] = (char) (int) (keyValue ^ dataChars[position] ^ (keyLong ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (keyInt ^ 0xa7e7a9e6dee6e449L) ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                    // Here the cursor advances locally, once per output char.
                    charCursor.index = position + 1;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The decoded text is returned through result[0].
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(x) and satisfy the
        // compiler.
        throw (T) thrown;
    }

    // Packed-argument form of FileUtils.extractRawResource: {application, dir, fileName, rawResId, forceExtract}.
    private static Object resolveModelFile(Object[] args, int unusedA, int unusedB, int rawResId) {
        // The resource id comes from the rawResId parameter, not args[3]; providesIdCaptureKit
        // puts the same value in both. args[4] is the update flag from
        // isIdCaptureModelUpdateNeeded.
        return FileUtils.extractRawResource((Application) args[0], (File) args[1], (String) args[2],
                rawResId, (Boolean) args[4]);
    }
}
